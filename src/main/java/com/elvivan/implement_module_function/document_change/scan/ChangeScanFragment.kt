/*
 * Shows the top-level saved documents and folders from a Realm store in a list and sends each tap
 * to the matching screen, camera or folder popup. setBean must supply the ChangePageBean before
 * the empty view is built or a capture starts. On the first visible resume, autoRefresh fires the
 * pull-to-refresh listener set in onFirstResume; later resumes call reloadFolders directly.
 * reloadFolders replaces the shared folders list, which is what the adapter shows and what click
 * handlers index by position. Rename and delete both end by calling reloadFolders again.
 */
package com.elvivan.implement_module_function.document_change.scan

import android.Manifest
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import aop.manager.Permissions
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_function.bean.ChangePageBean
import com.elvivan.implement_module_function.databinding.EmptyChangeScanBinding
import com.elvivan.implement_module_function.databinding.FragmentChangeScanBinding
import com.elvivan.module.common.R
import com.elvivan.module.common.adapter.DocumentAdapter
import com.elvivan.module.common.bean.RealmFileBean
import com.elvivan.module.common.bean.RealmFoldBean
import com.elvivan.module.common.widget.dialog.FoldOperationXPopup
import com.elvivan.module.common.widget.dialog.MessageXPopup
import com.elvivan.module.common.widget.dialog.RenameFolderXPopup
import app.navigation.IntentParams
import com.smart.adapter.SmartFragmentImpl as CameraController
import app.realm.store.RealmHelper
import app.route.ext.setGoneIf
import io.realm.Sort
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as OnRefreshListener
import me.charity.core.base.fragment.BaseBindingFragment
import app.common.util.navigateFragmentTo
import app.common.util.navigateFragmentWithBundle
import app.common.util.navigateFromView
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import toast.ToastUtils2

class ChangeScanFragment : BaseBindingFragment<FragmentChangeScanBinding>(), CameraController<ChangePageBean> {
    /**
     * False until the first onResumeVisible finishes, and chooses between an animated autoRefresh
     * and a plain reload.
     */
    private var hasResumed = false
    /**
     * Set only through setBean. Reading it earlier, in emptyBinding or goCarm, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bean: ChangePageBean

    /**
     * Built lazily, so the title comes from file_chang_type at first use and does not change if
     * setBean is called again. Types 1 to 3 get their own titles, and any other value, 0 and 4
     * included, gets the PPT title.
     */
    private val emptyBinding: EmptyChangeScanBinding by lazy {
        EmptyChangeScanBinding.inflate(layoutInflater).apply {
            txtTitle.text = when(bean.file_chang_type) {
                1 -> "拍摄文件转PDF"
                2 -> "拍摄文件转Word"
                3 -> "拍摄文件转Excel"
                else -> "拍摄文件转PPT"
            }
            // The empty view's scan button goes through the same busy check and routing as
            // imagePop.
            viewBtnScan.setOnClickListener { goCarm() }
        }
    }

    /**-------------------------------文件操作弹窗---------------------------**/
    private val foldOperationPopup: FoldOperationXPopup by lazy {
        // Created once and reused. The listener gets an action type and a folder id. Type 0 opens
        // copy/move with that id as both origin and current, type 1 renames, and any other type
        // deletes. Rename and delete use path!!, which throws on a null id.
        FoldOperationXPopup(requireContext()).apply {
            setListener { type, path ->
                when (type) {
                    0 -> {
                        val bundle = Bundle()
                        bundle.putBoolean("isRoot", true)
                        bundle.putString("originId", path)
                        bundle.putString("currentId", path)
                        navigateFromView("/common/document/CopyMoveActivity", bundle)
                    }
                    1 -> showRenamePopup(path!!)
                    else -> showDeleteConfirmPopup(path!!)
                }
            }
        }
    }
    /**
     * Kept after the first rename, so its reload listener is attached only once.
     */
    private var renameFolderPopup: RenameFolderXPopup? = null
    private val adapter: DocumentAdapter by lazy { DocumentAdapter(requireActivity()) }
    /**
     * Shared list that backs the adapter. Click handlers index into it by adapter position, so it
     * must only be replaced together with adapter.setList.
     */
    private val folders: MutableList<RealmFoldBean> by lazy { mutableListOf() }

    override fun onFirstResume() {
        super.onFirstResume()
        // finishRefresh runs right after reloadFolders starts its async transaction, so the
        // spinner stops before the new data arrives.
        binding.smartRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                reloadFolders()
                binding.smartRefreshLayout.finishRefresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {}
        })
        setupRecycler()
        binding.imagePop.setOnClickListener { goCarm() }
    }

    /**
     * 异步删除文件夹
     */
    private fun deleteFolderAsync(id: String) {
        // Deletes the row whose id matches in an async transaction. The !! throws inside the
        // transaction if no row matches. On success the reload is posted to the UI thread because
        // it touches the adapter and views.
        RealmHelper.executeAsync(
            transaction = { realm ->
                val bean = realm.where(RealmFoldBean::class.java).equalTo("id", id).findFirst()
                bean!!.deleteFromRealm()
            },
            onSuccess = {
                ThreadUtils.runOnUiThread { reloadFolders() }
            }
        )
    }

    /**
     * path is the folder id from the operation popup. Only the confirm callback is wired, and it
     * starts the async delete.
     */
    private fun showDeleteConfirmPopup(path: String) {
        val popVerify = MessageXPopup(requireContext())
        popVerify.setContents("提示", "删除文件夹将同时删除文件夹内的所有文档。您确定要删除吗？", "取消", "确定")
        popVerify.setOnMessageClickListener { deleteFolderAsync(path) }
        val builder1 = XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
        builder1.asCustom(popVerify).show()
    }

    /**
     * 重命名文件夹
     */
    private fun showRenamePopup(path: String) {
        // The popup is cached, so setFoldId must run on every call to point it at the current
        // folder.
        if (renameFolderPopup == null) {
            renameFolderPopup = RenameFolderXPopup(requireContext())
            renameFolderPopup!!.setOnMessageClickListener { reloadFolders() }
        }
        renameFolderPopup?.setFoldId(path)
        val builder1 = XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
        builder1.asCustom(renameFolderPopup).show()
    }

    /**
     * 设置适配器
     */
    private fun setupRecycler() {
        binding.fileList.layoutManager = LinearLayoutManager(requireContext())
        binding.fileList.adapter = adapter
        // All child clicks, whole-row taps included, come through this one handler.
        adapter.setOnItemChildClickListener { _, view, position: Int ->
            if (IntentParams.queryFaceTaskCode != 0) {
                ToastUtils2.show("有文件正在转换，请稍后")
                return@setOnItemChildClickListener
            }
            LogUtils.dTag("文件页面点击事件", "0000")
            // Position matches folders because reloadFolders passes this same list to setList.
            val bean = folders.get(position)
            // View ids are checked first: the convert area, then the fold menu, then the check
            // box. Only if none match is the tap handled as a whole-row tap.
            if (view.id == R.id.cons_change) {
                LogUtils.dTag("文件页面点击事件", "1111")
                // 点击文件转换
                navigateFragmentTo("/common/DocumentResultsActivity")
            } else if (view.id == R.id.view_check_fold) {
                LogUtils.dTag("文件页面点击事件", "2222")
                // 点击文件夹操作
                showFoldOperation(position)
            } else if (view.id == R.id.view_check) {
                LogUtils.dTag("文件页面点击事件", "3333")
                val bundle = Bundle()
                bundle.putString("currentId", bean.id)
                bundle.putString("foldId", "")
                navigateFragmentWithBundle("/common/document/ActivityDocumentSelect", bundle)
            } else {
                // 点击整个item，进入文件夹或文件预览
                if (bean.folderType == 2) {
                    LogUtils.dTag("文件页面点击事件", "4444")
                    val bundle = Bundle()
                    bundle.putString("foldId", bean.id)
                    navigateFragmentWithBundle("/autocount/CountResultActivity2", bundle)
                } else if (bean.folderType == 3) { //面积测量
                    LogUtils.dTag("文件页面点击事件", "5555")
                    val bundle = Bundle()
                    // Types 3 and 4 read the first image cast to RealmFileBean, so an item with an
                    // empty images list throws here.
                    bundle.putString("origin_image",
                        (bean.images[0] as RealmFileBean).originalImage
                    )
                    bundle.putString(
                        "result_image",
                        (bean.images[0] as RealmFileBean).image
                    )
                    bundle.putString("result",
                        (bean.images[0] as RealmFileBean).contentStr
                    )
                    navigateFragmentWithBundle("/measure/AreaPhotoResultActivity", bundle)
                } else if (bean.folderType == 7) {
                    LogUtils.dTag("文件页面点击事件", "6666")
                    val bundle = Bundle()
                    bundle.putString("currentId", bean.id)
                    navigateFragmentWithBundle("/operation/OperationToExcelResultActivity", bundle)
                } else if (bean.folderType == 4) {
                    LogUtils.dTag("文件页面点击事件", "7777")
                    val bundle = Bundle()
                    bundle.putString("imagePath",
                        (bean.images[0] as RealmFileBean).originalImage
                    )
                    // contentStr must parse as a number, for example "1.75" becomes 1.75. Any
                    // other text throws NumberFormatException.
                    bundle.putDouble("height",
                        (bean.images[0] as RealmFileBean).contentStr.toDouble()
                    )
                    bundle.putString("foldId", bean.id)
                    navigateFragmentWithBundle("/measure/CameraMeasureResultActivity", bundle)
                } else if (!bean.isFolder) {
                    LogUtils.dTag("文件页面点击事件", "88888")
                    //文档查看
                    val bundle = Bundle()
                    bundle.putString("currentId", bean.id)
                    navigateFragmentWithBundle("/common/document/DocumentDetailActivity", bundle)
                } else {
                    LogUtils.dTag("文件页面点击事件", "9999")
                    //文件夹查看
                    val bundle = Bundle()
                    bundle.putString("currentId", bean.id)
                    // With a title of "A", the heading reads "当前位置：所有文档/A".
                    bundle.putString("title", "当前位置：所有文档/" + bean.title)
                    navigateFragmentWithBundle("/common/document/DocumentInnerActivity", bundle)
                }
            }
        }
    }

    /**
     * Loads the item at currentFoldIndex into the shared popup before showing it, so the popup's
     * callbacks act on that item's id.
     */
    private fun showFoldOperation(currentFoldIndex: Int) {
        foldOperationPopup.setContentData(folders[currentFoldIndex])
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .asCustom(foldOperationPopup).show()
    }


    private fun reloadFolders() {
        // The query fills a local list inside the transaction, and the shared list is replaced
        // only once the transaction succeeds. Top-level items only, with folderId empty:
        // folders come first, then files, each newest first by updateTime. copyFromRealm detaches
        // them so they can be read after the transaction ends.
        val loaded = mutableListOf<RealmFoldBean>()
        // On success, the empty view is set before setList, so an empty result shows the scan
        // prompt, and imagePop is hidden while the list is empty. On error, the empty view is set
        // but the old list stays in the adapter.
        RealmHelper.executeAsyncWithError(
            transaction = { realm ->
                val foldResults =
                    realm.where(RealmFoldBean::class.java).equalTo("folderId", "")
                        .equalTo("isFolder", true)
                        .sort("updateTime", Sort.DESCENDING).findAll()
                val fileResults =
                    realm.where(RealmFoldBean::class.java).equalTo("folderId", "")
                        .equalTo("isFolder", false)
                        .sort("updateTime", Sort.DESCENDING).findAll()
                loaded.addAll(realm.copyFromRealm(foldResults))
                loaded.addAll(realm.copyFromRealm(fileResults))
            },
            onSuccess = {
                folders.clear()
                folders.addAll(loaded)
                adapter.setEmptyView(emptyBinding.root)
                adapter.setList(folders)
                binding.imagePop.setGoneIf(folders.size == 0)
            },
            onError = {
                adapter.setEmptyView(emptyBinding.root)
            }
        )
    }

    @Permissions(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    private fun goCarm() {
        // Same busy guard as the list clicks: no capture screen opens while queryFaceTaskCode is
        // nonzero.
        if (IntentParams.queryFaceTaskCode != 0) {
            ToastUtils2.show("有文件正在转换，请稍后")
        } else {
            //跳转到扫描
            if (bean.file_chang_type == 4) {
                // Type 4 opens the camera with no tabPos argument.
                navigateFragmentTo("/camera/CameraExActivity")
            } else {
                // Maps the change type to a camera tab: 0 gives 6, 1 gives 7, 3 gives 8. Type 2
                // and any other unlisted value fall back to 6.
                val bundle = bundleOf(
                    "tabPos" to
                            when(bean.file_chang_type) {
                                0 -> 6
                                1 -> 7
                                3 -> 8
                                else ->6
                            }
                )
                navigateFragmentWithBundle("/camera/CameraExActivity", bundle)
            }
        }
    }

    override fun setBean(bean: ChangePageBean) {
        this.bean = bean
    }

    /**
     * The first branch depends on the refresh listener from onFirstResume already being set, since
     * autoRefresh only starts the animation and fires that listener.
     */
    override fun onResumeVisible() {
        super.onResumeVisible()
        if (!hasResumed) {
            binding.smartRefreshLayout.autoRefresh()
        } else {
            reloadFolders()
        }
        // Set after either branch, so every later resume reloads without the refresh animation.
        hasResumed = true
    }
}
