// Stand-in for protobuf-lite's Writer interface (shaded in Play services): where fields are written to.
package app.search.internal;

public interface FieldSink {
}
