/*
 * Stores file records in Realm as RealmOutFileBean rows, with a fromWx flag of 1 for Wx files and
 * 0 for local ones, and reads them back. Saves and touches go through
 * RealmTransactions.executeAsync, which takes a write block and a completion block. Queries run
 * synchronously inside executeTransaction on the shared RealmTransactions instance. They pass
 * detached copies, newest updateTime first, to an OutFileListCallback, so rows stamped by
 * touchFile move to the top.
 */
package app.db.realm

import annotations.Background
import app.model.ClothesListPresenter as SuccessCallback
import com.elvivan.module.common.bean.RealmOutFileBean
import io.realm.Realm
import io.realm.Sort
import java.util.UUID

/**
 * 文件记录相关操作
 */
object FileWriterHelper {

    /**
     * 保存文件
     */
    @JvmStatic
    @Background
    fun saveFile(title: String, path: String, size: String, fileType: Int) {
        // The first block writes the row inside the async transaction; the second is the
        // completion block, which does nothing here.
        RealmTransactions.executeAsync({
            insertFile(title, path, fileType, size, it)
        }, { doNothing() })
    }

    /**
     * 保存微信文件
     */
    @JvmStatic
    @Background
    fun saveWxFile(title: String, path: String, size: String, fileType: Int) {
        RealmTransactions.executeAsync({
            insertWxFile(title, path, fileType, size, it)
        }, { noOp() })
    }

    /**
     * 查询文件列表
     */
    @JvmStatic
    @Background
    fun queryLocalFiles(listener: OutFileListCallback, extension: Array<Int>? = null) {
        // The query runs synchronously on the shared Realm, so listener.onLoaded is called before
        // this method returns.
        RealmTransactions.getInstance().realm.executeTransaction { realm ->
            findLocalFiles(listener, extension, realm)
        }
    }

    /**
     * 查询微信文件列表
     */
    @JvmStatic
    @Background
    fun queryWxFiles(listener: OutFileListCallback, extension: Array<Int>? = null) {
        RealmTransactions.getInstance().realm.executeTransaction { realm ->
            findWxFiles(listener, extension, realm)
        }
    }

    /**
     * 文件最近访问，用于排序
     */
    @JvmStatic
    @Background
    fun touchFile(id: String, listener: SuccessCallback) {
        // The second block is the completion callback, and it is the only place listener.success()
        // is invoked.
        RealmTransactions.executeAsync({ realm ->
            updateTimeById(id, realm)
        }, {
            notifySuccess(listener)
        })
    }

    private fun notifySuccess(listener: SuccessCallback) {
        listener.success()
    }

    private fun doNothing() {
    }

    private fun noOp() {
    }

    /**
     * Sets the row whose id matches to the current time in milliseconds, which both list queries
     * sort on in descending order.
     */
    private fun updateTimeById(id: String, realm: Realm) {
        val query = realm.where(RealmOutFileBean::class.java)
        query.equalTo("id", id)
        val bean = query.findFirst()
        bean?.updateTime = System.currentTimeMillis()
        realm.insertOrUpdate(bean)
    }

    private fun findWxFiles(listener: OutFileListCallback, extension: Array<Int>?, realm: Realm) {
        val query = realm.where(RealmOutFileBean::class.java)
        // A null or empty extension array applies no type filter, so every file type matching the
        // fromWx flag is returned.
        if (!extension.isNullOrEmpty()) {
            query.`in`("fileType", extension)
        }
        // A value of 1 matches rows written by insertWxFile; findLocalFiles matches 0 instead.
        query.equalTo("fromWx", Integer.parseInt("1"))
        query.sort("updateTime", Sort.DESCENDING)
        // copyFromRealm gives unmanaged objects, so the listener can keep using the list after the
        // transaction ends.
        listener.onLoaded(realm.copyFromRealm(query.findAll()))
    }

    private fun findLocalFiles(listener: OutFileListCallback, extension: Array<Int>?, realm: Realm) {
        val query = realm.where(RealmOutFileBean::class.java)
        if (!extension.isNullOrEmpty()) {
            query.`in`("fileType", extension)
        }
        query.equalTo("fromWx", Integer.parseInt("0"))
        query.sort("updateTime", Sort.DESCENDING)
        listener.onLoaded(realm.copyFromRealm(query.findAll()))
    }

    /**
     * The primary key is a fresh random UUID, so saving the same path twice creates two rows;
     * fromWx is not set, so it keeps the field's default.
     */
    private fun insertFile(title: String, path: String, fileType: Int, size: String, realm: Realm) {
        realm.createObject(RealmOutFileBean::class.java, UUID.randomUUID().toString()).apply {
            this.title = title
            this.path = path
            this.fileType = fileType
            this.size = size
        }
    }

    private fun insertWxFile(title: String, path: String, fileType: Int, size: String, realm: Realm) {
        realm.createObject(RealmOutFileBean::class.java, UUID.randomUUID().toString()).apply {
            this.title = title
            this.path = path
            this.fileType = fileType
            // The query methods use this flag to keep Wx rows apart from local ones.
            this.fromWx = 1
            this.size = size
        }
    }
}
