// Stand-in for the Realm-generated proxy interface of Person: its fields' getters.
package io.realm;

public interface PersonRealmProxyInterface {
    String realmGet$address();
    String realmGet$phone();
    int realmGet$score();
    Boolean realmGet$verified();
    int realmGet$age();
    String realmGet$website();
    String realmGet$name();
    String realmGet$email();
}
