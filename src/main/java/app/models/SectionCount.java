package app.models;

import app.enums.SectionType;

public class SectionCount {

    public SectionType section;

    public int count;

    public SectionCount(final SectionType section, final int count) {
        this.section = section;
        this.count = count;
    }
}
