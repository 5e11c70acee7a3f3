package io.realm;

/**
 * Stand-in for Realm's RealmObject (not the library's code): the base class of the model beans.
 * A managed object is one that a {@link RealmStore} holds; deleteFromRealm takes it out.
 */
public abstract class RealmObject {

    /** The store that holds this object, or null while it is unmanaged. */
    transient RealmStore store;
    transient boolean deleted;

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException(deleted
                    ? "Object has already been deleted from Realm."
                    : "Object not managed by Realm, so it cannot be removed.");
        }
        store.remove(this);
    }
}
