/*
 * Empty abstract type; LazyFieldEntry's constructor takes one, and LazyEntryIterator passes null.
 */
package app.search.internal;

public abstract class ExtensionRegistry {
}
