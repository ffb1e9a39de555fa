// Stand-in for the Realm-generated proxy interface of Card: its fields' getters.
package io.realm;

public interface CardRealmProxyInterface {
    String realmGet$title();
    Boolean realmGet$enabled();
    String realmGet$caption();
    int realmGet$sortOrder();
    String realmGet$label();
    String realmGet$badge();
    Boolean realmGet$pinned();
    int realmGet$width();
    int realmGet$height();
    String realmGet$hint();
    String realmGet$subtitle();
    int realmGet$depth();
    String realmGet$icon();
    String realmGet$url();
    String realmGet$body();
    String realmGet$footer();
}
