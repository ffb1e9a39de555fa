package app.aviso.realm;

import app.data.realm.Book;
import app.data.realm.Notificacion;
import app.data.realm.Post;
import app.data.realm.Segment;
import io.realm.BaseRealm;
import io.realm.ImportFlag;
import app.aviso.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

public class Tramite2RealmProxy extends Post implements RealmObjectProxy, Tramite2Interface {

    public static final class RLMTramite2ColumnInfo extends ColumnInfo {
        public long idTramiteColumn;
        public long idGlobalColumn;
        public long idGlobalMacroColumn;
        public long dependenciaDescripcionColumn;
        public long dependenciaIdColumn;
        public long homoclaveColumn;
        public long homoclaveMacrotramiteColumn;
        public long nombreCiudadanoColumn;
        public long isMacrotramiteColumn;
        public long estatusRecienteColumn;
        public long resolucionRecienteColumn;
        public long fechaInicialColumn;
        public long fechaActualizacionColumn;
        public long porcentajeColumn;
        public long detalleColumn;
        public long numNotificacionesSinLeerColumn;
        public long avisosColumn;
        public long tagsColumn;
        public long tramitesAsosiadosColumn;
        public long tramiteArchivadoColumn;
        public long maxColumnIndex;

        public RLMTramite2ColumnInfo(OsSchemaInfo schemaInfo) {
            super(20);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RLMTramite2");
            this.idTramiteColumn = addColumnDetails("IdTramite", "IdTramite", objectSchemaInfo);
            this.idGlobalColumn = addColumnDetails("IdGlobal", "IdGlobal", objectSchemaInfo);
            this.idGlobalMacroColumn = addColumnDetails("IdGlobalMacroTramiteAsosiado", "IdGlobalMacroTramiteAsosiado", objectSchemaInfo);
            this.dependenciaDescripcionColumn = addColumnDetails("Dependencia_Descripcion", "Dependencia_Descripcion", objectSchemaInfo);
            this.dependenciaIdColumn = addColumnDetails("Dependencia_ID", "Dependencia_ID", objectSchemaInfo);
            this.homoclaveColumn = addColumnDetails("Homoclave", "Homoclave", objectSchemaInfo);
            this.homoclaveMacrotramiteColumn = addColumnDetails("HomoclaveMacrotramite", "HomoclaveMacrotramite", objectSchemaInfo);
            this.nombreCiudadanoColumn = addColumnDetails("NombreCiudadano", "NombreCiudadano", objectSchemaInfo);
            this.isMacrotramiteColumn = addColumnDetails("IsMacrotramite", "IsMacrotramite", objectSchemaInfo);
            this.estatusRecienteColumn = addColumnDetails("Estatus_Reciente", "Estatus_Reciente", objectSchemaInfo);
            this.resolucionRecienteColumn = addColumnDetails("Resolucion_Reciente", "Resolucion_Reciente", objectSchemaInfo);
            this.fechaInicialColumn = addColumnDetails("FechaInicial", "FechaInicial", objectSchemaInfo);
            this.fechaActualizacionColumn = addColumnDetails("FechaActualizacion", "FechaActualizacion", objectSchemaInfo);
            this.porcentajeColumn = addColumnDetails("Porcentaje", "Porcentaje", objectSchemaInfo);
            this.detalleColumn = addColumnDetails("Detalle", "Detalle", objectSchemaInfo);
            this.numNotificacionesSinLeerColumn = addColumnDetails("NumNotificacionesSinLeer", "NumNotificacionesSinLeer", objectSchemaInfo);
            this.avisosColumn = addColumnDetails("Avisos", "Avisos", objectSchemaInfo);
            this.tagsColumn = addColumnDetails("Tags", "Tags", objectSchemaInfo);
            this.tramitesAsosiadosColumn = addColumnDetails("TramitesAsosiados", "TramitesAsosiados", objectSchemaInfo);
            this.tramiteArchivadoColumn = addColumnDetails("TramiteArchivado", "TramiteArchivado", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            RLMTramite2ColumnInfo src = (RLMTramite2ColumnInfo) rawSrc;
            RLMTramite2ColumnInfo dst = (RLMTramite2ColumnInfo) rawDst;
            dst.idTramiteColumn = src.idTramiteColumn;
            dst.idGlobalColumn = src.idGlobalColumn;
            dst.idGlobalMacroColumn = src.idGlobalMacroColumn;
            dst.dependenciaDescripcionColumn = src.dependenciaDescripcionColumn;
            dst.dependenciaIdColumn = src.dependenciaIdColumn;
            dst.homoclaveColumn = src.homoclaveColumn;
            dst.homoclaveMacrotramiteColumn = src.homoclaveMacrotramiteColumn;
            dst.nombreCiudadanoColumn = src.nombreCiudadanoColumn;
            dst.isMacrotramiteColumn = src.isMacrotramiteColumn;
            dst.estatusRecienteColumn = src.estatusRecienteColumn;
            dst.resolucionRecienteColumn = src.resolucionRecienteColumn;
            dst.fechaInicialColumn = src.fechaInicialColumn;
            dst.fechaActualizacionColumn = src.fechaActualizacionColumn;
            dst.porcentajeColumn = src.porcentajeColumn;
            dst.detalleColumn = src.detalleColumn;
            dst.numNotificacionesSinLeerColumn = src.numNotificacionesSinLeerColumn;
            dst.avisosColumn = src.avisosColumn;
            dst.tagsColumn = src.tagsColumn;
            dst.tramitesAsosiadosColumn = src.tramitesAsosiadosColumn;
            dst.tramiteArchivadoColumn = src.tramiteArchivadoColumn;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    public RLMTramite2ColumnInfo columnInfo;
    public ProxyState<Post> proxyState;
    public RealmList<Book> detalleList;
    public RealmList<Notificacion> avisosList;
    public RealmList<Segment> tagsList;
    public RealmList<Post> tramitesAsosiadosList;

    public Tramite2RealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RLMTramite2ColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Post>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public int getIdTramite() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idTramiteColumn);
    }

    @Override
    public void setRank(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.idTramiteColumn, row.getIndex(), (long) value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idTramiteColumn, (long) value);
    }

    @Override
    public String getIdGlobal() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idGlobalColumn);
    }

    @Override
    public void setHeadline(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idGlobalColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.idGlobalColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idGlobalColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.idGlobalColumn, value);
        }
    }

    @Override
    public String getIdGlobalMacroTramiteAsosiado() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idGlobalMacroColumn);
    }

    @Override
    public void setSlug(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idGlobalMacroColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.idGlobalMacroColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idGlobalMacroColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.idGlobalMacroColumn, value);
        }
    }

    @Override
    public String getDependencia_Descripcion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dependenciaDescripcionColumn);
    }

    @Override
    public void setSummary(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dependenciaDescripcionColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.dependenciaDescripcionColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dependenciaDescripcionColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.dependenciaDescripcionColumn, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int getDependencia_ID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.dependenciaIdColumn);
    }

    @Override
    public void setViews(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dependenciaIdColumn, row.getIndex(), (long) value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dependenciaIdColumn, (long) value);
    }

    @Override
    public String getHomoclave() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.homoclaveColumn);
    }

    @Override
    public void setCaption(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.homoclaveColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.homoclaveColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.homoclaveColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.homoclaveColumn, value);
        }
    }

    @Override
    public String getHomoclaveMacrotramite() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.homoclaveMacrotramiteColumn);
    }

    @Override
    public void setCredit(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.homoclaveMacrotramiteColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.homoclaveMacrotramiteColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.homoclaveMacrotramiteColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.homoclaveMacrotramiteColumn, value);
        }
    }

    @Override
    public String getNombreCiudadano() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nombreCiudadanoColumn);
    }

    @Override
    public void setSource(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nombreCiudadanoColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nombreCiudadanoColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nombreCiudadanoColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nombreCiudadanoColumn, value);
        }
    }

    @Override
    public Boolean getIsMacrotramite() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isMacrotramiteColumn)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.isMacrotramiteColumn);
    }

    @Override
    public void setFeatured(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isMacrotramiteColumn, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.isMacrotramiteColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isMacrotramiteColumn);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.isMacrotramiteColumn, value);
        }
    }

    @Override
    public String getEstatus_Reciente() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.estatusRecienteColumn);
    }

    @Override
    public void setBody(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.estatusRecienteColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.estatusRecienteColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.estatusRecienteColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.estatusRecienteColumn, value);
        }
    }

    @Override
    public String getResolucion_Reciente() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.resolucionRecienteColumn);
    }

    @Override
    public void setTagline(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.resolucionRecienteColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.resolucionRecienteColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.resolucionRecienteColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.resolucionRecienteColumn, value);
        }
    }

    @Override
    public Date getFechaInicial() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.fechaInicialColumn)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.fechaInicialColumn);
    }

    @Override
    public void setCreatedAt(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fechaInicialColumn, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.fechaInicialColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fechaInicialColumn);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.fechaInicialColumn, value);
        }
    }

    @Override
    public Date getFechaActualizacion() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.fechaActualizacionColumn)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.fechaActualizacionColumn);
    }

    @Override
    public void setUpdatedAt(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fechaActualizacionColumn, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.fechaActualizacionColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fechaActualizacionColumn);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.fechaActualizacionColumn, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int getPorcentaje() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.porcentajeColumn);
    }

    @Override
    public void setLikes(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.porcentajeColumn, row.getIndex(), (long) value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.porcentajeColumn, (long) value);
    }

    @Override
    public RealmList<Book> getDetalle() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (detalleList != null) {
            return detalleList;
        } else {
            Class expectedClass = Book.class;
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.detalleColumn);
            detalleList = new RealmList<Book>(expectedClass, osList, proxyState.getRealm$realm());
            return detalleList;
        }
    }

    @Override
    public void setComments(RealmList<Book> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("Detalle")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Book> detalleManagedCopy = new RealmList<Book>();
                for (Book item : value) {
                    if (item == null || RealmObject.isManaged(item)) {
                        detalleManagedCopy.add(item);
                    } else {
                        detalleManagedCopy.add(realm.copyToRealm(item));
                    }
                }
                value = detalleManagedCopy;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.detalleColumn);
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Delete all of the existing elements and re-populate again.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int getNumNotificacionesSinLeer() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.numNotificacionesSinLeerColumn);
    }

    @Override
    public void setShares(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.numNotificacionesSinLeerColumn, row.getIndex(), (long) value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.numNotificacionesSinLeerColumn, (long) value);
    }

    @Override
    public RealmList<Notificacion> getAvisos() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (avisosList != null) {
            return avisosList;
        } else {
            Class expectedClass = Notificacion.class;
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.avisosColumn);
            avisosList = new RealmList<Notificacion>(expectedClass, osList, proxyState.getRealm$realm());
            return avisosList;
        }
    }

    @Override
    public void setRelated(RealmList<Notificacion> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("Avisos")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Notificacion> avisosManagedCopy = new RealmList<Notificacion>();
                for (Notificacion item : value) {
                    if (item == null || RealmObject.isManaged(item)) {
                        avisosManagedCopy.add(item);
                    } else {
                        avisosManagedCopy.add(realm.copyToRealm(item));
                    }
                }
                value = avisosManagedCopy;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.avisosColumn);
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Delete all of the existing elements and re-populate again.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public RealmList<Segment> getTags() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tagsList != null) {
            return tagsList;
        } else {
            Class expectedClass = Segment.class;
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tagsColumn);
            tagsList = new RealmList<Segment>(expectedClass, osList, proxyState.getRealm$realm());
            return tagsList;
        }
    }

    @Override
    public void setGallery(RealmList<Segment> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("Tags")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Segment> tagsManagedCopy = new RealmList<Segment>();
                for (Segment item : value) {
                    if (item == null || RealmObject.isManaged(item)) {
                        tagsManagedCopy.add(item);
                    } else {
                        tagsManagedCopy.add(realm.copyToRealm(item));
                    }
                }
                value = tagsManagedCopy;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tagsColumn);
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Delete all of the existing elements and re-populate again.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public RealmList<Post> getTramitesAsosiados() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tramitesAsosiadosList != null) {
            return tramitesAsosiadosList;
        } else {
            Class expectedClass = Post.class;
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tramitesAsosiadosColumn);
            tramitesAsosiadosList = new RealmList<Post>(expectedClass, osList, proxyState.getRealm$realm());
            return tramitesAsosiadosList;
        }
    }

    @Override
    public void setArchive(RealmList<Post> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("TramitesAsosiados")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Post> tramitesAsosiadosManagedCopy = new RealmList<Post>();
                for (Post item : value) {
                    if (item == null || RealmObject.isManaged(item)) {
                        tramitesAsosiadosManagedCopy.add(item);
                    } else {
                        tramitesAsosiadosManagedCopy.add(realm.copyToRealm(item));
                    }
                }
                value = tramitesAsosiadosManagedCopy;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tramitesAsosiadosColumn);
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Delete all of the existing elements and re-populate again.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public Boolean getTramiteArchivado() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.tramiteArchivadoColumn)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.tramiteArchivadoColumn);
    }

    @Override
    public void setSponsored(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tramiteArchivadoColumn, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.tramiteArchivadoColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tramiteArchivadoColumn);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.tramiteArchivadoColumn, value);
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static final OsObjectSchemaInfo schemaInfo;
    static {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RLMTramite2", 20, 0);
        builder.addPersistedProperty("IdTramite", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("IdGlobal", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("IdGlobalMacroTramiteAsosiado", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Dependencia_Descripcion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Dependencia_ID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("Homoclave", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("HomoclaveMacrotramite", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("NombreCiudadano", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("IsMacrotramite", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("Estatus_Reciente", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Resolucion_Reciente", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("FechaInicial", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("FechaActualizacion", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("Porcentaje", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("Detalle", RealmFieldType.LIST, "RLMEstatus2");
        builder.addPersistedProperty("NumNotificacionesSinLeer", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("Avisos", RealmFieldType.LIST, "RLMAviso2");
        builder.addPersistedLinkProperty("Tags", RealmFieldType.LIST, "RLMTag2");
        builder.addPersistedLinkProperty("TramitesAsosiados", RealmFieldType.LIST, "RLMTramite2");
        builder.addPersistedProperty("TramiteArchivado", RealmFieldType.BOOLEAN, false, false, false);
        schemaInfo = builder.build();
    }

    public static RLMTramite2ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RLMTramite2ColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static Post copyOrUpdate(Realm realm, RLMTramite2ColumnInfo columnInfo, Post object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        Post realmObject = null;
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (Post) cachedProxy;
        } else {
            RealmObjectProxy cachedProxy1 = cache.get(object);
            if (cachedProxy1 != null) {
                realmObject = (Post) cachedProxy1;
            } else {
                Table table = realm.getTable(Post.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
                builder.addInteger(columnInfo.idTramiteColumn, object.getIdTramite());
                builder.addString(columnInfo.idGlobalColumn, object.getIdGlobal());
                builder.addString(columnInfo.idGlobalMacroColumn, object.getIdGlobalMacroTramiteAsosiado());
                builder.addString(columnInfo.dependenciaDescripcionColumn, object.getDependencia_Descripcion());
                builder.addInteger(columnInfo.dependenciaIdColumn, object.getDependencia_ID());
                builder.addString(columnInfo.homoclaveColumn, object.getHomoclave());
                builder.addString(columnInfo.homoclaveMacrotramiteColumn, object.getHomoclaveMacrotramite());
                builder.addString(columnInfo.nombreCiudadanoColumn, object.getNombreCiudadano());
                builder.addBoolean(columnInfo.isMacrotramiteColumn, object.getIsMacrotramite());
                builder.addString(columnInfo.estatusRecienteColumn, object.getEstatus_Reciente());
                builder.addString(columnInfo.resolucionRecienteColumn, object.getResolucion_Reciente());
                builder.addDate(columnInfo.fechaInicialColumn, object.getFechaInicial());
                builder.addDate(columnInfo.fechaActualizacionColumn, object.getFechaActualizacion());
                builder.addInteger(columnInfo.porcentajeColumn, object.getPorcentaje());
                builder.addInteger(columnInfo.numNotificacionesSinLeerColumn, object.getNumNotificacionesSinLeer());
                builder.addBoolean(columnInfo.tramiteArchivadoColumn, object.getTramiteArchivado());
                UncheckedRow row = builder.createNewObject();
                final BaseRealm.RealmObjectContext objectContext1 = BaseRealm.objectContext.get();
                RealmSchema schema = realm.getSchema();
                objectContext1.set(realm, row, schema.getColumnInfo(Post.class), false, Collections.<String> emptyList());
                Tramite2RealmProxy realmObjectCopy = new Tramite2RealmProxy();
                objectContext1.clear();
                cache.put(object, realmObjectCopy);
                RealmList<Book> detalleList = object.getDetalle();
                if (detalleList != null) {
                    RealmList<Book> detalleManagedList = realmObjectCopy.getDetalle();
                    detalleManagedList.clear();
                    for (int i = 0; i < detalleList.size(); i++) {
                        Book detalleItem = detalleList.get(i);
                        Book cachedBook = (Book) cache.get(detalleItem);
                        if (cachedBook != null) {
                            detalleManagedList.add(cachedBook);
                        } else {
                            RealmSchema schema1 = realm.getSchema();
                            detalleManagedList.add(BookRealmProxy.copyOrUpdate(realm, (BookRealmProxy.RLMEstatus2ColumnInfo) schema1.getColumnInfo(Book.class), detalleItem, update, cache, flags));
                        }
                    }
                }
                RealmList<Notificacion> avisosList = object.getAvisos();
                if (avisosList != null) {
                    RealmList<Notificacion> avisosManagedList = realmObjectCopy.getAvisos();
                    avisosManagedList.clear();
                    for (int i = 0; i < avisosList.size(); i++) {
                        Notificacion avisosItem = avisosList.get(i);
                        Notificacion cachedAviso = (Notificacion) cache.get(avisosItem);
                        if (cachedAviso != null) {
                            avisosManagedList.add(cachedAviso);
                        } else {
                            RealmSchema schema1 = realm.getSchema();
                            avisosManagedList.add(Aviso2Proxy.copyOrUpdate(realm, (Aviso2Proxy.RLMAviso2ColumnInfo) schema1.getColumnInfo(Notificacion.class), avisosItem, update, cache, flags));
                        }
                    }
                }
                RealmList<Segment> tagsList = object.getTags();
                if (tagsList != null) {
                    RealmList<Segment> tagsManagedList = realmObjectCopy.getTags();
                    tagsManagedList.clear();
                    for (int i = 0; i < tagsList.size(); i++) {
                        Segment tagsItem = tagsList.get(i);
                        Segment cachedTag = (Segment) cache.get(tagsItem);
                        if (cachedTag != null) {
                            tagsManagedList.add(cachedTag);
                        } else {
                            RealmSchema schema1 = realm.getSchema();
                            tagsManagedList.add(TagRealmProxy.copyOrUpdate(realm, (TagRealmProxy.RLMTag2ColumnInfo) schema1.getColumnInfo(Segment.class), tagsItem, update, cache, flags));
                        }
                    }
                }
                RealmList<Post> tramitesAsosiadosList = object.getTramitesAsosiados();
                if (tramitesAsosiadosList != null) {
                    RealmList<Post> tramitesAsosiadosManagedList = realmObjectCopy.getTramitesAsosiados();
                    tramitesAsosiadosManagedList.clear();
                    for (int i = 0; i < tramitesAsosiadosList.size(); i++) {
                        Post tramitesAsosiadosItem = tramitesAsosiadosList.get(i);
                        Post cachedPost = (Post) cache.get(tramitesAsosiadosItem);
                        if (cachedPost != null) {
                            tramitesAsosiadosManagedList.add(cachedPost);
                        } else {
                            RealmSchema schema1 = realm.getSchema();
                            tramitesAsosiadosManagedList.add(Tramite2RealmProxy.copyOrUpdate(realm, (RLMTramite2ColumnInfo) schema1.getColumnInfo(Post.class), tramitesAsosiadosItem, update, cache, flags));
                        }
                    }
                }
                realmObject = realmObjectCopy;
            }
        }
        return realmObject;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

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

        Tramite2RealmProxy aPost = (Tramite2RealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPost.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPost.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.getRow$realm().getIndex() == aPost.proxyState.getRow$realm().getIndex();
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RLMTramite2 = proxy[");
        stringBuilder.append("{IdTramite:");
        stringBuilder.append(getIdTramite());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IdGlobal:");
        stringBuilder.append(getIdGlobal() != null ? getIdGlobal() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IdGlobalMacroTramiteAsosiado:");
        stringBuilder.append(getIdGlobalMacroTramiteAsosiado() != null ? getIdGlobalMacroTramiteAsosiado() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Dependencia_Descripcion:");
        stringBuilder.append(getDependencia_Descripcion() != null ? getDependencia_Descripcion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Dependencia_ID:");
        stringBuilder.append(getDependencia_ID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Homoclave:");
        stringBuilder.append(getHomoclave() != null ? getHomoclave() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{HomoclaveMacrotramite:");
        stringBuilder.append(getHomoclaveMacrotramite() != null ? getHomoclaveMacrotramite() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{NombreCiudadano:");
        stringBuilder.append(getNombreCiudadano() != null ? getNombreCiudadano() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IsMacrotramite:");
        stringBuilder.append(getIsMacrotramite() != null ? getIsMacrotramite() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Estatus_Reciente:");
        stringBuilder.append(getEstatus_Reciente() != null ? getEstatus_Reciente() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Resolucion_Reciente:");
        stringBuilder.append(getResolucion_Reciente() != null ? getResolucion_Reciente() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FechaInicial:");
        stringBuilder.append(getFechaInicial() != null ? getFechaInicial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FechaActualizacion:");
        stringBuilder.append(getFechaActualizacion() != null ? getFechaActualizacion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Porcentaje:");
        stringBuilder.append(getPorcentaje());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Detalle:");
        stringBuilder.append("RealmList<RLMEstatus2>[").append(getDetalle().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{NumNotificacionesSinLeer:");
        stringBuilder.append(getNumNotificacionesSinLeer());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Avisos:");
        stringBuilder.append("RealmList<RLMAviso2>[").append(getAvisos().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Tags:");
        stringBuilder.append("RealmList<RLMTag2>[").append(getTags().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TramitesAsosiados:");
        stringBuilder.append("RealmList<RLMTramite2>[").append(getTramitesAsosiados().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TramiteArchivado:");
        stringBuilder.append(getTramiteArchivado() != null ? getTramiteArchivado() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
