/*
 * Lists converted documents for one conversion page type and lets the user share them or start a
 * new capture. setBean must supply the ChangePageBean before any load, because loadFiles, the
 * empty view and goCarm all read bean.file_chang_type. A load happens on the first visible resume
 * through pull-to-refresh, on later resumes, and when an event with code 6 arrives. Each load
 * queries RealmWordBean rows newest first, copies them out of Realm and hands them to
 * FileFinishAdapter. A tap on a row's share icon goes through share to shareWithPermission, which
 * checks the file size before passing the path to ConvertHelper.shareFile.
 */
package com.elvivan.implement_module_function.document_change.finish

import android.Manifest
import android.content.Context
import androidx.core.os.bundleOf
import aop.manager.Permissions
import aspect.TraceAnnotation
import com.blankj.utilcode.util.ToastUtils
import com.elvivan.implement_module_function.R
import com.elvivan.implement_module_function.bean.ChangePageBean
import com.elvivan.implement_module_function.databinding.EmptyChangeFinishBinding
import com.elvivan.implement_module_function.databinding.FragmentChangeFinishBinding
import com.elvivan.module.common.bean.RealmWordBean
import com.smart.adapter.SmartFragmentImpl as CameraController
import app.realm.store.RealmHelper
import event.MessageEvent
import app.util.FileHashUtils
import io.realm.Sort
import me.charity.core.base.fragment.BaseBindingFragment
import app.common.util.navigateFragmentTo
import app.common.util.navigateFragmentWithBundle
import app.navigation.IntentParams
import app.helper.ConvertHelper
import toast.ToastUtils2
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class ChangeFinishFragment : BaseBindingFragment<FragmentChangeFinishBinding>(),
    CameraController<ChangePageBean> {

    override fun onFirstResume() {
        super.onFirstResume()
    }

    /**
     * Created on first access in onViewReady. The child click listener reacts only to the share
     * icon id, which the adapter registers as clickable in its init block.
     */
    private val fileAdapter: FileFinishAdapter by lazy {
        FileFinishAdapter().also {
            it.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.image_share) {
                    share(requireContext(), it.getItem(position).wordPath)
                }
            }
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        // Only refresh is handled. finishRefresh can follow loadFiles directly because
        // executeTransaction runs synchronously on the calling thread.
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadFiles()
                binding.smartRefreshLayout.finishRefresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Not used
            }
        })
        binding.recyclerView.adapter = fileAdapter
    }

    /**
     * Inflated lazily on the first loadFiles call, so bean must already be set by then. The title
     * picks the target format from file_chang_type, and any value other than 1 to 3 falls to the
     * PPT title.
     */
    private val emptyBinding: EmptyChangeFinishBinding by lazy {
        EmptyChangeFinishBinding.inflate(layoutInflater).apply {

            txtTitle.text = when (bean.file_chang_type) {
                1 -> "拍摄文件转PDF"
                2 -> "拍摄文件转Word"
                3 -> "拍摄文件转Excel"
                else -> "拍摄文件转PPT"
            }

            viewBtnBg.setOnClickListener {
                goCarm()
            }

            viewBtnWx.setOnClickListener {
                IntentParams.faceVideoListCode = 1
                this@ChangeFinishFragment.navigateFragmentWithBundle(
                    "/common/DocumentChangeActivity",
                    bundleOf("tabPos" to 1)
                )
            }
        }
    }

    /**
     * Stays false until the first onResumeVisible and decides between autoRefresh and a direct
     * loadFiles call.
     */
    private var hasLoaded = false

    /**
     * The first visible resume starts loading through smartRefreshLayout.autoRefresh(), whose
     * listener calls loadFiles; later resumes call loadFiles directly.
     */
    override fun onResumeVisible() {
        super.onResumeVisible()
        if (!hasLoaded) {
            binding.smartRefreshLayout.autoRefresh()
        } else {
            loadFiles()
        }

        hasLoaded = true
    }

    private fun loadFiles() {
        // copyFromRealm detaches the query results, so the adapter holds plain objects that no
        // longer depend on the open Realm instance.
        RealmHelper.getInstance().realm.executeTransaction {
            val realmResults = it.where(RealmWordBean::class.java)
                .sort("updateTime", Sort.DESCENDING)
                .equalTo(
                    "fileType",
                    // Page types 1 and 2 are stored under the other one's file type
                    when (bean.file_chang_type) {
                        // For example, page type 1, whose title is PDF, queries fileType 2, and
                        // the adapter draws fileType 2 with the PDF icon.
                        1 -> 2
                        2 -> 1
                        else -> bean.file_chang_type
                    }
                )
                .findAll()

            val result = it.copyFromRealm(realmResults)
            fileAdapter.setList(result)
            // The empty view is set again after each list update and is shown whenever the query
            // returns no rows.
            fileAdapter.setEmptyView(emptyBinding.root)
        }
    }

    /**
     * Reading this before setBean runs throws UninitializedPropertyAccessException.
     */
    private lateinit var bean: ChangePageBean

    override fun setBean(bean: ChangePageBean) {
        this.bean = bean
    }

    override val isEventBusEnabled: Boolean = true

    override fun messageEventBusMain(messageEvent: MessageEvent) {
        super.messageEventBusMain(messageEvent)
        // Events with any other code are only passed to super.
        if (messageEvent.code == 6) {
            loadFiles()
        }
    }

    // Sharing goes through the permission check first
    @TraceAnnotation
    fun share(context: Context, path: String) {
        shareWithPermission(context, path)
    }

    @Permissions(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )
    /**
     * Navigation happens only while IntentParams.queryFaceTaskCode is 0; otherwise a toast says a
     * file is being converted. The camera route gets tabPos 7 for type 1, tabPos 8 for type 3, no
     * bundle for type 4, and tabPos 6 for any other type, including 2.
     */
    private fun goCarm() {
        if (IntentParams.queryFaceTaskCode == 0) {
            when (bean.file_chang_type) {

                4 -> {
                    navigateFragmentTo(
                        "/camera/CameraExActivity"
                    )
                }

                1 -> {
                    navigateFragmentWithBundle(
                        "/camera/CameraExActivity",
                        bundleOf("tabPos" to 7)
                    )
                }

                3 -> {
                    navigateFragmentWithBundle(
                        "/camera/CameraExActivity",
                        bundleOf("tabPos" to 8)
                    )
                }

                else -> {
                    navigateFragmentWithBundle(
                        "/camera/CameraExActivity",
                        bundleOf("tabPos" to 6)
                    )
                }
            }
        } else {
            ToastUtils2.showMessage("有文件正在转换，请稍后")
        }
    }

    @Permissions(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )
    fun shareWithPermission(context: Context, path: String) {
        // A size of zero or less from FileHashUtils.getFileSize stops the share and shows a
        // read-failure toast instead.
        if (FileHashUtils.getFileSize(path) <= 0L) {
            ToastUtils.showShort("数据读取失败，请稍后重试")
            return
        }

        ConvertHelper.shareFile(requireActivity(), path, null)
    }
}
