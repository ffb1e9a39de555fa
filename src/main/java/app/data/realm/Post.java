package app.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import app.aviso.realm.E;
import app.aviso.realm.ItemList;
import app.aviso.realm.ha;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class Post extends RealmObject implements ha, Parcelable {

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
            ((RealmObjectProxy) this).q();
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
    public int y() {
        return this.views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    @Override
    public int V() {
        return this.likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    @Override
    public int w() {
        return this.shares;
    }

    public void setShares(int shares) {
        this.shares = shares;
    }

    @Override
    public int d() {
        return this.rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    @Override
    public String H() {
        return this.headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    @Override
    public String fa() {
        return this.slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    @Override
    public String S() {
        return this.summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public String aa() {
        return this.caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    @Override
    public String ja() {
        return this.credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    @Override
    public Boolean ka() {
        return this.featured;
    }

    public void setFeatured(Boolean featured) {
        this.featured = featured;
    }

    @Override
    public String ea() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public String t() {
        return this.body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public String U() {
        return this.tagline;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    @Override
    public Date oa() {
        return this.createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public Date I() {
        return this.updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public RealmList u() {
        return this.comments;
    }

    public void setComments(RealmList comments) {
        this.comments = comments;
    }

    @Override
    public Boolean na() {
        return this.sponsored;
    }

    public void setSponsored(Boolean sponsored) {
        this.sponsored = sponsored;
    }

    @Override
    public RealmList R() {
        return this.gallery;
    }

    public void setGallery(RealmList gallery) {
        this.gallery = gallery;
    }

    @Override
    public RealmList ca() {
        return this.archive;
    }

    public void setArchive(RealmList archive) {
        this.archive = archive;
    }

    @Override
    public RealmList D() {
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
    public void setActive(Boolean archivado) { this.setSponsored(archivado); }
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
    public String getId() { return this.headline; }
    public int getIdTramite() { return this.rank; }
    public String getHomoclave() { return this.caption; }
    public String getTitle() { return this.caption; }
    public String getSummary() { return this.caption; }
    public String getIdMacro() { return this.credit; }
    public String getIdMacrotramite() { return this.credit; }
    public String getMacroId() { return this.credit; }
    public String getHomoclaveMacro() { return this.credit; }
    public String getHeadline() { return this.credit; }
    public String getNombre() { return this.source; }
    public String getNombreTramite() { return this.source; }
    public String getName() { return this.source; }
    public String getCaption() { return this.source; }
    public String getInstitucion() { return this.summary; }
    public String getInstitution() { return this.summary; }
    public String getSource() { return this.summary; }
    public String getEstatus() { return this.body; }
    public String getStatus() { return this.body; }
    public String getTagline() { return this.body; }
    public String getResolucion() { return this.tagline; }
    public String getResolution() { return this.tagline; }
    public String getResultadoFinal() { return this.tagline; }
    public String getCredit() { return this.tagline; }
    public int getAvance() { return this.likes; }
    public int getNotices() { return this.shares; }
    public int getLikes() { return this.shares; }
    public Date getFechaRegistro() { return this.createdAt; }
    public boolean isMacroTramite() { return this.featured; }
    public boolean isMacrotramite() { return this.featured; }
    public boolean isMacro() { return this.featured; }
    public boolean isSponsored() { return this.featured; }
    public E<Book> getComments() { return items(this.comments); }
    public E<Book> getEstatusList() { return items(this.comments); }
    public E<Notificacion> getAvisos() { return items(this.related); }
    public E<Notificacion> getNotificaciones() { return items(this.related); }
    public E<Post> getTramites() { return items(this.archive); }
    public E<Segment> getRelated() { return items(this.gallery); }
    public E<Segment> getGallery() { return items(this.gallery); }
    public E<Segment> getSegments() { return items(this.gallery); }
    public ItemList<Segment> getTags() { return items(this.gallery); }
    public RealmList<Segment> getSegmentos() { return items(this.gallery); }

    private static <T> ItemList<T> items(RealmList<T> list) { ItemList<T> items = new ItemList<>(); items.addAll(list); return items; }

}
