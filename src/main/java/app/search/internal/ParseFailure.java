package app.search.internal;

public final class ParseFailure extends ParseException2 {
    public ParseFailure(String reason) {
        super(reason);
    }
}
