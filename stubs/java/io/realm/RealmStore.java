package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in for Realm's native storage engine (not the library's code): the objects of one
 * configuration kept in memory, one table per model class. Managed objects are the stored
 * instances themselves; fields are read and written by reflection on the model classes.
 */
final class RealmStore {

    /**
     * Stores live only as long as the process, while Realm keeps the data in the configuration's
     * file across runs.
     */
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    private long schemaVersion;
    /** One writer at a time, as in Realm: held from beginTransaction to commit or cancel. */
    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    /** Bumped on each change, so that live results know when to query again. */
    volatile long version;
    /** Field values and table contents at beginTransaction, restored by cancelTransaction. */
    private Map<Class<?>, List<RealmObject>> savedTables;
    private Map<Object, Object[]> savedValues;

    private RealmStore(RealmConfiguration configuration) {
        this.schemaVersion = configuration.getSchemaVersion();
    }

    /** The store of the configuration's path; one made with an older schema version is migrated first. */
    static synchronized RealmStore of(RealmConfiguration configuration) {
        RealmStore store = STORES.computeIfAbsent(configuration.getPath(), path -> new RealmStore(configuration));
        // A configuration with a lower schema version than the store's opens it as is here, while
        // Realm throws IllegalArgumentException for it.
        if (configuration.getSchemaVersion() > store.schemaVersion) {
            if (configuration.getMigration() != null) {
                configuration.getMigration().migrate(new DynamicRealm(store), store.schemaVersion,
                        configuration.getSchemaVersion());
            }
            store.schemaVersion = configuration.getSchemaVersion();
        }
        return store;
    }

    /** The persisted fields of a model class: declared below RealmObject, not static, transient or @Ignore. */
    static List<Field> fields(Class<?> type) {
        return FIELDS.computeIfAbsent(type, t -> {
            List<Field> list = new ArrayList<>();
            for (Class<?> c = t; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    f.setAccessible(true);
                    list.add(f);
                }
            }
            return list;
        });
    }

    static Field field(Class<?> type, String name) {
        for (Field f : fields(type)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in class " + type.getSimpleName());
    }

    static Field primaryKey(Class<?> type) {
        for (Field f : fields(type)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Object get(Object object, Field f) {
        try {
            return f.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object object, Field f, Object value) {
        try {
            f.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <E> E newInstance(Class<E> type) {
        try {
            java.lang.reflect.Constructor<E> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an object of " + type.getName(), e);
        }
    }

    synchronized List<RealmObject> table(Class<?> type) {
        return new ArrayList<>(tables.getOrDefault(type, new ArrayList<>()));
    }

    synchronized Map<Class<?>, List<RealmObject>> tables() {
        return new LinkedHashMap<>(tables);
    }

    synchronized RealmObject find(Class<?> type, Field key, Object value) {
        for (RealmObject object : tables.getOrDefault(type, new ArrayList<>())) {
            if (Objects.equals(get(object, key), value)) {
                return object;
            }
        }
        return null;
    }

    /** Takes a new object into its table; its lists become managed lists of this store. */
    synchronized void add(RealmObject object) {
        Class<?> type = object.getClass();
        Field key = primaryKey(type);
        if (key != null && find(type, key, get(object, key)) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + get(object, key));
        }
        tables.computeIfAbsent(type, t -> new ArrayList<>()).add(object);
        object.store = this;
        for (Field f : fields(type)) {
            if (get(object, f) instanceof RealmList) {
                ((RealmList<?>) get(object, f)).store = this;
            }
        }
        version++;
    }

    /**
     * copyToRealmOrUpdate: the managed object with the same primary key (or a new one) gets the
     * fields of the given object, linked objects copied the same way.
     */
    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> E upsert(E object, Map<Object, Object> done) {
        if (object == null || object.store == this) {
            return object;
        }
        if (done.containsKey(object)) {
            return (E) done.get(object);
        }
        Class<E> type = (Class<E>) object.getClass();
        Field key = primaryKey(type);
        // A class without a primary key is inserted as a new object here, while Realm's
        // copyToRealmOrUpdate throws IllegalArgumentException for such a class.
        E target = key == null ? null : (E) find(type, key, get(object, key));
        if (target == null) {
            target = newInstance(type);
            for (Field f : fields(type)) {
                if (f == key) {
                    set(target, f, get(object, f));
                }
            }
            add(target);
        }
        done.put(object, target);
        for (Field f : fields(type)) {
            Object value = get(object, f);
            if (value instanceof RealmObject) {
                value = upsert((RealmObject) value, done);
            } else if (value instanceof RealmList) {
                List<Object> items = new ArrayList<>();
                for (Object item : (RealmList<?>) value) {
                    items.add(item instanceof RealmObject ? upsert((RealmObject) item, done) : item);
                }
                // the target keeps its own list, so that views of it stay live
                RealmList<Object> list = get(target, f) instanceof RealmList
                        ? (RealmList<Object>) get(target, f) : new RealmList<>();
                list.store = this;
                list.reset(items.toArray());
                value = list;
            }
            set(target, f, value);
        }
        version++;
        return target;
    }

    /** copyFromRealm: a detached copy, linked objects copied too. */
    @SuppressWarnings("unchecked")
    static <E extends RealmObject> E copy(E object, Map<Object, Object> done) {
        // Any object is copied, managed or not, while Realm's copyFromRealm throws
        // IllegalArgumentException for an unmanaged or deleted one.
        if (done.containsKey(object)) {
            return (E) done.get(object);
        }
        E copy = newInstance((Class<E>) object.getClass());
        done.put(object, copy);
        for (Field f : fields(object.getClass())) {
            Object value = get(object, f);
            if (value instanceof RealmObject) {
                value = copy((RealmObject) value, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : (RealmList<?>) value) {
                    list.add(item instanceof RealmObject ? copy((RealmObject) item, done) : item);
                }
                value = list;
            }
            set(copy, f, value);
        }
        return copy;
    }

    /** Removes an object from its table and from every link and list that points at it. */
    synchronized void remove(RealmObject object) {
        // No write transaction is checked before deleting, while Realm throws
        // IllegalStateException for a delete outside one.
        List<RealmObject> table = tables.get(object.getClass());
        if (table == null || !table.remove(object)) {
            return;
        }
        for (List<RealmObject> rows : tables.values()) {
            for (RealmObject row : rows) {
                for (Field f : fields(row.getClass())) {
                    Object value = get(row, f);
                    if (value == object) {
                        set(row, f, null);
                    } else if (value instanceof RealmList) {
                        ((RealmList<?>) value).removeIf(item -> item == object);
                    }
                }
            }
        }
        object.store = null;
        object.deleted = true;
        version++;
    }

    /**
     * At commit: objects that managed objects now link to, set through plain setters while
     * unmanaged, are stored as well, as Realm's managed setters do.
     */
    synchronized void adoptLinks() {
        Map<Object, Object> done = new IdentityHashMap<>();
        for (List<RealmObject> rows : new ArrayList<>(tables.values())) {
            for (RealmObject row : new ArrayList<>(rows)) {
                for (Field f : fields(row.getClass())) {
                    Object value = get(row, f);
                    if (value instanceof RealmObject && ((RealmObject) value).store != this) {
                        set(row, f, upsert((RealmObject) value, done));
                    } else if (value instanceof RealmList) {
                        RealmList<Object> list = (RealmList<Object>) value;
                        list.store = this;
                        for (int i = 0; i < list.size(); i++) {
                            Object item = list.get(i);
                            if (item instanceof RealmObject && ((RealmObject) item).store != this) {
                                list.set(i, upsert((RealmObject) item, done));
                            }
                        }
                    }
                }
            }
        }
    }

    synchronized void save() {
        savedTables = new LinkedHashMap<>();
        savedValues = new IdentityHashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> entry : tables.entrySet()) {
            savedTables.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            for (RealmObject row : entry.getValue()) {
                List<Field> fields = fields(row.getClass());
                Object[] values = new Object[fields.size()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = get(row, fields.get(i));
                    if (values[i] instanceof RealmList) {
                        savedValues.put(values[i], ((RealmList<?>) values[i]).toArray());
                    }
                }
                savedValues.put(row, values);
            }
        }
    }

    @SuppressWarnings("unchecked")
    synchronized void restore() {
        if (savedTables == null) {
            return;
        }
        for (List<RealmObject> rows : tables.values()) {
            for (RealmObject row : rows) {
                if (!savedValues.containsKey(row)) {
                    row.store = null;
                    row.deleted = true;
                }
            }
        }
        tables.clear();
        tables.putAll(savedTables);
        for (Map.Entry<Object, Object[]> entry : savedValues.entrySet()) {
            Object owner = entry.getKey();
            if (owner instanceof RealmList) {
                ((RealmList<Object>) owner).reset(entry.getValue());
            } else {
                RealmObject row = (RealmObject) owner;
                List<Field> fields = fields(row.getClass());
                for (int i = 0; i < fields.size(); i++) {
                    set(row, fields.get(i), entry.getValue()[i]);
                }
                row.store = this;
                row.deleted = false;
            }
        }
        forget();
        version++;
    }

    synchronized void forget() {
        savedTables = null;
        savedValues = null;
    }
}
