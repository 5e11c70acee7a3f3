/*
 * Callback that receives the detached out-file records a query found.
 */
package app.realm.store

import com.elvivan.module.common.bean.RealmOutFileBean

interface OutFileListener {

    fun onResult(
        realResults: List<RealmOutFileBean>
    )
}
