package app.models;

import app.enums.SectionType;

import app.request.Response;

public class SectionProcedure {

    public SectionType section;

    public Response procedure;

    public int count;

    public SectionProcedure(final SectionType section, final Response procedure, final int count) {
        this.section = section;
        this.procedure = procedure;
        this.count = count;
    }
}
