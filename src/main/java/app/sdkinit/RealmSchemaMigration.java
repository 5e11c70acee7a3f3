/*
 * Upgrades the Realm schema one version at a time. Each block matches the current oldVersion, adds
 * fields or a class, then increments oldVersion so the next block runs in the same call. A
 * database at version 1 therefore passes through every step up to the version 5 changes, while one
 * at version 5 applies only the last block. New fields on existing classes are filled by transform
 * functions, which set a default on every stored row of that class.
 */
package app.sdkinit;

import com.blankj.utilcode.util.LogUtils;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class RealmSchemaMigration implements RealmMigration {
   @Override
   public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
      final RealmSchema schema = realm.getSchema();
      LogUtils.dTag("数据库升级", "1111", oldVersion, newVersion);
      // Adds a REQUIRED fileType to RealmWordBean, set to 1 on existing rows. Also adds two
      // nullable string fields to RealmFoldBean, set to empty strings.
      if (oldVersion == 1) {
         schema.get("RealmWordBean")
               .addField("fileType", Integer.class, FieldAttribute.REQUIRED)
               .transform(new RealmObjectSchema.Function() {
                  @Override
                  public void apply(DynamicRealmObject obj) {
                     obj.set("fileType", 1);
                  }
               });
         // Despite the variable name, this is the RealmFoldBean schema.
         final RealmObjectSchema wordBeanSchema = schema.get("RealmFoldBean");
         wordBeanSchema
               .addField("contentStr", String.class)
               .transform(new RealmObjectSchema.Function() {
                  @Override
                  public void apply(DynamicRealmObject obj) {
                     obj.set("contentStr", "");
                  }
               });
         wordBeanSchema
               .addField("contentStr2", String.class)
               .transform(new RealmObjectSchema.Function() {
                  @Override
                  public void apply(DynamicRealmObject obj) {
                     obj.set("contentStr2", "");
                  }
               });
         // Advancing here is what lets the version 2 block run next.
         oldVersion++;
      }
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

      if (oldVersion == 3) {
         RealmObjectSchema tempSchema = schema.get("RealmFileBean");
         // Existing RealmFileBean rows get an empty newRecognizeText instead of null.
         tempSchema.addField("newRecognizeText", String.class).transform(new RealmObjectSchema.Function() {
            @Override
            public void apply(DynamicRealmObject dynamicRealmObject) {
               dynamicRealmObject.set("newRecognizeText", "");
            }
         });
         oldVersion++;
      }
      if (oldVersion == 4) {
         // Creates the RealmOutFileBean class with a String primary key id and REQUIRED
         // timestamps, fileType and fromWx. Any exception is ignored, and the version still
         // advances.
         try {
            RealmObjectSchema beanSchema = schema.create("RealmOutFileBean");
            beanSchema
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
         oldVersion++;
      }

      // Last step, so no increment follows. cardType defaults to -1, and the four new
      // RealmFileBean strings default to empty.
      if (oldVersion == 5) {
         RealmObjectSchema tempSchema = schema.get("RealmFoldBean");
         //添加默认类型
         tempSchema.addField("cardType", Integer.class, FieldAttribute.REQUIRED)
               .transform(obj -> {
                  setDefaultCardType(obj);
               });
         RealmObjectSchema tempSchema2 = schema.get("RealmFileBean");
         tempSchema2.addField("sourceFilterPath", String.class)
               .transform(obj -> {
                  clearSourceFilterPath(obj);
               });
         tempSchema2.addField("sourceTwo", String.class)
               .transform(obj -> {
                  clearSourceTwo(obj);
               });
         tempSchema2.addField("sourceTwoFilterPath", String.class)
               .transform(obj -> {
                  clearSourceTwoFilterPath(obj);
               });
         tempSchema2.addField("cutOriginalTwoImage", String.class)
               .transform(obj -> {
                  clearCutOriginalTwoImage(obj);
               });
      }
   }

   /**
    * These static helpers write the exact field names added in the version 5 block, so renaming a
    * field means changing both places.
    */
   public static void setDefaultCardType(DynamicRealmObject oldBean) {
      oldBean.set("cardType", -1);
   }

   public static void clearSourceFilterPath(DynamicRealmObject oldBean) {
      oldBean.set("sourceFilterPath", "");
   }

   public static void clearSourceTwo(DynamicRealmObject oldBean) {
      oldBean.set("sourceTwo", "");
   }

   public static void clearSourceTwoFilterPath(DynamicRealmObject oldBean) {
      oldBean.set("sourceTwoFilterPath", "");
   }
   public static void clearCutOriginalTwoImage(DynamicRealmObject oldBean) {
      oldBean.set("cutOriginalTwoImage", "");
   }


}
