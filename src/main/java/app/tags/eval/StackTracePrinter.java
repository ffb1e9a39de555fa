/*
 * Reports an error by printing the throwable's full stack trace, causes included, to the given
 * stream.
 */
package app.tags.eval;

import java.io.PrintStream;

public final class StackTracePrinter extends ErrorReporter {
    @Override
    public final void printError(Throwable throwable, PrintStream printStream) {
        throwable.printStackTrace(printStream);
    }
}
