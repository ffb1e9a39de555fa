// Stand-in for protobuf-lite's Reader interface (shaded in Play services): where fields are read from.
package app.tags.eval;

public interface FieldReader {
}
