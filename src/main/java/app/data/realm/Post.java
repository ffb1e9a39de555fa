package app.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.PostRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class Post extends RealmObject implements PostRealmProxyInterface, Parcelable {

    public int rank;
    public String headline;
    public String slug;
    public String summary;
    public int views;
    public String caption;
    public String credit;
    public String source;
    public Boolean featured;
    public String body;
    public String tagline;
    public Date createdAt;
    public Date updatedAt;
    public int likes;
    public RealmList<Book> comments;
    public int shares;
    public RealmList<Notificacion> related;
    public RealmList<Segment> gallery;
    public RealmList<Post> archive;
    public Boolean sponsored;

    public Post(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setRank(0);
        this.setHeadline("");
        this.setSlug("");
        this.setSummary("");
        this.setViews(0);
        this.setCaption("");
        this.setCredit("");
        this.setSource("");
        this.setFeatured(false);
        this.setBody("");
        this.setTagline("");
        this.setCreatedAt(new Date(0));
        this.setUpdatedAt(new Date(0));
        this.setLikes(0);
        this.setComments(new RealmList<Book>());
        this.setShares(0);
        this.setRelated(new RealmList<Notificacion>());
        this.setGallery(new RealmList<Segment>());
        this.setArchive(new RealmList<Post>());
        this.setSponsored(false);
    }

    @Override
    public int realmGet$views() {
        return this.views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    @Override
    public int realmGet$likes() {
        return this.likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    @Override
    public int realmGet$shares() {
        return this.shares;
    }

    public void setShares(int shares) {
        this.shares = shares;
    }

    @Override
    public int realmGet$rank() {
        return this.rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    @Override
    public String realmGet$headline() {
        return this.headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    @Override
    public String realmGet$slug() {
        return this.slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    @Override
    public String realmGet$summary() {
        return this.summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public String realmGet$caption() {
        return this.caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    @Override
    public String realmGet$credit() {
        return this.credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    @Override
    public Boolean realmGet$featured() {
        return this.featured;
    }

    public void setFeatured(Boolean featured) {
        this.featured = featured;
    }

    @Override
    public String realmGet$source() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public String realmGet$body() {
        return this.body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public String realmGet$tagline() {
        return this.tagline;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    @Override
    public Date realmGet$createdAt() {
        return this.createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public Date realmGet$updatedAt() {
        return this.updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public RealmList realmGet$comments() {
        return this.comments;
    }

    public void setComments(RealmList comments) {
        this.comments = comments;
    }

    @Override
    public Boolean realmGet$sponsored() {
        return this.sponsored;
    }

    public void setSponsored(Boolean sponsored) {
        this.sponsored = sponsored;
    }

    @Override
    public RealmList realmGet$gallery() {
        return this.gallery;
    }

    public void setGallery(RealmList gallery) {
        this.gallery = gallery;
    }

    @Override
    public RealmList realmGet$archive() {
        return this.archive;
    }

    public void setArchive(RealmList archive) {
        this.archive = archive;
    }

    @Override
    public RealmList realmGet$related() {
        return this.related;
    }

    public void setRelated(RealmList related) {
        this.related = related;
    }

    public void applyRank(int rank) {
        this.setRank(rank);
    }

    public void applySlug(String slug) {
        this.setSlug(slug);
    }

    public void applySummary(String summary) {
        this.setSummary(summary);
    }

    public void applyCaption(String caption) {
        this.setCaption(caption);
    }

    public void applyCredit(String credit) {
        this.setCredit(credit);
    }

    public void applySource(String source) {
        this.setSource(source);
    }

    public void applyBody(String body) {
        this.setBody(body);
    }

    public void applyTagline(String tagline) {
        this.setTagline(tagline);
    }

    public void applyHeadline(String headline) {
        this.setHeadline(headline);
    }

    public void applyViews(int views) {
        this.setViews(views);
    }

    public void applyLikes(int likes) {
        this.setLikes(likes);
    }

    public void applyShares(int shares) {
        this.setShares(shares);
    }

    public void applyFeatured(Boolean featured) {
        this.setFeatured(featured);
    }

    public void applyUpdatedAt(Date updatedAt) {
        this.setUpdatedAt(updatedAt);
    }

    public void applyGallery(RealmList<Segment> gallery) {
        this.setGallery(gallery);
    }

    public void applyArchive(RealmList<Post> archive) {
        this.setArchive(archive);
    }

    public void applyCreatedAt(Date createdAt) {
        this.setCreatedAt(createdAt);
    }

    public void applyRelated(RealmList<Notificacion> related) {
        this.setRelated(related);
    }

    public void applyComments(RealmList<Book> comments) {
        this.setComments(comments);
    }

    public void applySponsored(Boolean sponsored) {
        this.setSponsored(sponsored);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    // Realm columns under the names the transactions and screens use
    public void setTramiteArchivado(Boolean archivado) { this.setSponsored(archivado); }
    public void setIdGlobal(String idGlobal) { this.setHeadline(idGlobal); }
    public void setIdTramite(int idTramite) { this.setRank(idTramite); }
    public void setDependenciaDescripcion(String descripcion) { this.setSummary(descripcion); }
    public void setDependenciaId(int id) { this.setViews(id); }
    public void setMacrotramite(Boolean macrotramite) { this.setFeatured(macrotramite); }
    public void setHomoclaveMacrotramite(String homoclave) { this.setCredit(homoclave); }
    public void setHomoclave(String homoclave) { this.setCaption(homoclave); }
    public void setNombreCiudadano(String nombre) { this.setSource(nombre); }
    public void setProcesoTramite(String estatus) { this.setBody(estatus); }
    public void setResolucion(String resolucion) { this.setTagline(resolucion); }
    public void setFecInicial(Date fecha) { this.setCreatedAt(fecha); }
    public void setFecActualiza(Date fecha) { this.setUpdatedAt(fecha); }
    public void setPorcentaje(int porcentaje) { this.setLikes(porcentaje); }
    public void setNumNotificacionesSinLeer(int num) { this.setShares(num); }
    public void setDetalles(RealmList detalles) { this.setComments(detalles); }
    public void setNotificaciones(RealmList notificaciones) { this.setRelated(notificaciones); }
    public void setTags(RealmList tags) { this.setGallery(tags); }
    public void applyChildren(RealmList<Post> children) { this.setArchive(children); }

    public String getIdGlobal() { return this.headline; }
    public int getIdTramite() { return this.rank; }
    public String getHomoclave() { return this.caption; }
    public String getHomoclaveMacro() { return this.credit; }
    public String getNombreTramite() { return this.source; }
    public String getInstitucion() { return this.summary; }
    public String getEstatus() { return this.body; }
    public String getResolucion() { return this.tagline; }
    public int getAvance() { return this.likes; }
    public int getNotices() { return this.shares; }
    public Date getFechaRegistro() { return this.createdAt; }
    public boolean isMacrotramite() { return this.featured; }
    public RealmList<Book> getEstatusList() { return items(this.comments); }
    public RealmList<Notificacion> getNotificaciones() { return items(this.related); }
    public RealmList<Post> getTramites() { return items(this.archive); }
    public RealmList<Segment> getTags() { return items(this.gallery); }

    private static <T> RealmList<T> items(RealmList<T> list) { RealmList<T> items = new RealmList<>(); items.addAll(list); return items; }

}
