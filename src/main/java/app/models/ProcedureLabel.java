package app.models;

import app.request.Response;

public class ProcedureLabel {

    public Response procedure;

    public String name;

    public ProcedureLabel(final Response procedure, final String name) {
        this.procedure = procedure;
        this.name = name;
    }
}
