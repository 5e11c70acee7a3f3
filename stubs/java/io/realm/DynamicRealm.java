package io.realm;

/**
 * Stand-in for Realm's DynamicRealm (not the library's code): the store as a migration sees it,
 * classes and fields named by strings.
 */
public class DynamicRealm {

    private final RealmStore store;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(store);
    }
}
