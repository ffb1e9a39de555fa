/*
 * Pairs a SectionType with an int id; both are public fields.
 */
package app.models;

import app.enums.SectionType;

public class SectionCount {

    public SectionType section;

    public int id;

    public SectionCount(final SectionType section, final int id) {
        this.section = section;
        this.id = id;
    }
}
