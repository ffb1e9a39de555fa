package app.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.CardRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Card extends RealmObject implements CardRealmProxyInterface, Parcelable {

    public Boolean enabled;
    public String label;
    public int sortOrder;
    public int width;
    public int height;
    public String caption;
    public String hint;
    public Boolean pinned;
    public String subtitle;
    public String footer;
    public String icon;
    public int depth;
    public String url;
    public String body;
    public String title;
    public String badge;

    public Card(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setEnabled(false);
        this.setLabel("");
        this.setSortOrder(0);
        this.setWidth(0);
        this.setHeight(0);
        this.setCaption("");
        this.setHint("");
        this.setPinned(false);
        this.setSubtitle("");
        this.setFooter("");
        this.setIcon("");
        this.setDepth(0);
        this.setUrl("");
        this.setBody("");
        this.setTitle("");
        this.setBadge("");
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public Boolean realmGet$enabled() {
        return this.enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String realmGet$caption() {
        return this.caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    @Override
    public int realmGet$sortOrder() {
        return this.sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public String realmGet$label() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String realmGet$badge() {
        return this.badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    @Override
    public Boolean realmGet$pinned() {
        return this.pinned;
    }

    public void setPinned(Boolean pinned) {
        this.pinned = pinned;
    }

    @Override
    public int realmGet$width() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int realmGet$height() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public String realmGet$hint() {
        return this.hint;
    }

    @Override
    public String realmGet$subtitle() {
        return this.subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public int realmGet$depth() {
        return this.depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    @Override
    public String realmGet$icon() {
        return this.icon;
    }

    @Override
    public String realmGet$url() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String realmGet$body() {
        return this.body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public String realmGet$footer() {
        return this.footer;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public String getHint() {
        return realmGet$hint();
    }

    public String getIcon() {
        return realmGet$icon();
    }

    public String getFooter() {
        return realmGet$footer();
    }

    // Realm columns under the names the transactions and screens use
    public void setDestacado(Boolean destacado) { this.setEnabled(destacado); }
    public void setOid(String oid) { this.setLabel(oid); }
    public void setFormalityIdb(int formalityIdb) { this.setSortOrder(formalityIdb); }
    public void setCategoriaId(int categoriaId) { this.setWidth(categoriaId); }
    public void setSubcategoriaId(int subcategoriaId) { this.setHeight(subcategoriaId); }
    public void setHomoclaveCntse(String homoclaveCntse) { this.setCaption(homoclaveCntse); }
    public void setHomoclave(String homoclave) { this.setHint(homoclave); }
    public void setVisible(Boolean visible) { this.setPinned(visible); }
    public void setCategoria(String categoria) { this.setSubtitle(categoria); }
    public void setSubcategoria(String subcategoria) { this.setFooter(subcategoria); }
    public void setProcessCitizenName(String name) { this.setIcon(name); }
    public void setOrden(int orden) { this.setDepth(orden); }
    public void setSlugCategoria(String slug) { this.setUrl(slug); }
    public void setSlugSubcategoria(String slug) { this.setBody(slug); }
    public void setSlugTramite(String slug) { this.setTitle(slug); }
    public void setLastUpdate(String lastUpdate) { this.setBadge(lastUpdate); }
    public boolean isDestacado() { return this.enabled; }

}
