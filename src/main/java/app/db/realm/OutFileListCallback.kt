/*
 * Receives the detached file rows from FileWriterHelper's list queries.
 */
package app.db.realm

import com.elvivan.module.common.bean.RealmOutFileBean

/**
 * 查询回调
 */
interface OutFileListCallback {
    fun onLoaded(list: List<RealmOutFileBean>)
}
