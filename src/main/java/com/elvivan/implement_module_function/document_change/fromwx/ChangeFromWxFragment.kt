/*
 * Lists files imported from the WX mini program, filtered by the page's conversion type, and lets
 * the user convert a selection while showing a timed progress bar on each row. The popup launches
 * the mini program, and the file list comes back as EventBus code 5. Those files are saved to
 * Realm, re-queried after a second and preselected. Start (VIP only) sets
 * IntentParams.queryFaceTaskCode to the selection size, animates each row and submits it to the
 * presenter. Each onDownloadReady or onConvertFailed callback lowers that counter, and while it is
 * above zero, new imports and starts are refused.
 */
package com.elvivan.implement_module_function.document_change.fromwx

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.os.bundleOf
import aop.manager.Permissions
import aspect.TraceAnnotation
import app.analytics.EventTracker
import app.common.util.navigateFragmentAndFinish
import app.common.util.navigateFragmentWithBundle
import app.navigation.IntentParams
import app.realm.store.OutFileListener
import app.realm.store.RealmHelper.Companion.executeTransaction
import app.realm.store.RealmBeanStoreKt.queryWxOutFiles
import app.realm.store.RealmBeanStoreKt.saveWxOutFile
import app.route.ext.setGoneIf
import app.settings.AppSettings
import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_function.R
import com.elvivan.implement_module_function.bean.ChangePageBean
import com.elvivan.implement_module_function.databinding.EmptyChangeFromwxBinding
import com.elvivan.implement_module_function.databinding.FragmentChangeFromWxBinding
import com.elvivan.implement_module_function.document_change.other.FileOtherAppAdapter
import com.elvivan.module.common.bean.RealmOutFileBean
import com.elvivan.module.common.bean.RealmWordBean
import com.elvivan.module.common.bean.WxFilesBean
import app.lifecycle.ifTrue
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.smart.adapter.SmartFragmentImpl as CameraController
import dagger.hilt.android.AndroidEntryPoint
import document.switcher.ClothesListContract
import document.switcher.SwitchPresenter
import event.MessageEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.Random
import java.util.UUID
import java.util.concurrent.TimeUnit
import com.blankj.utilcode.util.GsonUtils as JsonUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as OnRefreshListener
import lifecycle.LifecycleProvider as ScopeBinder
import toast.ToastUtils2
import wx.WxApiHolder as WxSdk

@AndroidEntryPoint
class ChangeFromWxFragment :
    Hilt_ChangeFromWxFragment<FragmentChangeFromWxBinding, ClothesListContract.View, SwitchPresenter>(),
    CameraController<ChangePageBean>,
    ClothesListContract.View {

    /**
     * Assigned by setBean and read by the popup's request path and by queryOutFileData, so setBean
     * must run before either is used.
     */
    private lateinit var bean: ChangePageBean

    /**
     * Built lazily with the start button; it owns the row selection (selectedList) and one
     * ValueAnimator slot per position (animators).
     */
    private val adapter: FileOtherAppAdapter by lazy {
        FileOtherAppAdapter(binding.startText)
    }


    /**
     * Inflated once and reused as the adapter's empty view whenever a query returns no rows; its
     * button opens the same import popup as img_pop.
     */
    private val emptyBinding: EmptyChangeFromwxBinding by lazy {
        EmptyChangeFromwxBinding.inflate(layoutInflater).apply {
            viewBtnScan.setOnClickListener {
                //新增
                showPopup()
            }
        }
    }

    /**
     * Routes taps on the add image and the start button to onClick.
     */
    override fun onFirstResume() {
        super.onFirstResume()
        bindClickListeners(binding.imagePop, binding.startText)
    }

    /**
     * Set so that messageEventBusMain receives posted MessageEvents.
     */
    override val isEventBusEnabled = true


    /**
     * On confirm, registers with the WX SDK and opens the mini program's select page with a type
     * taken from file_chang_type: 1 gives pdf, 2 gives word, any other value gives excel, e.g.
     * type 2 sends "pages/select/select?type=word".
     */
    private val goWxPopup: GoWxXPopup by lazy {
        GoWxXPopup(requireContext()).apply {
            setListener {

                WxSdk.register(requireActivity().application, "YOUR_WX_APP_ID")

                val iwxapi = WXAPIFactory.createWXAPI(
                    context, "YOUR_WX_APP_ID"
                )

                val req = WXLaunchMiniProgram.Req().apply {
                    userName = "YOUR_MINI_PROGRAM_ID"
                    path =
                        "pages/select/select?type=${
                            when (bean.file_chang_type) {
                                1 -> "pdf"
                                2 -> "word"
                                else -> "excel"
                            }
                        }"
                    miniprogramType = 0
                }
                iwxapi.sendReq(req)
            }

        }
    }

    override fun setBean(bean: ChangePageBean) {
        this.bean = bean
    }

    /**
     * Files queued for conversion, filled either by the post-import preselection or from the
     * adapter's selection when Start is tapped; startAnim walks it.
     */
    private val selectedFiles: MutableList<RealmOutFileBean> = mutableListOf()

    /**
     * URLs from the latest import only; queryOutFileData matches row paths against it to decide
     * which rows to preselect.
     */
    private val importedPaths: MutableList<String> = mutableListOf()


    override fun messageEventBusMain(messageEvent: MessageEvent) {
        // Only code 5, the file list returned from the mini program, is handled; every other code
        // is ignored.
        when (messageEvent.code) {
            5 -> {
                LogUtils.dTag("当前的回调啊", "22222")
                // The payload is expected to be a JSON string shaped like WxFilesBean.
                val data = JsonUtils.fromJson<WxFilesBean>(
                    messageEvent.data as String,
                    object : com.google.gson.reflect.TypeToken<WxFilesBean>() {}.type
                )
                // Each file is stored with a type from its URL suffix: .doc or .docx gives 1, .pdf
                // gives 2, anything else gives 3, so "a.xlsx" is saved as 3.
                data.data.forEach {
                    saveWxOutFile(
                        title = it.name,
                        path = it.url,
                        size = it.size,
                        fileType = when {
                            it.url.endsWith(".doc") || it.url.endsWith(".docx") -> 1
                            it.url.endsWith(".pdf") -> 2
                            else -> 3
                        }
                    )
                }
                importedPaths.clear()
                importedPaths.addAll(data.data.map { it.url })
                LogUtils.dTag("当前的回调啊", "3333")
                showLoadingMessage("正在导入，请稍后~")
                // The count passed on is non-zero whenever the import had files, so the following
                // query preselects them.
                Observable.timer(1L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(ScopeBinder.bind(lifecycleOwner()))
                    .subscribe {
                        // A non-zero count tells queryOutFileData to preselect the imported files
                        // in the fresh query. The 1 s timer gives the saves time to
                        // land before the query runs.
                        queryOutFileData(data.data.size)
                    }

            }
        }
    }

    /**
     * Makes the auto-refresh happen only on the first visible resume; later resumes keep the
     * current list.
     */
    var hasLoadedOnce = false

    override fun onResumeVisible() {
        super.onResumeVisible()
        if (!hasLoadedOnce) {
            binding.smartRefreshLayout.autoRefresh()
        }
        hasLoadedOnce = true
        // Code 1 is a one-shot request to open the import popup; it is reset before showPopup so
        // it fires once.
        if (IntentParams.faceVideoListCode == 1) {
            IntentParams.faceVideoListCode = 0
            showPopup()
        }
        LogUtils.dTag("什么鬼问题啊", "onVisible")
    }

    override fun onViewReady() {
        super.onViewReady()


        // A manual pull reloads with count 0, so nothing is preselected. The refresh indicator is
        // closed at once because the result arrives through the listener callback.
        binding.smartRefreshLayout.setOnRefreshListener(object :
            OnRefreshListener {

            override fun onRefresh(refreshLayout: RefreshLayout) {
                queryOutFileData(0)
                binding.smartRefreshLayout.finishRefresh()
                binding.smartRefreshLayout.setEnableLoadMore(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }

        })

        binding.recyclerView.adapter = adapter

    }


    /**
     * Records the converted file as a new RealmWordBean keyed by a random UUID. Its type comes
     * from the suffix: doc/docx 1, pdf 2, xls/xlsx 3, else 4. On success the task counter drops
     * (never below 0) and the row animates from its current progress to 10000 in 500 ms. The error
     * path drops it through onConvertFailed instead.
     */
    @Synchronized
    override fun onDownloadReady(path: String, fileName: String, bean: RealmOutFileBean) {
        executeTransaction(transaction = {
            it.createObject(
                RealmWordBean::class.java,
                UUID.randomUUID().toString()
            ).apply {
                title = fileName
                fileType =
                    when {
                        path.endsWith(".doc") || path.endsWith(".docx") -> 1
                        path.endsWith(".pdf") -> 2
                        (path.endsWith(".xls") || path.endsWith(".xlsx")) -> 3
                        else -> 4
                    }
                wordPath = path
            }
        }, onSuccess = {
            IntentParams.queryFaceTaskCode -= 1;
            if (IntentParams.queryFaceTaskCode < 0) {
                IntentParams.queryFaceTaskCode = 0
            }
            val pos = adapter.getItemPosition(bean)
            animateProgress(bean.progress, 10000, 500, pos, bean)

        }, onError = {
            onConvertFailed(bean)
        })
    }

    /**
     * Decrements the shared task counter, clamped at 0, hides the row's progress via a "progress"
     * payload refresh and shows a failure toast naming the file.
     */
    @Synchronized
    override fun onConvertFailed(bean: RealmOutFileBean) {
        IntentParams.queryFaceTaskCode -= 1
        if (IntentParams.queryFaceTaskCode < 0) {
            IntentParams.queryFaceTaskCode = 0
        }
        bean.showProgress = 0
        adapter.notifyItemChanged(adapter.getItemPosition(bean), "progress")
        ToastUtils2.show("${bean.title}转换失败")
        LogUtils.dTag("失败了呢", bean.title, adapter.getItemPosition(bean))
    }


    /**
     * Opens the import popup only when no conversion is counted as running. It clears both
     * selections first, and since the adapter's selection is then empty, the start button is
     * hidden.
     */
    fun showPopup() {
        if (IntentParams.queryFaceTaskCode == 0) {
            selectedFiles.clear()
            adapter.clearSelection()
            binding.startText.setGoneIf(adapter.selectedList.size <= 0)
            XPopup.Builder(context).asCustom(goWxPopup).show()
        } else {
            ToastUtils2.show("当前有进行的任务，请稍后")
        }
    }


    /**
     * Animates progress linearly from i to i1 over watchingTime ms, writing each frame into the
     * bean and refreshing the row. Any animator already stored for that position is cancelled
     * first, so a row has one live animation. Only a value of exactly 10000 counts as done:
     * progress resets and, if resumed with no tasks left, it toasts and opens
     * DocumentChangeActivity on tab 0; otherwise it posts event 6.
     */
    private fun animateProgress(
        i: Int,
        i1: Int,
        watchingTime: Long,
        position: Int,
        realmOutFileBean: RealmOutFileBean
    ) {
        val animator = (adapter.animators[position])
        animator?.cancel()
        ValueAnimator.ofInt(i, i1).apply {
            interpolator = LinearInterpolator()
            duration = watchingTime
            addUpdateListener {
                val animatedValue = it.animatedValue as Int
                realmOutFileBean.progress = animatedValue

                if (animatedValue == 10000) {
                    realmOutFileBean.showProgress = 0
                    realmOutFileBean.progress = 0
                    if (isResumed && IntentParams.queryFaceTaskCode == 0) {
                        ToastUtils2.show("转换成功~")
                        this@ChangeFromWxFragment.navigateFragmentWithBundle(
                            "/common/DocumentChangeActivity",
                            bundleOf(
                                "tabPos" to 0
                            )
                        )
                    } else {
                        postEventBus(MessageEvent(6))
                    }
                }
                adapter.notifyItemChanged(position, "progress")
            }
            start()
            adapter.animators[position] = this
        }
    }

    /**
     * cur non-zero means preselect the rows whose path is in importedPaths. Type 1 queries stored
     * types 1 and 3; every other type queries 2, matching the suffix codes used when saving.
     */
    private fun queryOutFileData(cur: Int) {
        queryWxOutFiles(object : OutFileListener {
            override fun onResult(mutableList: List<RealmOutFileBean>) {
                LogUtils.dTag("当前的回调啊", "4444", mutableList.isEmpty())
                ifTrue(mutableList.isEmpty()) {
                    adapter.setEmptyView(emptyBinding.root)
                    binding.imagePop.visibility = View.GONE
                }.otherwise {
                    binding.imagePop.visibility = View.VISIBLE
                    adapter.setList(mutableList)
                }
                if (cur != 0) {
                    showLoading()
                    // Selection is applied 800 ms after the list is set; each matching row is
                    // added to selectedFiles and toggled in the adapter, then the start button is
                    // shown.
                    binding.recyclerView.postDelayed({
                        for (file in mutableList.filter { it.path in importedPaths }) {
                            selectedFiles.add(file)
                            adapter.toggleSelection(file)
                        }
                        binding.startText.setGoneIf(false)
                    }, 800)

                }
            }

        }, if (bean.file_chang_type == 1) arrayOf(1, 3) else arrayOf(2))

    }


    @Permissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
    private fun startAnim() {
        // The counter starts at the number of files, and each success or failure callback lowers
        // it by one, so it reaches 0 only after every file has reported.
        IntentParams.queryFaceTaskCode = selectedFiles.size
        binding.startText.setGoneIf(true)
        selectedFiles.forEach {
            it.showProgress = 1
            it.progress = 0
            val position = adapter.getItemPosition(it)
            adapter.notifyItemChanged(position, "progress")

            // Target is 5000 to 8999 over 30000 to 39999 ms, so this first animation never reaches
            // 10000; completion comes only from the 500 ms run in onDownloadReady.
            animateProgress(0, Random().nextInt(4000) + 5000, (30000 + Random().nextInt(10000)).toLong(), position, it)

            // The real conversion is submitted after the row animation starts; its result returns
            // through onDownloadReady or onConvertFailed.
            presenter.submitConvert(it, it.path, bean.file_chang_type)

        }
    }

    @TraceAnnotation
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.img_pop -> {
                //新增
                showPopup()
            }
            R.id.txt_start -> {

                // Non-VIP users are tracked and sent to the VIP center without finishing this
                // screen; the return leaves the current selection untouched.
                if (!AppSettings.isVip) {
                    EventTracker.trackEvent(
                        requireContext(),
                        "vipcenter.open.show",
                        mapOf("source" to "Documentconversion")
                    )
                    navigateFragmentAndFinish(
                        routePath = "/common/mine/VipCenterActivity",
                        bundle = bundleOf("orderFrom" to "Documentconversion", "orderFromUM" to "Documentconversion"),
                        shouldFinish = false
                    )
                    return
                }

                // The adapter's selection is copied into selectedFiles before the adapter clears
                // it, and startAnim then works from that copy.
                if (IntentParams.queryFaceTaskCode == 0) {
                    selectedFiles.clear()
                    selectedFiles.addAll(adapter.selectedList)
                    adapter.clearSelection()
                    startAnim()
                } else {
                    ToastUtils2.show("当前有进行的任务，请稍后")
                }

            }
        }
    }
}
