// Stand-in for the Realm-generated proxy interface of Book: its fields' getters.
package io.realm;

import java.util.Date;

public interface BookRealmProxyInterface {
    int realmGet$code();
    String realmGet$title();
    int realmGet$count();
    String realmGet$author();
    int realmGet$year();
    String realmGet$summary();
    String realmGet$link();
    Date realmGet$published();
}
