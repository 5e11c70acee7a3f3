/*
 * Backs a paged preview list whose rows are video previews, picture previews or draw ads, picked
 * from each item's dataType. Video and picture rows share one nested face adapter, built at
 * construction from stored image files, with an add tile at position 0. A tap on the start button
 * first passes the verifying, making and removing checks, then acts on api_type: it reports a
 * chosen face, starts a single-template swap, opens the multi-face popup, or calls the type 3 or 4
 * listener. The host sets the listeners, pushes state through setMaking, setVerifying and
 * onFaceFileChanged, and playback is prepared on attach and released on detach.
 */
package com.elvivan.implement_module_function.reloading.common.adapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.route.ext.loadWebp
import app.route.ext.removeFromParent
import app.settings.FileStorage
import app.settings.StatusBarMarginHelper
import aspect.TraceAnnotation
import com.blankj.utilcode.util.ActivityUtils
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.elvivan.gromore.GMDrawADManager
import com.elvivan.implement_module_function.widget.dialog.MultipleSyreNoXPopup
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.ReloadingBean
import com.elvivan.module.common.bean.ReloadingMultitypeBean
import com.elvivan.module.common.bean.UserFaceBean
import com.elvivan.module.common.databinding.ItemDrawAdPreviewBinding
import com.elvivan.module.common.databinding.ItemReloadingPicturePreviewBinding
import com.elvivan.module.common.databinding.ItemReloadingVideoPreviewBinding
import com.elvivan.module.common.widget.dialog.ChangeFaceWarningXPopup
import com.elvivan.module.common.widget.dialog.ChoiceFaceXPopup
import com.elvivan.module.common.widget.dialog.MessageXPopup
import com.elvivan.module.common.widget.holder.GrawADPreviewViewHolder
import com.elvivan.module.common.widget.video.VideoPlayerListener
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import toast.ToastUtils2
import me.charity.core.frame.decoration.SpacesItemDecoration
import java.io.File
import com.lxj.xpopup.XPopup

class ReloadingPreviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the binding so that binding, attach and detach can all reach the row's itemVideoView.
     */
    inner class ReloadingVideoPreviewViewHolder(var binding: ItemReloadingVideoPreviewBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the binding for picture rows, which show a still image in place of a player.
     */
    inner class ReloadingPicturePreviewViewHolder(var binding: ItemReloadingPicturePreviewBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Created on the first bind of an ad row that has no loaded ad, then shared by every ad row,
     * so each such bind replaces the load callback set by the one before.
     */
    private val drawAdManager by lazy { GMDrawADManager() }
    /**
     * The setter is private, so items change only through setNewData, addData, addItem and
     * removeItem, and each of these sends the matching notify call.
     */
    var data: MutableList<ReloadingMultitypeBean> = ArrayList()
        private set
    /**
     * A single instance that is attached to every video and picture row's face strip. Its item 0
     * is always the add tile, so a size of 1 means no saved faces.
     */
    private val userFaceAdapter by lazy { UserFaceAdapter() }

    private var onAddFaceListener: (() -> Unit)? = null

    /**
     * 操作回调
     */
    private var onCloseListener: (() -> Unit)? = null
    /**
     * Receives the row's layout position at click time, not the position it had when it was bound.
     */
    private var onCollectionClickListener: ((position: Int) -> Unit)? = null
    private var onWarningListener: (() -> Unit)? = null
    private var onApiType4Listener: (() -> Unit)? = null
    /**
     * Receives the chosen face file for api_type 1.
     */
    private var onFaceSelectedListener: ((file: File) -> Unit)? = null
    /**
     * This is handed to the multi-face popup only when that popup is first built, so a listener
     * set later does not reach a popup that already exists.
     */
    private var onStartGalleryClickListener: ((Boolean) -> Unit)? = null

    /**
     * 换脸回调：人脸文件路径列表、模板面孔 id 列表
     */
    private var onSyreNoListener: ((faceFileList: List<String>, templateFaceIdList: List<String>) -> Unit)? = null

    /**
     * 是否正在制作
     */
    private var isMaking = false

    /**
     * 是否正在验证
     */
    private var isVerifying = false

    /**
     * 是否正在移除图片
     */
    private var isRemoving = false

    /**
     * Receives the camera-or-gallery choice from the add-face menu, but only after the warning
     * popup closes.
     */
    private var onChangeFaceResultListener: ((it: Boolean) -> Unit)? = null

    /**
     * Built lazily on the first multi-face swap and kept for reuse. onFaceFileChanged checks it so
     * that a face added while it is open shows up in it.
     */
    private var syreNoPopup: MultipleSyreNoXPopup? = null

    init {
        // Fills the face strip once, at construction, from stored files. Faces added later come in
        // through onFaceFileChanged.
        initUserFaces()
    }

    /**
     * 添加人脸样本
     */
    @TraceAnnotation
    private fun showChoiceFaceXPopup() {
        // All popups use the current top activity as their context, not the context of the row
        // that was tapped.
        XPopup.Builder(ActivityUtils.getTopActivity())
            .isDestroyOnDismiss(true)
            .asCustom(ChoiceFaceXPopup(ActivityUtils.getTopActivity()).apply {
                // The menu's Boolean is not acted on here. It is passed through the warning popup
                // and reported only when that popup is dismissed.
                setOnMenuClickListener { showWarningXPopup(it) }
            })
            .show()
    }

    /**
     * 提示
     */
    @TraceAnnotation
    private fun showWarningXPopup(isStartCamera: Boolean) {
        // No shadow, and touching outside does not dismiss, so the user must close the warning
        // itself before the choice is reported.
        XPopup.Builder(ActivityUtils.getTopActivity())
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                    // This fires on any dismissal, so the choice is reported however the warning
                    // was closed.
                    onChangeFaceResultListener?.invoke(isStartCamera)
                }
            })
            .asCustom(ChangeFaceWarningXPopup(ActivityUtils.getTopActivity()))
            .show()
    }

    /**
     * 弹出删除图片窗口
     */
    @TraceAnnotation
    private fun showRemoveXPopup(position: Int) {
        // Opened only by a long press on a real face. The add tile never reaches here, so position
        // is at least 1.
        XPopup.Builder(ActivityUtils.getTopActivity())
            .isDestroyOnDismiss(true)
            .asCustom(MessageXPopup(ActivityUtils.getTopActivity()).apply {
                setMessageTitle("删除图片")
                setMessageContent("是否移除该图片")
                setOnMessageClickListener {
                    // Set before removing, so start-button taps in the following 500 ms get a
                    // toast instead of acting on a face list that is still changing.
                    isRemoving = true
                    userFaceAdapter.removeFaceData(position)
                    // 延迟结束移除状态
                    Handler(Looper.getMainLooper()).postDelayed({ isRemoving = false }, 500L)
                }
            })
            .show()
    }

    /**
     * 多表情/多人图片替换面孔
     */
    @TraceAnnotation
    private fun showMultipleSyreNoXPopup(reloadingBean: ReloadingBean) {
        // A null or empty template list shows a toast and opens nothing.
        val templateFaceList = reloadingBean.template_face_array
        if (templateFaceList.isNullOrEmpty()) {
            ToastUtils2.show("数据异常，请稍后再试")
            return
        }
        // Built only once. The gallery and swap listeners are captured at that moment and are not
        // updated afterwards.
        if (syreNoPopup == null) {
            syreNoPopup = MultipleSyreNoXPopup(ActivityUtils.getTopActivity()).apply {
                setOnStartGalleryClickListener(onStartGalleryClickListener)
                setStartChangeMultiplePictureFaceClickListener(onSyreNoListener)
            }
        }
        // Template data is refreshed on every call because the same popup instance is reused for
        // different items.
        syreNoPopup?.setMultipleFaceData(reloadingBean)
        // Unlike the other popups, this builder does not set isDestroyOnDismiss(true), which
        // matches the reuse of the cached instance.
        XPopup.Builder(ActivityUtils.getTopActivity())
            .asCustom(syreNoPopup)
            .show()
    }

    /**
     * 单个模板面孔换脸
     */
    @TraceAnnotation
    private fun processSingleFaceData(item: ReloadingBean, faceFile: File) {
        val templateFaceList = item.template_face_array
        // An empty or missing template list returns silently here, unlike the toast in the
        // multi-face path.
        if (templateFaceList.isNullOrEmpty()) {
            // 数据异常时不回调
            return
        }
        // Always sends single-element lists: the face file's absolute path and the id of template
        // 0. For example, face a.jpg and template id t1 become ([".../a.jpg"], ["t1"]).
        onSyreNoListener?.invoke(
            mutableListOf<String>().apply { add(faceFile.absolutePath) },
            mutableListOf<String>().apply { add(item.template_face_array!![0].id!!) }
        )
    }

    /**
     * 删除视频
     */
    fun removeItem(position: Int) {
        // A position at or past the end is ignored.
        if (position >= data.size) {
            return
        }
        data.removeAt(position)
        // For example, removing index 1 from 5 items gives notifyItemRemoved(1), then a range
        // change of (1, 3) that rebinds the old items 2 to 4, now at 1 to 3.
        notifyItemRemoved(position)
        // Rebinds every row after the removed one.
        notifyItemRangeChanged(position, data.size - position)
    }

    /**
     * 添加视频
     */
    fun addItem(position: Int, video: ReloadingMultitypeBean) {
        // position must be between 0 and size, inclusive; ArrayList.add throws otherwise.
        data.add(position, video)
        notifyItemInserted(position)
    }

    /**
     * 获取视频
     */
    fun getItem(position: Int): ReloadingMultitypeBean {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return data[position]
    }

    /**
     * 绑定图片预览
     */
    private fun bindPicturePreview(holder: ReloadingPicturePreviewViewHolder, bean: ReloadingBean?) {
        // A row without a ReloadingBean is left exactly as it was, with no views touched.
        if (bean == null) {
            return
        }
        val context = holder.itemView.context
        with(holder.binding) {
            // 状态栏
            StatusBarMarginHelper.applyStatusBarMargin(holder.itemView.context, titleLayout)
            // 标题
            videoTitle.text = bean.title
            // 收藏图标
            videoCollection.loadWebp(
                if (bean.collection == 0) R.mipmap.ic_video_collection_normal
                else R.mipmap.ic_video_collection_checked
            )
            // 封面
            itemImageView.loadWebp(bean.video_image)
            // 制作人脸列表
            recyclerView.let {
                // The face strip is shown only for api_type 1 and 2, the types that need a user
                // face.
                if (bean.api_type == 1 || bean.api_type == 2) {
                    it.visibility = View.VISIBLE
                    // This check attaches the layout manager, the shared adapter and the spacing
                    // decoration only once per RecyclerView. Without it, each rebind of a recycled
                    // row would stack another decoration.
                    if (it.adapter == null) {
                        it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        it.adapter = userFaceAdapter
                        it.addItemDecoration(SpacesItemDecoration(context, LinearLayoutManager.HORIZONTAL).apply {
                            configure(
                                me.charity.core.R.color.transparent,
                                me.charity.core.R.dimen.dp_16,
                                me.charity.core.R.dimen.dp_16,
                                me.charity.core.R.dimen.dp_16
                            )
                        })
                    }
                } else {
                    it.visibility = View.GONE
                }
            }
            // 关闭
            pageFinish.setOnClickListener { onCloseListener?.invoke() }
            // 收藏
            videoCollection.setOnClickListener {
                // Read at click time, so rows shifted by an insert or a removal report their
                // current position.
                onCollectionClickListener?.invoke(holder.layoutPosition)
            }
            // 制作
            startChangeFace.setOnClickListener {
                // The checks run in this order, so only the first busy state that applies gets its
                // toast.
                if (isVerifying) {
                    ToastUtils2.show("正在验证上传照片的合规性")
                    return@setOnClickListener
                }
                if (isMaking) {
                    ToastUtils2.show("正在制作，请稍后")
                    return@setOnClickListener
                }
                if (isRemoving) {
                    ToastUtils2.show("正在移除图片，请稍后")
                    return@setOnClickListener
                }
                when (bean.api_type) {
                    1 -> {  // 单人换脸
                        // 选择换脸的人脸
                        if (userFaceAdapter.data.size == 1) {
                            // 添加换脸的人脸
                            showChoiceFaceXPopup()
                        } else {
                            // This relies on selectedPosition pointing past the add tile, whose
                            // faceImage is a drawable id rather than a File.
                            onFaceSelectedListener?.invoke(userFaceAdapter.getItem(userFaceAdapter.selectedPosition).faceImage as File)
                        }
                    }
                    2 -> {  // 多人或多表情换脸
                        // A size of 1 means only the add tile is present, so the user is asked to
                        // add a face first.
                        if (userFaceAdapter.data.size == 1) {
                            // 添加换脸的人脸
                            showChoiceFaceXPopup()
                            return@setOnClickListener
                        }
                        // 选择换脸的人脸
                        val templateFaceList = bean.template_face_array
                        // Chosen by template count: for example, 1 template goes straight to
                        // processSingleFaceData, while 3 open the multi-face popup.
                        if (templateFaceList.isNullOrEmpty()) {
                            ToastUtils2.show("数据异常，请稍后再试")
                            return@setOnClickListener
                        } else if (bean.template_face_array!!.size == 1) {
                            // 调用单人换脸处理
                            processSingleFaceData(
                                bean,
                                userFaceAdapter.getItem(userFaceAdapter.selectedPosition).faceImage as File
                            )
                        } else {
                            // 弹出多人换脸面板
                            showMultipleSyreNoXPopup(bean)
                        }
                    }
                    // api_type 3 and 4 hand the whole action to the host, with no face or template
                    // data.
                    3 -> {
                        onWarningListener?.invoke()
                    }
                    4 -> {
                        onApiType4Listener?.invoke()
                    }
                    else -> {
                        // Any other api_type value only shows a toast.
                        ToastUtils2.show("暂不支持该类型，请检查版本更新")
                    }
                }
            }
        }
    }

    /**
     * 设置穿山甲广告视图
     */
    private fun bindDrawAd(holder: GrawADPreviewViewHolder, bean: ReloadingMultitypeBean?) {
        // An item whose ad has already been loaded is not loaded again. The loaded ad is stored on
        // the bean and is rendered into this row, which may have been recycled from another item.
        bean?.drawAd?.let {
            return renderDrawAd(holder, it)
        }
        // This callback goes on the shared manager before loading, so the loaded ad is delivered
        // to the holder and bean captured here.
        drawAdManager.setLoadCallback(object : GMDrawADManager.DrawAdCallback {
            override fun onDrawFeedAdLoaded(drawFeedAD: TTDrawFeedAd) {
                // Storing the ad on the bean sends later binds of this item down the early-return
                // path, so the ad is not loaded again.
                bean?.drawAd = drawFeedAD
                renderDrawAd(holder, bean?.drawAd)
            }

            override fun onAdShow() {}

            override fun onAdClick() {}

            override fun onError(code: Int, message: String?) {}

            override fun onRenderFail(view: View?, message: String?, code: Int) {}

            override fun onRenderSuccess(
                view: View?, width: Float,
                height: Float, isExpress: Boolean
            ) {
            }
        })
        // Loads with the top activity as context, not with the row's context.
        drawAdManager.loadDrawAd(ActivityUtils.getTopActivity(), "YOUR_DRAW_AD_UNIT_ID")
    }

    /**
     * 渲染穿山甲广告视图
     */
    private fun renderDrawAd(holder: GrawADPreviewViewHolder, ad: TTDrawFeedAd?) {
        // A null ad leaves the container unchanged.
        if (ad != null) {
            ad.setExpressRenderListener(object : TTNativeAd.ExpressRenderListener {
                override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                    // A View can have only one parent. The same ad may still sit in another row's
                    // container after recycling, and addView would throw IllegalStateException if
                    // it were not detached first.
                    ad.adView.removeFromParent()
                    holder.binding.containerView.apply {
                        // Clears whatever ad view this recycled container held before.
                        removeAllViews()
                        addView(ad.adView)
                    }
                }
            })
            // Rendering is what fires the listener above, so the view is added only after a
            // successful render.
            ad.render()
        }
    }

    /**
     * 绑定视频预览
     */
    private fun bindVideoPreview(holder: ReloadingVideoPreviewViewHolder, bean: ReloadingBean?) {
        // Same layout as the picture row, except the cover goes through setThumb. Playback is
        // prepared in onViewAttachedToWindow, not here.
        if (bean == null) {
            return
        }
        val context = holder.itemView.context
        with(holder.binding) {
            // 状态栏
            StatusBarMarginHelper.applyStatusBarMargin(holder.itemView.context, titleLayout)
            // 标题
            videoTitle.text = bean.title
            // 收藏图标
            videoCollection.loadWebp(
                if (bean.collection == 0) R.mipmap.ic_video_collection_normal
                else R.mipmap.ic_video_collection_checked
            )
            // 视频封面
            itemVideoView.setThumb(bean.cover)
            // 制作人脸列表
            recyclerView.let {
                // Same api_type 1 or 2 rule and the same one-time setup of the shared face adapter
                // as the picture row.
                if (bean.api_type == 1 || bean.api_type == 2) {
                    it.visibility = View.VISIBLE
                    if (it.adapter == null) {
                        it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        it.adapter = userFaceAdapter
                        it.addItemDecoration(SpacesItemDecoration(context, LinearLayoutManager.HORIZONTAL).apply {
                            configure(
                                me.charity.core.R.color.transparent,
                                me.charity.core.R.dimen.dp_16,
                                me.charity.core.R.dimen.dp_16,
                                me.charity.core.R.dimen.dp_16
                            )
                        })
                    }
                } else {
                    it.visibility = View.GONE
                }
            }
            // 关闭
            pageFinish.setOnClickListener { onCloseListener?.invoke() }
            // 收藏
            videoCollection.setOnClickListener {
                // Read at click time, as in the picture row.
                onCollectionClickListener?.invoke(holder.layoutPosition)
            }
            // 制作
            startChangeFace.setOnClickListener {
                // Same guard order and the same api_type handling as the picture row.
                if (isVerifying) {
                    ToastUtils2.show("正在验证上传照片的合规性")
                    return@setOnClickListener
                }
                if (isMaking) {
                    ToastUtils2.show("正在制作，请稍后")
                    return@setOnClickListener
                }
                if (isRemoving) {
                    ToastUtils2.show("正在移除图片，请稍后")
                    return@setOnClickListener
                }
                when (bean.api_type) {
                    1 -> {  // 单人换脸
                        // 选择换脸的人脸
                        if (userFaceAdapter.data.size == 1) {
                            // 添加换脸的人脸
                            showChoiceFaceXPopup()
                        } else {
                            onFaceSelectedListener?.invoke(userFaceAdapter.getItem(userFaceAdapter.selectedPosition).faceImage as File)
                        }
                    }
                    2 -> {  // 多人或多表情换脸
                        if (userFaceAdapter.data.size == 1) {
                            // 添加换脸的人脸
                            showChoiceFaceXPopup()
                            return@setOnClickListener
                        }
                        // 选择换脸的人脸
                        val templateFaceList = bean.template_face_array
                        if (templateFaceList.isNullOrEmpty()) {
                            ToastUtils2.show("数据异常，请稍后再试")
                            return@setOnClickListener
                        } else if (bean.template_face_array!!.size == 1) {
                            // 调用单人换脸处理
                            processSingleFaceData(
                                bean,
                                userFaceAdapter.getItem(userFaceAdapter.selectedPosition).faceImage as File
                            )
                        } else {
                            // 弹出多人换脸面板
                            showMultipleSyreNoXPopup(bean)
                        }
                    }
                    3 -> {
                        onWarningListener?.invoke()
                    }
                    4 -> {
                        onApiType4Listener?.invoke()
                    }
                    else -> {
                        ToastUtils2.show("暂不支持该类型，请检查版本更新")
                    }
                }
            }
        }
    }

    /**
     * The list object itself is kept and refilled. An empty input just clears it, and a full
     * refresh follows in either case.
     */
    fun setNewData(newData: List<ReloadingMultitypeBean>) {
        data.clear()
        if (newData.isNotEmpty()) {
            data.addAll(newData)
        }
        notifyDataSetChanged()
    }

    /**
     * For example, with 3 items and 2 added on top, the call is notifyItemRangeInserted(0, 2) and
     * the old rows move to 2 to 4. Added at the bottom, the start of 3 is read before addAll,
     * giving (3, 2).
     */
    fun addData(newData: List<ReloadingMultitypeBean>, addOnTop: Boolean) {
        if (addOnTop) {
            data.addAll(0, newData)
            notifyItemRangeInserted(0, newData.size)
        } else {
            val position = data.size
            data.addAll(newData)
            notifyItemRangeInserted(position, newData.size)
        }
    }

    /**
     * 设置打开相册监听器
     */
    fun setOnStartGalleryClickListener(block: ((Boolean) -> Unit)? = null) {
        // Takes effect in the popup only if set before the popup is first built.
        this.onStartGalleryClickListener = block
    }

    /**
     * 添加用户面孔
     */
    fun onFaceFileChanged(faceFile: File) {
        // Adds the face to the shared strip, which every video and picture row shows.
        userFaceAdapter.addFace(faceFile)
        // 如果换脸面板已打开，通知面板新添加的面孔
        syreNoPopup?.let { popup ->
            if (popup.isShow) {
                // Passes the entry at index 1, the first one after the add tile. This is the new
                // face only if addFace places new faces there.
                popup.addSelectedFace(userFaceAdapter.data[1].faceImage as File)
            }
        }
    }

    /**
     * 设置面孔选择监听器
     */
    fun setOnFaceSelectedListener(block: ((faceFile: File) -> Unit)? = null) {
        this.onFaceSelectedListener = block
    }

    /**
     * 设置换脸监听事件
     */
    fun setOnCompleteListener(block: ((faceFileList: List<String>, templateFaceIdList: List<String>) -> Unit)? = null) {
        // Used both by processSingleFaceData and, captured once at build time, by the multi-face
        // popup.
        this.onSyreNoListener = block
    }

    /**
     * 设置关闭监听事件
     */
    fun setOnCloseListener(block: (() -> Unit)? = null) {
        this.onCloseListener = block
    }

    /**
     * api_type 3 回调
     */
    fun setOnWarningListener(block: (() -> Unit)? = null) {
        this.onWarningListener = block
    }

    /**
     * api_type 4 回调
     */
    fun setOnApiType4Listener(block: (() -> Unit)? = null) {
        this.onApiType4Listener = block
    }

    fun setOnAddFaceListener(block: (() -> Unit)? = null) {
        this.onAddFaceListener = block
    }

    /**
     * 设置收藏点击监听器
     */
    fun setOnCollectionClickListener(block: ((position: Int) -> Unit)? = null) {
        this.onCollectionClickListener = block
    }

    /**
     * 正在制作
     */
    fun setMaking(isMaking: Boolean) {
        // While true, start-button taps show a toast and do nothing else.
        this.isMaking = isMaking
    }

    fun setOnChangeFaceResultListener(block: ((Boolean) -> Unit)? = null) {
        this.onChangeFaceResultListener = block
    }

    /**
     * 正在验证上传的面孔，提示用户
     */
    fun setVerifying(isVerifying: Boolean) {
        // While true, both start-button taps and face-strip taps show a toast and do nothing else.
        this.isVerifying = isVerifying
    }

    /**
     * 找到第一个有ReloadingBean的视频
     */
    fun findFirstReloadingBean(): ReloadingBean? {
        // Items without a ReloadingBean, such as ad rows, are skipped. Returns null if no item has
        // one.
        return data.firstOrNull { it.reloadingBean != null }?.reloadingBean
    }

    /**
     * 找到最后一个有ReloadingBean的视频
     */
    fun findLastReloadingBean(): ReloadingBean? {
        // Searches from the end with the same skipping rule. Returns null if no item has one.
        return data.findLast { it.reloadingBean != null }?.reloadingBean
    }

    /**
     * 初始化用户面孔列表
     */
    private fun initUserFaces() {
        // Index 0 is the add tile, holding a drawable id, followed by one entry per stored file.
        // Only the first file is checked, so 2 files give [add, f0 checked, f1].
        val faceData = mutableListOf<UserFaceBean>()
        // 添加图标
        faceData.add(UserFaceBean().apply {
            faceImage = R.mipmap.ic_add_user_face
        })
        // 列表
        faceData.addAll(FileStorage.listImageFiles().mapIndexed { index, file ->
            UserFaceBean().apply {
                faceImage = file
                isChecked = index == 0
            }
        })
        userFaceAdapter.setList(faceData)
        // 点击
        userFaceAdapter.setOnItemClickListener { _, _, position ->
            if (isVerifying) {
                ToastUtils2.show("正在验证上传照片的合规性")
                return@setOnItemClickListener
            }
            // Tapping the add tile starts the add-face flow. Tapping any other entry selects that
            // face.
            if (position == 0) {
                // 换脸时添加面孔
                showChoiceFaceXPopup()
            } else {
                // 换脸时选择面孔
                userFaceAdapter.selectPosition(position)
            }
        }
        // 长按
        userFaceAdapter.setOnItemLongClickListener { _, _, position ->
            if (0 != position) {
                showRemoveXPopup(position)
            }
            true
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // dataType is used directly as the view type: -4 is video, -5 is picture, and any other
        // value creates an ad row.
        return data[position].dataType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ReloadingVideoPreviewViewHolder -> {
                // Indexes by holder.layoutPosition, not by the position parameter.
                bindVideoPreview(holder, data[holder.layoutPosition].reloadingBean)
            }
            is ReloadingPicturePreviewViewHolder -> {
                bindPicturePreview(holder, data[holder.layoutPosition].reloadingBean)
            }
            is GrawADPreviewViewHolder -> {
                bindDrawAd(holder, data[holder.layoutPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than -4 or -5, including unknown ones, inflates an ad row.
        return when (viewType) {
            -4 -> ReloadingVideoPreviewViewHolder(
                ItemReloadingVideoPreviewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            -5 -> ReloadingPicturePreviewViewHolder(
                ItemReloadingPicturePreviewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            else -> {
                val drawAdBinding = ItemDrawAdPreviewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                GrawADPreviewViewHolder(drawAdBinding)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ReloadingVideoPreviewViewHolder) {
            with(holder.binding) {
                // Releases any player left from an earlier attach before setting up a new one.
                itemVideoView.release()
                val reloadingBean = data[holder.layoutPosition].reloadingBean
                // 初始化视频
                itemVideoView.apply {
                    setTXVodPlayer(VideoPlayerListener(context))
                    setLoop(true)
                    // A row whose bean is null passes a null video to preloadVideo.
                    preloadVideo(reloadingBean?.video)
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ReloadingVideoPreviewViewHolder) {
            // Releases playback when a video row leaves the window, so off-screen rows do not keep
            // their players.
            holder.binding.itemVideoView.release()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Empty payloads mean a full bind, which super sends to the two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // For any non-empty payload, whatever its content, only the collection icon is refreshed.
        // Ad rows ignore payloads.
        if (holder is ReloadingVideoPreviewViewHolder) {
            val reloadingBean = data[position].reloadingBean ?: return
            holder.binding.videoCollection.loadWebp(
                if (reloadingBean.collection == 0) R.mipmap.ic_video_collection_normal
                else R.mipmap.ic_video_collection_checked
            )
        } else if (holder is ReloadingPicturePreviewViewHolder) {
            val reloadingBean = data[position].reloadingBean ?: return
            holder.binding.videoCollection.loadWebp(
                if (reloadingBean.collection == 0) R.mipmap.ic_video_collection_normal
                else R.mipmap.ic_video_collection_checked
            )
        }
    }

    companion object {
        const val REQUEST_CODE_CHOOSE = 0x00000069
    }
}
