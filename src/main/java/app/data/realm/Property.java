package app.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.PropertyRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Property extends RealmObject implements PropertyRealmProxyInterface, Parcelable {

    public int position;
    public String key;
    public String value;
    public String description;
    public String header;
    public String footer;

    public Property(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setPosition(0);
        this.setKey("");
        this.setValue("");
        this.setDescription("");
        this.setHeader("");
        this.setFooter("");
    }

    @Override
    public String realmGet$value() {
        return this.value;
    }

    @Override
    public int realmGet$position() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String realmGet$key() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String realmGet$header() {
        return this.header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    @Override
    public String realmGet$footer() {
        return this.footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public String getValue() {
        return realmGet$value();
    }

    // Realm columns under the names the screens use: the ficha link is slug/formality_id
    public String getSlug() { return this.header; }
    public String getFormalityId() { return this.description; }

}
