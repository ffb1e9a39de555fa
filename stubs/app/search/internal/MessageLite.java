// Stand-in for protobuf-lite's MessageLite interface (shaded in Play services): the type of a message.
package app.search.internal;

public interface MessageLite {
}
