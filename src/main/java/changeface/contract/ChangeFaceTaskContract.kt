/*
 * Pairs a task presenter with the view it drives. The presenter, typed to View2, takes upload,
 * load, paging, save, export, delete and cancel requests. It answers through the view's loading,
 * toast, list, empty, progress and result callbacks. The view also exposes an Activity, which
 * gives the presenter a platform context.
 */
package changeface.contract

import android.app.Activity
import com.elvivan.module.common.bean.ChangeFaceTaskBean
import com.elvivan.module.common.bean.CheckMemberBean
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import java.io.File
import mvp.base.MvpPresenter
import mvp.base.MvpView

class ChangeFaceTaskContract {

    interface Presenter: MvpPresenter<View2> {
        /**
         * The url and type lists are separate parameters, so nothing here keeps their sizes equal;
         * batch and orderId may be null.
         */
        fun uploadImages(urls: MutableList<String>, type: MutableList<String>, batch: String?, orderId: String?)
        fun cancelTask()
        fun loadTask(postId: String?)
        fun saveTaskFile(stateId: Long, step: Int, dir: File)
        fun deleteTask(stepId: String?)
        fun submitTask(stateId: String?, type: String?)
        fun queryTaskStatus(step: Int, stepId: Int, stepTag: String)
        fun downloadResult(assetId: File?)
        fun uploadFile(file: File?, index: Long)
        fun updateTask(batch: Int, item: ReloadingBean)
        fun loadTaskPage(cursor: Int, version: Long, type: Int, state: Long)
        fun loadFilteredTaskPage(pid: Long, page: Int, length: Int, categoryTop: Long, categoryMix: Int)
        fun loadTaskDetail(start: Long, end: Long, type: Int, next: Int)
        fun loadTaskList(resultId: Long, cursor: Int, type: Int)
        fun loadMore()
        fun exportTask(uid: String, type: String, dir: File)
        fun saveTaskResult(stateId: Long, dir: File?)
    }

    interface View2: MvpView {
        fun showLoading()
        fun hideLoading()
        fun showSavedFile(result: String?, file: File)
        fun showToast(msg: String?)
        /**
         * The item list may be null, so a view must cope with a null list next to the two Boolean
         * flags.
         */
        fun showTaskItems(item: MutableList<ReloadingMultitypeBean>?, item2: Boolean, item3: Boolean)
        fun showEmptyView()
        fun showRefreshing()
        fun showFile(file: File)
        fun showEmptyState()
        fun showTaskId(taskId: String)
        fun showTaskResult(data: ChangeFaceTaskBean?)
        fun showProgress(item: Int)
        fun showCompleted()
        val activity: Activity
        @Throws(NoSuchMethodException::class)
        fun showMemberCheck(data: CheckMemberBean?)
    }
}
