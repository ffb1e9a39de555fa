package app.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.TaskRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Task extends RealmObject implements TaskRealmProxyInterface, Parcelable {

    public String name;
    public int level;
    public String tag;
    public int rating;
    public String note;
    public int score;
    public Boolean active;
    public String region;
    public String version;
    public String label;

    public Task(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setName("");
        this.setLevel(0);
        this.setTag("");
        this.setRating(0);
        this.setNote("");
        this.setScore(0);
        this.setActive(false);
        this.setRegion("");
        this.setVersion("");
        this.setLabel("");
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int realmGet$level() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public String realmGet$tag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public int realmGet$rating() {
        return this.rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    @Override
    public String realmGet$note() {
        return this.note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public int realmGet$score() {
        return this.score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    @Override
    public Boolean realmGet$active() {
        return this.active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    @Override
    public String realmGet$region() {
        return this.region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    @Override
    public String realmGet$version() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String realmGet$label() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    // Realm columns under the names the screens use
    public String getName() { return this.note; }
    public int getSubcategoriaId() { return this.rating; }

}
