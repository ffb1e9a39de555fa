package app.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.PersonRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Person extends RealmObject implements Parcelable, PersonRealmProxyInterface {

    public String name;
    public String email;
    public String phone;
    public String address;
    public String website;
    public int age;
    public int score;
    public Boolean verified;

    public Person(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setName("");
        this.setEmail("");
        this.setPhone("");
        this.setAddress("");
        this.setWebsite("");
        this.setAge(0);
        this.setScore(0);
        this.setVerified(false);
    }

    @Override
    public String realmGet$address() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String realmGet$phone() {
        return this.phone;
    }

    @Override
    public int realmGet$score() {
        return this.score;
    }

    @Override
    public Boolean realmGet$verified() {
        return this.verified;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    @Override
    public int realmGet$age() {
        return this.age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    @Override
    public String realmGet$website() {
        return this.website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$email() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setScore(int score) {
        this.score = score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public int getScore() {
        return realmGet$score();
    }

    public String getPhone() {
        return realmGet$phone();
    }

    // Realm columns under the names the transactions and screens use: the PIN linking stores
    // nombre, correo and the QR id; SINCRONIZAR's idDispositivo is in score (setScore)
    public void setNombre(String nombre) { this.setName(nombre); }
    public void setCorreo(String correo) { this.setEmail(correo); }
    public void setQr(String qr) { this.setPhone(qr); }
    public void setIdentifierType(String type) { this.setAddress(type); }
    public void setDeviceCategory(String category) { this.setWebsite(category); }
    public String getName() { return this.name; }
    public String getEmail() { return this.email; }
    public int getDeviceId() { return this.score; }
    public String getChannel() { return this.phone; }

}
