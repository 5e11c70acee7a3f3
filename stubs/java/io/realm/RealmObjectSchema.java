package io.realm;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm's RealmObjectSchema (not the library's code): one model class. Its fields are
 * the model class's own, so addField checks that the stored class has the field; transform runs
 * over every stored object of the class.
 */
public class RealmObjectSchema {

    private final RealmStore store;
    private final String className;

    RealmObjectSchema(RealmStore store, String className) {
        this.store = store;
        this.className = className;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        for (Class<?> type : store.tables().keySet()) {
            if (type.getSimpleName().equals(className)) {
                RealmStore.field(type, fieldName);
            }
        }
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (Map.Entry<Class<?>, List<RealmObject>> table : store.tables().entrySet()) {
            if (table.getKey().getSimpleName().equals(className)) {
                for (RealmObject object : store.table(table.getKey())) {
                    function.apply(new DynamicRealmObject(object));
                }
            }
        }
        return this;
    }
}
