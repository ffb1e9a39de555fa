package app.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.SegmentRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Segment extends RealmObject implements Parcelable, SegmentRealmProxyInterface {

    public String name;
    public int size;
    public int offset;
    public String kind;

    public Segment(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setName("");
        this.setSize(0);
        this.setOffset(0);
        this.setKind("");
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int realmGet$size() {
        return this.size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public int realmGet$offset() {
        return this.offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void applyName(String name) {
        this.setName(name);
    }

    public void applyOffset(int offset) {
        this.setOffset(offset);
    }

    public void applySize(int size) {
        this.setSize(size);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    @Override
    public String realmGet$kind() {
        return this.kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void applyKind(String kind) {
        this.setKind(kind);
    }

    // Realm columns under the names the transactions and screens use; the tag text is in kind
    public void setIdGlobalTramite(String idGlobal) { this.setName(idGlobal); }
    public void setIdTramite(int idTramite) { this.setSize(idTramite); }
    public void setIdTag(int idTag) { this.setOffset(idTag); }
    public void setDescripcion(String descripcion) { this.setKind(descripcion); }
    public String getIdGlobalTramite() { return this.name; }
    public int getId() { return this.offset; }
    public String getDescripcion() { return this.kind; }

}
