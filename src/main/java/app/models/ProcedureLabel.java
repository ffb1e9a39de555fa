/*
 * Pairs a Response with an idGlobal string, both held in public mutable fields.
 */
package app.models;

import app.request.Response;

public class ProcedureLabel {

    public Response response;

    public String idGlobal;

    public ProcedureLabel(final Response response, final String idGlobal) {
        this.response = response;
        this.idGlobal = idGlobal;
    }
}
