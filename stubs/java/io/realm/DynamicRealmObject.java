package io.realm;

/**
 * Stand-in for Realm's DynamicRealmObject (not the library's code): a stored object whose fields
 * are set by name.
 */
public class DynamicRealmObject {

    private final RealmObject object;

    DynamicRealmObject(RealmObject object) {
        this.object = object;
    }

    public void set(String fieldName, Object value) {
        RealmStore.set(object, RealmStore.field(object.getClass(), fieldName), value);
    }
}
