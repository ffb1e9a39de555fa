/*
 * Declares read-only getters that implementations must provide; no setters are required.
 */
package app.aviso.realm;

public interface DependenciaFields {

    String getName();
    String getOid();
    String getLastUpdate();
    /**
     * Boxed Boolean, so callers should handle a null result.
     */
    Boolean getVisible();
    int getIdDep();
    String getSiglas();

}
