// Stand-in for protobuf-lite's MessageLite interface (second name the shaded copy uses).
package app.search.internal;

public interface MessageLite {
}
