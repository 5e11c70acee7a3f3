/*
 * Upgrades the Realm schema one version at a time using the dynamic schema API. Each if-block
 * handles exactly one old version and increments oldVersion, so a single call chains through every
 * later block. For example, starting at 1, the call runs the blocks for 1, 2, 3 and 4 in that
 * order. Fields added to existing classes are backfilled on every stored row through transform.
 */
package app.init;

import com.blankj.utilcode.util.LogUtils;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class DatabaseMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        LogUtils.d(oldVersion);
        // Version 1 step: adds a required integer fileType to RealmWordBean, set to 1 on existing
        // rows, and adds two nullable strings to RealmFoldBean, each set to blank.
        if (oldVersion == 1) {
            schema.get("RealmWordBean")
                    .addField("fileType", Integer.class, FieldAttribute.REQUIRED)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("fileType", 1);
                        }
                    });
            RealmObjectSchema folderSchema = schema.get("RealmFoldBean");
            folderSchema.addField("contentStr", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("contentStr", "");
                        }
                    });
            folderSchema.addField("contentStr2", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("contentStr2", "");
                        }
                    });
            // Incrementing here makes the version-2 block below run in this same call.
            oldVersion++;
        }
        // Version 2 step: adds a second required integer, fileType2, to RealmWordBean, defaulting
        // existing rows to 1.
        if (oldVersion == 2) {
            schema.get("RealmWordBean")
                    .addField("fileType2", Integer.class, FieldAttribute.REQUIRED)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("fileType2", 1);
                        }
                    });
            oldVersion++;
        }
        // Version 3 step: adds newRecognizeText to RealmFileBean and sets it to blank on existing
        // rows.
        if (oldVersion == 3) {
            schema.get("RealmFileBean").addField("newRecognizeText", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("newRecognizeText", "");
                        }
                    });
            oldVersion++;
        }

        // Version 4 step is the last one, so there is no increment. It creates RealmOutFileBean
        // keyed by a string id. Any exception from creating it is caught and dropped, so the
        // migration still returns normally.
        if (oldVersion == 4) {
            try {
                schema.create("RealmOutFileBean")
                        .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("createTime", Long.class, FieldAttribute.REQUIRED)
                        .addField("updateTime", Long.class, FieldAttribute.REQUIRED)
                        .addField("title", String.class)
                        .addField("path", String.class)
                        .addField("fileType", Integer.class, FieldAttribute.REQUIRED)
                        .addField("fromWx", Integer.class, FieldAttribute.REQUIRED)
                        .addField("size", String.class);
            } catch (Exception e) {
            }
        }
    }
}
