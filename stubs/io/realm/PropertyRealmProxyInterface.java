// Stand-in for the Realm-generated proxy interface of Property: its fields' getters.
package io.realm;

public interface PropertyRealmProxyInterface {
    String realmGet$value();
    int realmGet$position();
    String realmGet$key();
    String realmGet$description();
    String realmGet$header();
    String realmGet$footer();
}
