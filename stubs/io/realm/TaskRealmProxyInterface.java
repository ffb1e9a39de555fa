// Stand-in for the Realm-generated proxy interface of Task: its fields' getters.
package io.realm;

public interface TaskRealmProxyInterface {
    String realmGet$name();
    int realmGet$level();
    String realmGet$tag();
    int realmGet$rating();
    String realmGet$note();
    int realmGet$score();
    Boolean realmGet$active();
    String realmGet$region();
    String realmGet$version();
    String realmGet$label();
}
