// Stand-in for the Realm-generated proxy interface of Post: its fields' getters.
package io.realm;

import java.util.Date;

public interface PostRealmProxyInterface {
    int realmGet$views();
    int realmGet$likes();
    int realmGet$shares();
    int realmGet$rank();
    String realmGet$headline();
    String realmGet$slug();
    String realmGet$summary();
    String realmGet$caption();
    String realmGet$credit();
    Boolean realmGet$featured();
    String realmGet$source();
    String realmGet$body();
    String realmGet$tagline();
    Date realmGet$createdAt();
    Date realmGet$updatedAt();
    RealmList realmGet$comments();
    Boolean realmGet$sponsored();
    RealmList realmGet$gallery();
    RealmList realmGet$archive();
    RealmList realmGet$related();
}
