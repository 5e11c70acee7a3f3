package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Stand-in for Realm's RealmQuery (not the library's code): conditions on the fields of one model
 * class, all of which must hold; not() negates the condition that follows it.
 */
public class RealmQuery<E> {

    private final RealmStore store;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private boolean negateNext;
    private String sortField;
    private Sort sortOrder;

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        // Only a field declared on the class itself is found. A dotted path through a link, which
        // Realm can query, throws IllegalArgumentException here.
        java.lang.reflect.Field field = RealmStore.field(clazz, fieldName);
        boolean negate = negateNext;
        negateNext = false;
        conditions.add(object -> test.test(RealmStore.get(object, field)) != negate);
        return this;
    }

    /** Numbers compare by value whatever their boxed type. */
    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return Objects.equals(a, b);
    }

    /**
     * The value is not checked against the field's type: a mismatch just matches nothing, while
     * Realm throws IllegalArgumentException for it.
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return where(fieldName, v -> !same(v, value));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return where(fieldName, v -> v != null && v.toString().contains(value));
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return where(fieldName, v -> Arrays.stream(values).anyMatch(x -> same(v, x)));
    }

    public RealmQuery<E> not() {
        negateNext = true;
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        RealmStore.field(clazz, fieldName);
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<Predicate<Object>> all = new ArrayList<>(conditions);
        RealmResults<E> results = new RealmResults<>(store, () -> {
            List<E> list = new ArrayList<>();
            for (RealmObject object : store.table(clazz)) {
                if (all.stream().allMatch(c -> c.test(object))) {
                    list.add((E) object);
                }
            }
            return list;
        });
        return sortField == null ? results : results.sort(sortField, sortOrder);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }
}
