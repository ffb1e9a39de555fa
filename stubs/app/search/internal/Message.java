// Stand-in for protobuf-lite's MessageLite type as the lazy-field code (Play services, shaded) sees it.
package app.search.internal;

public interface Message {
}
