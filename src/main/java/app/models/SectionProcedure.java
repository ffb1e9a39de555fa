/*
 * Groups a SectionType, a Response and an int id into one value; all three are public mutable
 * fields.
 */
package app.models;

import app.enums.SectionType;

import app.request.Response;

public class SectionProcedure {

    public SectionType section;

    public Response response;

    public int id;

    public SectionProcedure(final SectionType section, final Response response, final int id) {
        this.section = section;
        this.response = response;
        this.id = id;
    }
}
