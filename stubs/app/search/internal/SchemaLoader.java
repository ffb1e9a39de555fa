// Stand-in for protobuf-lite's ExtensionRegistryLite.getEmptyRegistry (shaded in Play services), which the
// lazy-field code loads once: the empty extension registry.
package app.search.internal;

public final class SchemaLoader {
    private static final ExtensionRegistry EMPTY = new ExtensionRegistry() {
    };

    public static ExtensionRegistry load() {
        return EMPTY;
    }
}
