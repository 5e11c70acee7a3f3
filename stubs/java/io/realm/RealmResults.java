package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

/**
 * Stand-in for Realm's RealmResults (not the library's code): a live list view. It evaluates its
 * query again whenever the store changed since the last read; iterating walks a snapshot.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final RealmStore store;
    private final Supplier<List<E>> source;
    private List<E> current;
    private long version = -1;

    RealmResults(RealmStore store, Supplier<List<E>> source) {
        this.store = store;
        this.source = source;
    }

    private List<E> current() {
        if (current == null || store == null || version != store.version) {
            // An unmanaged RealmList's sort reaches here with no store, while Realm's
            // RealmList.sort throws UnsupportedOperationException for an unmanaged list.
            if (store == null) {
                current = source.get();
            } else {
                synchronized (store) {
                    version = store.version;
                    current = source.get();
                }
            }
        }
        return current;
    }

    @Override
    public E get(int index) {
        return current().get(index);
    }

    @Override
    public int size() {
        return current().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(current()).iterator();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        Comparator<E> order = order(fieldName, sortOrder);
        return new RealmResults<>(store, () -> {
            List<E> list = new ArrayList<>(source.get());
            list.sort(order);
            return list;
        });
    }

    /**
     * No write transaction is required here, while Realm throws IllegalStateException for a delete
     * outside one.
     */
    public boolean deleteAllFromRealm() {
        List<E> list = new ArrayList<>(current());
        for (E item : list) {
            ((RealmObject) item).deleteFromRealm();
        }
        return !list.isEmpty();
    }

    /** Null values first in ascending order, as the lowest. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <E> Comparator<E> order(String fieldName, Sort sortOrder) {
        Comparator<E> ascending = (a, b) -> {
            Comparable x = (Comparable) RealmStore.get(a, RealmStore.field(a.getClass(), fieldName));
            Comparable y = (Comparable) RealmStore.get(b, RealmStore.field(b.getClass(), fieldName));
            if (x == null || y == null) {
                return x == y ? 0 : x == null ? -1 : 1;
            }
            return x.compareTo(y);
        };
        return sortOrder == Sort.DESCENDING ? ascending.reversed() : ascending;
    }
}
