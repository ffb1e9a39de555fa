package app.aviso.realm;

import app.data.realm.Resolucion;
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
import java.util.Map;
import java.util.Set;

public class DependenciaRealmProxy extends Resolucion
        implements RealmObjectProxy, DependenciaFields {

    public static final class RLMDependenciaColumnInfo extends ColumnInfo {
        public long oidIndex;
        public long idDepIndex;
        public long nameIndex;
        public long siglasIndex;
        public long visibleIndex;
        public long lastUpdateIndex;
        public long maxColumnIndex;

        public RLMDependenciaColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RLMDependencia");
            this.oidIndex = this.a("oid", "oid", objectSchemaInfo);
            this.idDepIndex = this.a("idDep", "idDep", objectSchemaInfo);
            this.nameIndex = this.a("name", "name", objectSchemaInfo);
            this.siglasIndex = this.a("siglas", "siglas", objectSchemaInfo);
            this.visibleIndex = this.a("visible", "visible", objectSchemaInfo);
            this.lastUpdateIndex = this.a("LastUpdate", "LastUpdate", objectSchemaInfo);
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.b);
        }

        @Override
        public final void a(ColumnInfo src, ColumnInfo dst) {
            RLMDependenciaColumnInfo srcInfo = (RLMDependenciaColumnInfo) src;
            RLMDependenciaColumnInfo dstInfo = (RLMDependenciaColumnInfo) dst;
            dstInfo.oidIndex = srcInfo.oidIndex;
            dstInfo.idDepIndex = srcInfo.idDepIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.siglasIndex = srcInfo.siglasIndex;
            dstInfo.visibleIndex = srcInfo.visibleIndex;
            dstInfo.lastUpdateIndex = srcInfo.lastUpdateIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    public RLMDependenciaColumnInfo columnInfo;
    public ProxyState<Resolucion> proxyState;

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public DependenciaRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RLMDependenciaColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Resolucion>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String getName() {
        proxyState.getRealm$realm().k();
        return proxyState.getRow$realm().i(columnInfo.nameIndex);
    }

    @Override
    public void setDescripcion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.k().a(columnInfo.nameIndex, row.l(), true);
            } else {
                row.k().a(columnInfo.nameIndex, row.l(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().k();
        if (value == null) {
            proxyState.getRow$realm().e(columnInfo.nameIndex);
            return;
        }
        proxyState.getRow$realm().a(columnInfo.nameIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String getOid() {
        proxyState.getRealm$realm().k();
        return proxyState.getRow$realm().i(columnInfo.oidIndex);
    }

    @Override
    public void setCodigo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.k().a(columnInfo.siglasIndex, row.l(), true);
            } else {
                row.k().a(columnInfo.siglasIndex, row.l(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().k();
        if (value == null) {
            proxyState.getRow$realm().e(columnInfo.siglasIndex);
            return;
        }
        proxyState.getRow$realm().a(columnInfo.siglasIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String getLastUpdate() {
        proxyState.getRealm$realm().k();
        return proxyState.getRow$realm().i(columnInfo.lastUpdateIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public Boolean getVisible() {
        proxyState.getRealm$realm().k();
        if (proxyState.getRow$realm().g(columnInfo.visibleIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().f(columnInfo.visibleIndex);
    }

    @Override
    public void setNombre(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.k().a(columnInfo.lastUpdateIndex, row.l(), true);
            } else {
                row.k().a(columnInfo.lastUpdateIndex, row.l(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().k();
        if (value == null) {
            proxyState.getRow$realm().e(columnInfo.lastUpdateIndex);
            return;
        }
        proxyState.getRow$realm().a(columnInfo.lastUpdateIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int getIdDep() {
        proxyState.getRealm$realm().k();
        return (int) proxyState.getRow$realm().j(columnInfo.idDepIndex);
    }

    @Override
    public void setId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.k().a(columnInfo.idDepIndex, row.l(), value, true);
            return;
        }

        proxyState.getRealm$realm().k();
        proxyState.getRow$realm().a(columnInfo.idDepIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String getSiglas() {
        proxyState.getRealm$realm().k();
        return proxyState.getRow$realm().i(columnInfo.siglasIndex);
    }

    @Override
    public void setEstatus(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.k().a(columnInfo.visibleIndex, row.l(), true);
            } else {
                row.k().a(columnInfo.visibleIndex, row.l(), value.booleanValue(), true);
            }
            return;
        }

        proxyState.getRealm$realm().k();
        if (value == null) {
            proxyState.getRow$realm().e(columnInfo.visibleIndex);
            return;
        }
        proxyState.getRow$realm().a(columnInfo.visibleIndex, value.booleanValue());
    }

    @Override
    public void setIdGlobal(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.k().a(columnInfo.oidIndex, row.l(), true);
            } else {
                row.k().a(columnInfo.oidIndex, row.l(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().k();
        if (value == null) {
            proxyState.getRow$realm().e(columnInfo.oidIndex);
            return;
        }
        proxyState.getRow$realm().a(columnInfo.oidIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RLMDependencia", 6, 0);
        builder.a("oid", RealmFieldType.STRING, false, false, false);
        builder.a("idDep", RealmFieldType.INTEGER, false, false, true);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("siglas", RealmFieldType.STRING, false, false, false);
        builder.a("visible", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("LastUpdate", RealmFieldType.STRING, false, false, false);

        return builder.a();
    }

    public static RLMDependenciaColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RLMDependenciaColumnInfo(schemaInfo);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static Resolucion copyOrUpdate(Realm realm, RLMDependenciaColumnInfo columnInfo,
                                          Resolucion object, boolean update,
                                          Map<RealmModel,RealmObjectProxy> cache,
                                          Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Resolucion) cachedRealmObject;
        }

        // The schema has no primary key, so objects are always copied, never updated.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static Resolucion copy(Realm realm, RLMDependenciaColumnInfo columnInfo,
                                    Resolucion newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
                                    Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Resolucion) cachedRealmObject;
        }

        Table table = realm.getTable(Resolucion.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        
        builder.a(columnInfo.oidIndex, newObject.getOid());
        
        builder.a(columnInfo.idDepIndex, new Integer(newObject.getIdDep()));
        
        builder.a(columnInfo.nameIndex, newObject.getName());
        
        builder.a(columnInfo.siglasIndex, newObject.getSiglas());
        
        builder.a(columnInfo.visibleIndex, newObject.getVisible());
        
        builder.a(columnInfo.lastUpdateIndex, newObject.getLastUpdate());
        

        UncheckedRow row = builder.k();
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmSchema realmSchema = realm.m();
        realmSchema.b();
        ColumnInfo columnInfoObj =
                realmSchema.f.a(Resolucion.class);

        objectContext.a(realm, row, columnInfoObj,
                false, Collections.<String> emptyList());
        DependenciaRealmProxy realmObjectCopy = new DependenciaRealmProxy();
        objectContext.a();

        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    @Override
    public String toString() {

        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RLMDependencia = proxy[");
        stringBuilder.append("{oid:");
        stringBuilder.append(getOid() != null ? getOid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idDep:");
        stringBuilder.append(getIdDep());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{siglas:");
        stringBuilder.append(getSiglas() != null ? getSiglas() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visible:");
        stringBuilder.append(getVisible() != null ? getVisible() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LastUpdate:");
        stringBuilder.append(getLastUpdate() != null ? getLastUpdate() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().k().nativeGetName(proxyState.getRow$realm().k().c);
        long rowIndex = proxyState.getRow$realm().l();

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

        DependenciaRealmProxy aDependencia = (DependenciaRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDependencia.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().k().nativeGetName(proxyState.getRow$realm().k().c);
        String otherTableName = aDependencia.proxyState.getRow$realm().k().nativeGetName(aDependencia.proxyState.getRow$realm().k().c);
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.getRow$realm().l() == aDependencia.proxyState.getRow$realm().l();
    }
}
