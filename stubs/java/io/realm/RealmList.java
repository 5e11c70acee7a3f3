package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * Stand-in for Realm's RealmList (not the library's code): the list field of a model. Once its
 * owner is managed, an unmanaged object added to it is stored (by primary key) and the stored
 * object takes its place.
 */
public class RealmList<E> extends AbstractList<E> {

    private final List<E> items = new ArrayList<>();
    /** The store of the owning object, or null while the owner is unmanaged. */
    transient RealmStore store;

    public RealmList() {
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, E element) {
        items.add(index, managed(element));
        changed();
    }

    @Override
    public E set(int index, E element) {
        E old = items.set(index, managed(element));
        changed();
        return old;
    }

    @Override
    public E remove(int index) {
        E old = items.remove(index);
        changed();
        return old;
    }

    /** Sorted by a field of the elements; the results follow later changes of this list. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(store, () -> new ArrayList<>(items)).sort(fieldName, sortOrder);
    }

    /** Deletes the object at index from the Realm, which also takes it out of this list. */
    public void deleteFromRealm(int location) {
        ((RealmObject) items.get(location)).deleteFromRealm();
    }

    public boolean deleteAllFromRealm() {
        if (items.isEmpty()) {
            return false;
        }
        for (Object item : new ArrayList<>(items)) {
            ((RealmObject) item).deleteFromRealm();
        }
        return true;
    }

    /** cancelTransaction: the contents as they were when the transaction began. */
    @SuppressWarnings("unchecked")
    void reset(Object[] values) {
        items.clear();
        for (Object value : values) {
            items.add((E) value);
        }
    }

    @SuppressWarnings("unchecked")
    private E managed(E element) {
        if (store != null && element instanceof RealmObject && ((RealmObject) element).store != store) {
            return (E) store.upsert((RealmObject) element, new IdentityHashMap<>());
        }
        return element;
    }

    private void changed() {
        if (store != null) {
            store.version++;
        }
    }
}
