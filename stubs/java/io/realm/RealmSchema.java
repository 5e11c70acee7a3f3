package io.realm;

/**
 * Stand-in for Realm's RealmSchema (not the library's code): the model classes of a store by
 * their simple names.
 */
public class RealmSchema {

    private final RealmStore store;

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    public RealmObjectSchema get(String className) {
        return new RealmObjectSchema(store, className);
    }

    public RealmObjectSchema create(String className) {
        for (Class<?> type : store.tables().keySet()) {
            if (type.getSimpleName().equals(className)) {
                throw new IllegalArgumentException("Class already exists: " + className);
            }
        }
        return new RealmObjectSchema(store, className);
    }
}
