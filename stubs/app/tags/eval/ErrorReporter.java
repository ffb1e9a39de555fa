// Stand-in for the desugaring runtime's stack-trace strategy (as shaded in Play services).
package app.tags.eval;

import java.io.PrintStream;

public abstract class ErrorReporter {
    public abstract void printError(Throwable throwable, PrintStream stream);
}
