package app.search.internal;

/**
 * Thrown when building a message when required fields are missing.
 */
public final class MissingFieldsException extends RuntimeException {
    /**
     * The message argument is not used, and the text names no fields.
     */
    public MissingFieldsException(MessageLite unfinishedMessage) {
        super("Message was missing required fields.  " +
                "(Lite runtime could not determine " +
                "which fields were missing).");
    }
}
