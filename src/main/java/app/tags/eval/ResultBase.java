/*
 * Abstract base type that declares no members and carries no state.
 */
package app.tags.eval;

public abstract class ResultBase {
}
