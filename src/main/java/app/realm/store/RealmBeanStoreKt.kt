/*
 * Reads and writes Realm records for folds, words and out-files. Query methods detach their
 * matches with copyFromRealm and pass the plain list to a callback synchronously, so the results
 * outlive the Realm. The query* methods run in a transaction on RealmHelper's shared Realm, while
 * the find* methods use a Realm the caller supplies. Out-files are split by the fromWx flag (0 or
 * 1), and touchOutFile refreshes updateTime so a record sorts first in later queries.
 */
package app.realm.store

import app.model.ClothesListPresenter
import com.elvivan.module.common.bean.RealmFoldBean
import com.elvivan.module.common.bean.RealmOutFileBean
import com.elvivan.module.common.bean.RealmWordBean
import io.realm.Realm
import io.realm.Sort
import java.util.UUID

object RealmBeanStoreKt {

    @JvmStatic
    fun queryFolds(
        fieldName: String,
        target: String,
        block: (result: List<RealmFoldBean>) -> Unit
    ) {
        RealmHelper.getInstance().realm.executeTransaction {
            // Matches records whose fieldName contains target as a substring; the block runs
            // inside the write transaction, before it commits.
            block(it.copyFromRealm(it.where(RealmFoldBean::class.java).contains(fieldName, target).findAll()))
        }
    }

    @JvmStatic
    fun saveOutFile(
        title: String,
        path: String,
        size: String,
        fileType: Int
    ) {
        RealmHelper.execute({
            // A random UUID string is the primary key, so saving the same path twice creates two
            // separate records.
            val temp = it.createObject(RealmOutFileBean::class.java, UUID.randomUUID().toString())
            temp.title = title
            temp.path = path
            temp.fileType = fileType
            temp.size = size
        }, {
        })
    }

    @JvmStatic
    fun saveWxOutFile(
        title: String,
        path: String,
        size: String,
        fileType: Int
    ) {
        RealmHelper.execute({
            val temp = it.createObject(RealmOutFileBean::class.java, UUID.randomUUID().toString())
            temp.title = title
            temp.path = path
            temp.fileType = fileType
            // Setting fromWx to 1 makes the record show up in queryWxOutFiles instead of
            // queryOutFiles.
            temp.fromWx = 1
            temp.size = size
        }, {
        })
    }

    @JvmStatic
    fun queryOutFiles(
        listener: OutFileListener,
        fileTypes: Array<Int>? = null
    ) {
        RealmHelper.getInstance().realm.executeTransaction {
            val query = it.where(RealmOutFileBean::class.java)
            // Only filter by file type when some types are given
            if (!fileTypes.isNullOrEmpty()) {
                query.`in`("fileType", fileTypes)
            }
            // Only records with fromWx 0 are returned, so records saved by saveWxOutFile are left
            // out.
            query.equalTo("fromWx", "0".toInt())
            // Newest updateTime first, so a record touched by touchOutFile moves to the top.
            query.sort("updateTime", Sort.DESCENDING)
            val list = it.copyFromRealm(query.findAll())
            listener.onResult(list)
        }
    }

    @JvmStatic
    fun queryWxOutFiles(
        listener: OutFileListener,
        fileTypes: Array<Int>? = null
    ) {
        RealmHelper.getInstance().realm.executeTransaction {
            val query = it.where(RealmOutFileBean::class.java)
            // Only filter by file type when some types are given
            if (!fileTypes.isNullOrEmpty()) {
                query.`in`("fileType", fileTypes)
            }
            query.equalTo("fromWx", "1".toInt())
            query.sort("updateTime", Sort.DESCENDING)
            val list = it.copyFromRealm(query.findAll())
            listener.onResult(list)
        }
    }

    @JvmStatic
    fun touchOutFile(
        id: String,
        listener: ClothesListPresenter
    ) {
        RealmHelper.execute({
            // Sets updateTime to the current milliseconds on the managed record for id and writes
            // it back; success() is passed as RealmHelper.execute's second callback.
            it.insertOrUpdate(
                    it.where(RealmOutFileBean::class.java)
                            .equalTo("id", id)
                            .findFirst()?.also { obj ->
                        obj.updateTime = System.currentTimeMillis()
                    }
            )
        }, {
            listener.success()
        })
    }

    @JvmStatic
    fun findWords(
        fileType: Int,
        fieldName: String,
        target: String,
        realm: Realm,
        block: (result: List<RealmWordBean>) -> Unit
    ) {
        // Runs on the caller's Realm with no transaction; for example, fileType 2, fieldName
        // "title" and target "ab" return copies of type-2 words whose title contains "ab".
        block(
                realm.copyFromRealm(
                realm.where(RealmWordBean::class.java).contains(fieldName, target)
                        .equalTo("fileType", fileType).findAll()
        )
        )
    }

    @JvmStatic
    fun findFolds(
        fieldName: String,
        target: String,
        realm: Realm,
        block: (result: List<RealmFoldBean>) -> Unit
    ) {
        block(realm.copyFromRealm(realm.where(RealmFoldBean::class.java).contains(fieldName, target)
                .findAll()))
    }
}
