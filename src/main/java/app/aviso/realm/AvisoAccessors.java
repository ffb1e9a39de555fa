/*
 * Defines a read-only contract of eight getters and no setters, returning text fields, two int
 * ids, a String id and a Date.
 */
package app.aviso.realm;

import java.util.Date;

public interface AvisoAccessors {
    public String getDependencia();

    public String getResolucionTramite();

    public String getNombreTramite();

    public int getIdNotificacion();

    public int getIdTramite();

    /**
     * Unlike getIdTramite, this identifier is returned as a String rather than an int.
     */
    public String getIdGlobalTramite();

    public Date getFechaCreacion();

    public String getDescripcion();
}
