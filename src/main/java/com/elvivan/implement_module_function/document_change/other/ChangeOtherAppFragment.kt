/*
 * Runs a document conversion screen: it lists stored output files, lets a member start converting
 * the selected ones, and animates each row's progress bar while the presenter works. Starting a
 * job sets the shared counter IntentParams.queryFaceTaskCode to the number of selected files, and
 * each save or failure lowers it again, never below zero. A slow fake animation runs until
 * onDownloadReady saves the result to Realm and snaps the bar to 10000. setBean must run before a
 * refresh or a start, because both read the lateinit bean.
 */
package com.elvivan.implement_module_function.document_change.other

import app.analytics.EventTracker
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.os.bundleOf
import aop.manager.Permissions
import aspect.TraceAnnotation
import app.lifecycle.PendingBranch as AdapterProvider
import app.lifecycle.CompletedBranch as ExplainPopProvider
import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_function.R
import com.elvivan.implement_module_function.bean.ChangePageBean
import com.elvivan.implement_module_function.databinding.FragmentChangeOtherAppBinding
import com.elvivan.module.common.bean.RealmOutFileBean
import com.elvivan.module.common.bean.RealmWordBean
import dagger.hilt.android.AndroidEntryPoint
import event.MessageEvent
import java.util.Random
import java.util.UUID
import com.lxj.xpopup.XPopup as PopupKit
import app.realm.store.OutFileListener as OutFileCallback
import app.realm.store.RealmHelper as RealmAsync
import app.realm.store.RealmBeanStoreKt.queryOutFiles
import com.smart.adapter.SmartFragmentImpl as BeanReceiver
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as RefreshLoadListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.common.util.navigateFragmentWithBundle
import app.common.util.navigateFragmentAndFinish
import app.navigation.IntentParams
import document.switcher.ClothesListContract
import document.switcher.SwitchPresenter
import app.helper.VipUtils.isVip
import app.route.ext.setGoneIf as gone

@AndroidEntryPoint
class ChangeOtherAppFragment :
        Hilt_ChangeOtherAppFragment<FragmentChangeOtherAppBinding, ClothesListContract.View, SwitchPresenter>(), BeanReceiver<ChangePageBean>,
        ClothesListContract.View {

    private lateinit var bean: ChangePageBean
    private var hasLoaded: Boolean = false
    /**
     * Built with the start button so the adapter can work with it; the adapter also keeps the
     * running progress animators, keyed by row position.
     */
    private val mAdapter by lazy {
        FileOtherAppAdapter(binding.startText)
    }
    private val explainAppPop by lazy {
        ExplainAppPop(this.requireContext())
    }

    /**
     * Snapshot of the rows taken when a conversion starts, so clearing the adapter's selection
     * does not lose the batch.
     */
    private val selectedList = mutableListOf<RealmOutFileBean>()

    @TraceAnnotation
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.img_pop -> {
                PopupKit.Builder(context).asCustom(explainAppPop).show()
            }

            R.id.txt_start -> {
                // Non-members are logged and sent to the member page, and the method returns
                // before anything is converted.
                if (!isVip()) {
                    EventTracker.trackEvent(requireContext(),
                        "vipcenter.open.show",
                        mutableMapOf("source" to "Documentconversion")
                    )
                    navigateFragmentAndFinish(
                        "/common/mine/VipCenterActivity",
                        bundleOf(
                            "orderFrom" to "Documentconversion", "orderFromUM" to "Documentconversion"
                        ),
                        false
                    )
                    return
                }

                // Only start when no conversion is still running
                if (IntentParams.queryFaceTaskCode == 0) {
                    // The snapshot is copied before clearSelection, because clearing first would
                    // leave an empty batch.
                    selectedList.clear()
                    selectedList.addAll(mAdapter.selectedList)
                    mAdapter.clearSelection()
                    startAnim()
                } else {
                    showToast("当前有进行的任务，请稍后")
                }
            }
        }
    }

    @Permissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
    private fun startAnim() {
        // One pending task per file; a start with nothing selected sets the counter to 0, which
        // keeps the next start allowed.
        IntentParams.queryFaceTaskCode = selectedList.size
        binding.startText.gone(true)
        for (selectedBean in selectedList) {
            selectedBean.setShowProgress(1)
            selectedBean.setProgress(0)
            val index = mAdapter.getItemPosition(selectedBean)
            mAdapter.notifyItemChanged(index, "progress")
            // The target is 5000 to 8999 out of 10000 and the duration is 30 to 40 seconds, so the
            // bar stops short of done until the real result arrives.
            animateProgress(
                0,
                5000 + Random().nextInt(4000),
                30000 + Random().nextInt(10000).toLong(),
                index,
                selectedBean
            )
            // Each file is sent to the presenter with the page's conversion type; the result comes
            // back through onDownloadReady or onConvertFailed.
            presenter.convert(selectedBean, bean.file_chang_type)
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        binding.smartRefreshLayout.setOnRefreshListener(object : RefreshLoadListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                reloadData()
                // The refresh is ended right away, without waiting for the asynchronous query in
                // reloadData to answer.
                binding.smartRefreshLayout.finishRefresh()
                binding.smartRefreshLayout.setEnableLoadMore(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }

        })
        with(binding.recyclerView) {
            setAdapter(mAdapter)
        }
    }

    /**
     * Progress runs on a 0 to 10000 scale, and position is the adapter row that gets redrawn with
     * the "progress" payload on every frame.
     */
    fun animateProgress(
        from: Int,
        to: Int,
        duration: Long,
        position: Int,
        realmOutFileBean: RealmOutFileBean
    ) {
        val animator = mAdapter.animators[position]
        // Any animator still running for this row is cancelled first, so the slow animation and
        // the finishing one never both write to the same bean.
        animator?.cancel()
        val animator2 = ValueAnimator.ofInt(from, to)
        animator2.interpolator = LinearInterpolator()
        animator2.duration = duration
        animator2.addUpdateListener { animation: ValueAnimator ->
            val animatedValue = animation.animatedValue as Int
            realmOutFileBean.setProgress(animatedValue)
            // Only a finishing animation ends on exactly 10000; for example, onDownloadReady moves
            // a bar from 6200 to 10000 in 500 ms and then hides it.
            if (animatedValue == 10000) {
                realmOutFileBean.setShowProgress(0)
                realmOutFileBean.setProgress(0)
                // The success path runs only while this screen is resumed and no other task is
                // left; otherwise a MessageEvent(6) is posted.
                if (this.isResumed && IntentParams.queryFaceTaskCode == 0) {
                    showToast("转换成功~")
                    navigateFragmentWithBundle("/common/DocumentChangeActivity", bundleOf("tabPos" to 0))
                } else {
                    postEventBus(MessageEvent(6))
                }
            }
            mAdapter.notifyItemChanged(position, "progress")
        }
        animator2.start()
        val animators = mAdapter.animators
        animators[position] = animator2
    }

    override fun onFirstResume() {
        super.onFirstResume()
        bindClickListeners(binding.imagePop, binding.startText)
    }

    /**
     * Synchronized like onDownloadReady, so two results arriving together do not both change the
     * counter at once.
     */
    @Synchronized
    override fun onConvertFailed(bean: RealmOutFileBean) {
        LogUtils.dTag("转换次数查看", "switchFileFailed")
        IntentParams.queryFaceTaskCode--
        if (IntentParams.queryFaceTaskCode < 0) {
            IntentParams.queryFaceTaskCode = 0
        }
        bean.setShowProgress(0)
        val index = mAdapter.getItemPosition(bean)
        mAdapter.notifyItemChanged(index, "progress")
        showToast(bean.title + "转换失败")
    }

    fun reloadData() {
        // Conversion type 1 asks for stored files of types 1 and 3; any other type asks for type 2
        // only.
        queryOutFiles(object : OutFileCallback {
            override fun onResult(mutableList: List<RealmOutFileBean>) {
                (if (mutableList.isEmpty()) {
                    // With no files the adapter shows the empty layout and the explain icon is
                    // hidden.
                    mAdapter.setEmptyView(R.layout.empty_other_app)
                    binding.imagePop.visibility = View.GONE
                    ExplainPopProvider(mutableList.isEmpty())
                } else {
                    AdapterProvider(mutableList.isEmpty())
                }).otherwise {
                    // The block given to otherwise shows the explain icon and loads the rows into
                    // the adapter.
                    binding.imagePop.visibility = View.VISIBLE
                    mAdapter.setList(mutableList)
                }
                // When the page was opened with a file name, the first row is picked in advance,
                // and the toggle is posted so that it runs after the list has laid out that row.
                if (!bean.fileName.isNullOrEmpty() && mutableList.isNotEmpty()) {
                    selectedList.add(mAdapter.getItem(0))
                    binding.recyclerView.post {
                        toggleStart()
                    }
                }
            }

        }, when (bean.file_chang_type) {
            1 -> arrayOf(1, 3)
            else -> arrayOf(2)
        })

    }

    private fun toggleStart() {
        mAdapter.toggleSelection(mAdapter.getItem(0))
        binding.startText.gone(false)
    }

    override fun setBean(bean: ChangePageBean) {
        this.bean = bean
    }

    /**
     * The first visible resume starts an automatic refresh; later resumes do not reload.
     */
    override fun onResumeVisible() {
        super.onResumeVisible()
        if (!hasLoaded) {
            binding.smartRefreshLayout.autoRefresh()
        }
        hasLoaded = true
    }

    @Synchronized
    override fun onDownloadReady(
        path: String,
        fileName: String,
        bean: RealmOutFileBean
    ) {
        LogUtils.dTag("转换次数查看", "switchFileSuccess")

        // 使用async-callback方法对数据进行异步操作，并设置回调方法。
        RealmAsync.executeTransaction(
            {
                // Each converted file gets a new record keyed by a random UUID, so repeated
                // conversions of the same file never clash.
                val realmWordBean = it.createObject(
                    RealmWordBean::class.java,
                    UUID.randomUUID().toString()
                )
                realmWordBean.title = fileName
                // The type comes from the path's ending: "report.docx" gives 1, ".pdf" gives 2,
                // ".xlsx" gives 3, and anything else gives 4.
                realmWordBean.fileType = when {
                    path.endsWith(".pdf") -> 2
                    path.endsWith(".doc") || path.endsWith(".docx") -> 1
                    path.endsWith(".xls") || path.endsWith(".xlsx") -> 3
                    else -> 4
                }
                realmWordBean.wordPath = path

            },
            {
                LogUtils.dTag("转换文件相关", "转换成功了!!!!!!!!")
                // Runs only after the Realm write succeeds; the counter goes down before the bar
                // finishes, so the animation's check can see zero and open the result page.
                IntentParams.queryFaceTaskCode--
                if (IntentParams.queryFaceTaskCode < 0) {
                    IntentParams.queryFaceTaskCode = 0
                }
                val index = mAdapter.getItemPosition(bean)
                animateProgress(bean.progress, 10000, 500, index, bean)
            },
            {
                // A failed Realm write is handled like a failed conversion: the counter goes down
                // and the row's bar is hidden.
                bean.let { it1 -> onConvertFailed(it1) }
            }
        )
    }
}
