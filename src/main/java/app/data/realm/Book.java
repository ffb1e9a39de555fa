package app.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.BookRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class Book extends RealmObject implements BookRealmProxyInterface, Parcelable {

    public int code;
    public String title;
    public int count;
    public String author;
    public int year;
    public String summary;
    public String link;
    public Date published;

    public Book(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setCode(0);
        this.setTitle("");
        this.setCount(0);
        this.setAuthor("");
        this.setYear(0);
        this.setSummary("");
        this.setLink("");
        this.setPublished(new Date(0));
    }

    @Override
    public int realmGet$code() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void applyTitle(String title) {
        this.setTitle(title);
    }

    @Override
    public int realmGet$count() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String realmGet$author() {
        return this.author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    @Override
    public int realmGet$year() {
        return this.year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void applyCode(int code) {
        this.setCode(code);
    }

    public void applyCount(int count) {
        this.setCount(count);
    }

    public void applyYear(int year) {
        this.setYear(year);
    }

    @Override
    public String realmGet$summary() {
        return this.summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void applySummary(String summary) {
        this.setSummary(summary);
    }

    @Override
    public String realmGet$link() {
        return this.link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void applyLink(String link) {
        this.setLink(link);
    }

    @Override
    public Date realmGet$published() {
        return this.published;
    }

    public void setPublished(Date published) {
        this.published = published;
    }

    public void applyPublished(Date published) {
        this.setPublished(published);
    }

    public void applyAuthor(String author) {
        this.setAuthor(author);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    // Realm columns under the names the transactions and screens use
    public void setIdGlobalTramite(String idGlobal) { this.setTitle(idGlobal); }
    public void setIdTramite(int idTramite) { this.setCode(idTramite); }
    public void setProcesoId(int id) { this.setCount(id); }
    public void setProcesoDescripcion(String descripcion) { this.setAuthor(descripcion); }
    public void setResolucionId(int id) { this.setYear(id); }
    public void setResolucionDescripcion(String descripcion) { this.setSummary(descripcion); }
    public void setNotas(String notas) { this.setLink(notas); }
    public void setFechaCreacion(Date fecha) { this.setPublished(fecha); }
    public String getTitle() { return this.title; }
    public String getAuthor() { return this.author; }
    public String getSummary() { return this.summary; }
    public String getLink() { return this.link; }
    public Date getPublished() { return this.published; }

}
