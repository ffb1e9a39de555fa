// Stand-in for Realm's io.realm.RealmList: an unmanaged list of model objects (plain ArrayList).
package io.realm;

import java.util.ArrayList;

public class RealmList<T> extends ArrayList<T> {
}
