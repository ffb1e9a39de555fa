// Stand-in for Realm's io.realm.RealmQuery: filters the store's objects of one class by Realm column names,
// read from the models' public fields (column -> field map below, from the app's Realm schema).
package io.realm;

import io.realm.internal.TableQuery;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {

    /** Realm column name -> Java field, per model ("Model.Column"). */
    private static final Map<String, String> COLUMNS = new HashMap<>();
    static {
        String[] map = {
            "Post.IdTramite", "rank", "Post.IdGlobal", "headline", "Post.IdGlobalMacroTramiteAsosiado", "slug",
            "Post.FechaInicial", "createdAt", "Post.TramiteArchivado", "sponsored",
            "Notificacion.IdGlobalTramite", "idGlobal", "Notificacion.IdNotificacion", "idNotificacion", "Notificacion.FechaCreacion", "fecCreacion",
            "Book.IdGlobalTramite", "title", "Book.FechaCreacion", "published",
            "Segment.IdGlobalTramite", "name", "Segment.IdTramite", "size", "Segment.IdTag", "offset",
            "Resolucion.idDep", "id", "Resolucion.visible", "estatus", "Resolucion.LastUpdate", "nombre",
            "Proceso.categoria_id", "id", "Proceso.visible", "estatus", "Proceso.category_type", "numero",
            "Proceso.LastUpdate", "nombre",
            "Task.oid", "name", "Task.categoria_id", "level",
            "Task.visible", "active", "Task.LastUpdate", "label",
            "Property.oid", "key", "Property.dependencia_id", "position", "Property.LastUpdate", "footer",
            "Card.oid", "label", "Card.subcategoria_id", "height", "Card.visible", "pinned",
            "Card.process_citizen_name", "icon", "Card.orden", "depth", "Card.LastUpdate", "badge",
            "Person.isOnServer", "verified", "Person.ConteoAccesos", "age",
        };
        for (int i = 0; i < map.length; i += 2) COLUMNS.put(map[i], map[i + 1]);
    }

    public final Realm realm;
    public final RealmSchema schema;
    public final TableQuery query;
    private final Class<E> cls;
    private final List<Predicate<Object>> filters = new ArrayList<>();

    public RealmQuery(Realm realm, Class<E> cls) {
        this.realm = realm;
        this.cls = cls;
        this.schema = new RealmSchema();
        this.query = new TableQuery(this);
    }

    /** The value of a Realm column of a stored object. */
    public static Object valueOf(Object object, String column) {
        String field = COLUMNS.get(object.getClass().getSimpleName() + "." + column);
        if (field == null) throw new IllegalArgumentException("Invalid field name: '" + column + "' in " + object.getClass().getSimpleName());
        try {
            Field f = object.getClass().getField(field);
            return f.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(column, e);
        }
    }

    private static Object normal(Object value) {
        return value instanceof Number ? (Object) ((Number) value).longValue() : value;
    }

    public RealmQuery<E> equalTo(String column, Object value) {
        filters.add(o -> Objects.equals(normal(valueOf(o, column)), normal(value)));
        return this;
    }

    public RealmQuery<E> notEqualTo(String column, Object value) {
        filters.add(o -> !Objects.equals(normal(valueOf(o, column)), normal(value)));
        return this;
    }

    public RealmQuery<E> greaterThan(String column, long value) {
        filters.add(o -> ((Number) valueOf(o, column)).longValue() > value);
        return this;
    }

    @SuppressWarnings("unchecked")
    private List<E> matches() {
        List<E> found = new ArrayList<>();
        synchronized (Realm.store) {
            for (Object o : Realm.rows(cls)) {
                boolean ok = true;
                for (Predicate<Object> f : filters) if (!f.test(o)) { ok = false; break; }
                if (ok) found.add((E) o);
            }
        }
        return found;
    }

    public RealmResults<E> findAll() { return new RealmResults<>(matches()); }

    public E findFirst() {
        List<E> found = matches();
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() { return matches().size(); }
}
