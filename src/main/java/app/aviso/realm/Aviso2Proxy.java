package app.aviso.realm;

import app.data.realm.Notificacion;
import io.realm.BaseRealm;
import io.realm.ImportFlag;
import app.aviso.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

public class Aviso2Proxy extends Notificacion implements RealmObjectProxy, Aviso2Accessors {

    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    public RLMAviso2ColumnInfo columnInfo;
    public ProxyState<Notificacion> proxyState;

    public Aviso2Proxy() {
        proxyState.a = false;
        proxyState.e_3 = null;
    }

    @Override
    public void q() {
        if (proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.b.get();
        columnInfo = (RLMAviso2ColumnInfo) context.c;
        proxyState = new ProxyState<Notificacion>(this);
        proxyState.c = context.a;
        proxyState.b = context.b;
        proxyState.d = context.d;
        proxyState.e_3 = context.e;
    }

    @Override
    public ProxyState<?> p() {
        return proxyState;
    }

    @Override
    public String getIdGlobalTramite() {
        proxyState.c.k();
        return proxyState.b.i(columnInfo.idGlobalTramite);
    }

    @Override
    public void setIdGlobal2(String value) {
        if (proxyState.a) {
            if (!proxyState.d) {
                return;
            }
            final Row row = proxyState.b;
            if (value == null) {
                row.k().a(columnInfo.idGlobalTramite, row.l(), true);
            } else {
                row.k().a(columnInfo.idGlobalTramite, row.l(), value, true);
            }
        } else {
            proxyState.c.k();
            if (value == null) {
                proxyState.b.e(columnInfo.idGlobalTramite);
            } else {
                proxyState.b.a(columnInfo.idGlobalTramite, value);
            }
        }
    }

    @Override
    public int getIdTramite() {
        proxyState.c.k();
        return (int) proxyState.b.j(columnInfo.idTramite);
    }

    @Override
    public void setId2(int id) {
        if (proxyState.a) {
            if (!proxyState.d) {
                return;
            }
            final Row row = proxyState.b;
            row.k().a(columnInfo.idTramite, row.l(), id, true);
        } else {
            proxyState.c.k();
            proxyState.b.a(columnInfo.idTramite, id);
        }
    }

    @Override
    public int getIdNotificacion() {
        proxyState.c.k();
        return (int) proxyState.b.j(columnInfo.idNotificacion);
    }

    @Override
    public void setIdNotificacion(int value) {
        if (proxyState.a) {
            if (!proxyState.d) {
                return;
            }
            final Row row = proxyState.b;
            row.k().a(columnInfo.idNotificacion, row.l(), value, true);
        } else {
            proxyState.c.k();
            proxyState.b.a(columnInfo.idNotificacion, value);
        }
    }

    @Override
    public String getNombreTramite() {
        proxyState.c.k();
        return proxyState.b.i(columnInfo.nombreTramite);
    }

    @Override
    public void setNombreTramite2(String value) {
        if (proxyState.a) {
            if (!proxyState.d) {
                return;
            }
            final Row row = proxyState.b;
            if (value == null) {
                row.k().a(columnInfo.nombreTramite, row.l(), true);
            } else {
                row.k().a(columnInfo.nombreTramite, row.l(), value, true);
            }
        } else {
            proxyState.c.k();
            if (value == null) {
                proxyState.b.e(columnInfo.nombreTramite);
            } else {
                proxyState.b.a(columnInfo.nombreTramite, value);
            }
        }
    }

    @Override
    public String getResolucionTramite() {
        proxyState.c.k();
        return proxyState.b.i(columnInfo.resolucionTramite);
    }

    @Override
    public void setResolucionTramite2(String value) {
        if (proxyState.a) {
            if (!proxyState.d) {
                return;
            }
            final Row row = proxyState.b;
            if (value == null) {
                row.k().a(columnInfo.resolucionTramite, row.l(), true);
            } else {
                row.k().a(columnInfo.resolucionTramite, row.l(), value, true);
            }
        } else {
            proxyState.c.k();
            if (value == null) {
                proxyState.b.e(columnInfo.resolucionTramite);
            } else {
                proxyState.b.a(columnInfo.resolucionTramite, value);
            }
        }
    }

    @Override
    public String getDependencia() {
        proxyState.c.k();
        return proxyState.b.i(columnInfo.dependencia);
    }

    @Override
    public void setDependencia2(String value) {
        if (proxyState.a) {
            if (!proxyState.d) {
                return;
            }
            final Row row = proxyState.b;
            if (value == null) {
                row.k().a(columnInfo.dependencia, row.l(), true);
            } else {
                row.k().a(columnInfo.dependencia, row.l(), value, true);
            }
        } else {
            proxyState.c.k();
            if (value == null) {
                proxyState.b.e(columnInfo.dependencia);
            } else {
                proxyState.b.a(columnInfo.dependencia, value);
            }
        }
    }

    @Override
    public String getDescripcion() {
        proxyState.c.k();
        return proxyState.b.i(columnInfo.descripcion);
    }

    @Override
    public void setDescripcion2(String value) {
        if (proxyState.a) {
            if (!proxyState.d) {
                return;
            }
            final Row row = proxyState.b;
            if (value == null) {
                row.k().a(columnInfo.descripcion, row.l(), true);
            } else {
                row.k().a(columnInfo.descripcion, row.l(), value, true);
            }
        } else {
            proxyState.c.k();
            if (value == null) {
                proxyState.b.e(columnInfo.descripcion);
            } else {
                proxyState.b.a(columnInfo.descripcion, value);
            }
        }
    }

    @Override
    public Date getFechaCreacion() {
        proxyState.c.k();
        if (proxyState.b.g(columnInfo.fechaCreacion)) {
            return null;
        }
        return proxyState.b.k(columnInfo.fechaCreacion);
    }

    @Override
    public void setFecCreacion2(Date value) {
        if (proxyState.a) {
            if (!proxyState.d) {
                return;
            }
            final Row row = proxyState.b;
            if (value == null) {
                row.k().a(columnInfo.fechaCreacion, row.l(), true);
            } else {
                row.k().a(columnInfo.fechaCreacion, row.l(), value, true);
            }
        } else {
            proxyState.c.k();
            if (value == null) {
                proxyState.b.e(columnInfo.fechaCreacion);
            } else {
                proxyState.b.a(columnInfo.fechaCreacion, value);
            }
        }
    }

    public static Notificacion copyOrUpdate(Realm realm, RLMAviso2ColumnInfo columnInfo, Notificacion object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            ProxyState<?> proxyState = objectProxy.p();
            if (proxyState.c != null) {
                BaseRealm baseRealm = proxyState.c;
                if (baseRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by this same Realm file: nothing to copy
                if (baseRealm.d.f.equals(realm.d.f)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext context = BaseRealm.b.get();
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (Notificacion) cachedProxy;
        }
        Notificacion realmObject = null;
        RealmObjectProxy cachedProxy1 = cache.get(object);
        if (cachedProxy1 != null) {
            realmObject = (Notificacion)cachedProxy1;
        } else {
            Table table = realm.k_3.a(Notificacion.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
            builder.a(columnInfo.idGlobalTramite, object.getIdGlobalTramite());
            builder.a(columnInfo.idTramite, object.getIdTramite());
            builder.a(columnInfo.idNotificacion, object.getIdNotificacion());
            builder.a(columnInfo.nombreTramite, object.getNombreTramite());
            builder.a(columnInfo.resolucionTramite, object.getResolucionTramite());
            builder.a(columnInfo.dependencia, object.getDependencia());
            builder.a(columnInfo.descripcion, object.getDescripcion());
            builder.a(columnInfo.fechaCreacion, object.getFechaCreacion());
            UncheckedRow row = builder.k();
            BaseRealm.RealmObjectContext objectContext = BaseRealm.b.get();
            RealmSchema realmSchema = realm.m();
            realmSchema.b();
            ColumnInfo objectColumnInfo = realmSchema.f.a(Notificacion.class);
            objectContext.a(realm, row, objectColumnInfo, false, Collections.<String>emptyList());
            realmObject = new Aviso2Proxy();
            objectContext.a();
            cache.put(object, (RealmObjectProxy) realmObject);
        }
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.a(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RLMAviso2 = proxy[");
        stringBuilder.append("{IdGlobalTramite:");
        String id1 = "null";
        proxyState.c.k();
        stringBuilder.append(proxyState.b.i(columnInfo.idGlobalTramite) != null ? getIdGlobalTramite() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IdTramite:");
        proxyState.c.k();
        stringBuilder.append((int) proxyState.b.j(columnInfo.idTramite));
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IdNotificacion:");
        proxyState.c.k();
        stringBuilder.append((int) proxyState.b.j(columnInfo.idNotificacion));
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{NombreTramite:");
        proxyState.c.k();
        stringBuilder.append(proxyState.b.i(columnInfo.nombreTramite) != null ? getNombreTramite() : id1);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ResolucionTramite:");
        proxyState.c.k();
        stringBuilder.append(proxyState.b.i(columnInfo.resolucionTramite) != null ? getResolucionTramite() : id1);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Dependencia:");
        proxyState.c.k();
        stringBuilder.append(proxyState.b.i(columnInfo.dependencia) != null ? getDependencia() : id1);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Descripcion:");
        proxyState.c.k();
        stringBuilder.append(proxyState.b.i(columnInfo.descripcion) != null ? getDescripcion() : id1);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FechaCreacion:");
        stringBuilder.append(getFechaCreacion() != null ? (Object) getFechaCreacion() : id1);
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.c.d.f;
        Table table = proxyState.b.k();
        String tableName = table.nativeGetName(table.c);
        long rowIndex = proxyState.b.l();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Aviso2Proxy aRLMAviso2 = (Aviso2Proxy)o;

        String path = proxyState.c.d.f;
        String otherPath = aRLMAviso2.proxyState.c.d.f;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        Table table = proxyState.b.k();
        String tableName = table.nativeGetName(table.c);
        Table otherTable = aRLMAviso2.proxyState.b.k();
        String otherTableName = otherTable.nativeGetName(otherTable.c);
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.b.l() == aRLMAviso2.proxyState.b.l();
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RLMAviso2", 8, 0);
        builder.a("IdGlobalTramite", RealmFieldType.STRING, false, false, false);
        builder.a("IdTramite", RealmFieldType.INTEGER, false, false, true);
        builder.a("IdNotificacion", RealmFieldType.INTEGER, false, false, true);
        builder.a("NombreTramite", RealmFieldType.STRING, false, false, false);
        builder.a("ResolucionTramite", RealmFieldType.STRING, false, false, false);
        builder.a("Dependencia", RealmFieldType.STRING, false, false, false);
        builder.a("Descripcion", RealmFieldType.STRING, false, false, false);
        builder.a("FechaCreacion", RealmFieldType.DATE, false, false, false);
        return builder.a();
    }

    public static RLMAviso2ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RLMAviso2ColumnInfo(schemaInfo);
    }

    public static final class RLMAviso2ColumnInfo extends ColumnInfo {
        public long idGlobalTramite;
        public long idTramite;
        public long idNotificacion;
        public long nombreTramite;
        public long resolucionTramite;
        public long dependencia;
        public long descripcion;
        public long fechaCreacion;
        public long maxColumnIndex;

        public RLMAviso2ColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectInfo = schemaInfo.a("RLMAviso2");
            idGlobalTramite = a("IdGlobalTramite", "IdGlobalTramite", objectInfo);
            idTramite = a("IdTramite", "IdTramite", objectInfo);
            idNotificacion = a("IdNotificacion", "IdNotificacion", objectInfo);
            nombreTramite = a("NombreTramite", "NombreTramite", objectInfo);
            resolucionTramite = a("ResolucionTramite", "ResolucionTramite", objectInfo);
            dependencia = a("Dependencia", "Dependencia", objectInfo);
            descripcion = a("Descripcion", "Descripcion", objectInfo);
            fechaCreacion = a("FechaCreacion", "FechaCreacion", objectInfo);
            maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectInfo.b);
        }

        @Override
        public final void a(ColumnInfo src, ColumnInfo dst) {
            final RLMAviso2ColumnInfo srcInfo = (RLMAviso2ColumnInfo) src;
            final RLMAviso2ColumnInfo dstInfo = (RLMAviso2ColumnInfo) dst;
            dstInfo.idGlobalTramite = srcInfo.idGlobalTramite;
            dstInfo.idTramite = srcInfo.idTramite;
            dstInfo.idNotificacion = srcInfo.idNotificacion;
            dstInfo.nombreTramite = srcInfo.nombreTramite;
            dstInfo.resolucionTramite = srcInfo.resolucionTramite;
            dstInfo.dependencia = srcInfo.dependencia;
            dstInfo.descripcion = srcInfo.descripcion;
            dstInfo.fechaCreacion = srcInfo.fechaCreacion;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }
}
