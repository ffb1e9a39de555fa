package app.models;

import app.enums.DataLoadMode;

public class TramitesResult {

    public String error;

    public String message;

    public TramitesResult(final DataLoadMode mode, final String error, final String message) {
        this.error = error;
        this.message = message;
    }
}
