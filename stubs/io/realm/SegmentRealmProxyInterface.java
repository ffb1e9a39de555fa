// Stand-in for the Realm-generated proxy interface of Segment: its fields' getters.
package io.realm;

public interface SegmentRealmProxyInterface {
    String realmGet$name();
    int realmGet$size();
    int realmGet$offset();
    String realmGet$kind();
}
