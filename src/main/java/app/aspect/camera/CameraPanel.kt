/*
 * Base camera panel that stores capture settings in a lazily created CameraConfigBean, mirrors
 * them onto the views of a FragmentCameraBinding, and reports changes to an optional
 * CameraUIListener. initSettings builds the four-row settings list from the companion's parallel
 * icon and label lists and replays the stored config to the listener. Later row clicks flip an
 * item and write it back to the config. The bending, de-moire and flash toggles update the config
 * and the matching view together, while captured image paths collect in one list that back
 * handling checks before asking the listener to exit. Most lifecycle and result hooks are empty
 * for subclasses to override.
 */
package app.aspect.camera

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cameraui.CameraPanelView
import cameraui.CameraUIListener
import com.blankj.utilcode.util.ThreadUtils
import com.elvivan.export_module_camera.bean.FirstExperienceBean
import com.elvivan.implement_module_camera.R
import com.elvivan.implement_module_camera.adapter.SettingAdapter
import com.elvivan.implement_module_camera.databinding.FragmentCameraBinding
import com.elvivan.module.common.bean.CountNumDemoBean
import com.elvivan.module.common.bean.CountNumItemBean
import com.elvivan.module.common.bean.IdentifyBean
import com.elvivan.module.common.widget.dialog.MessageXPopup
import camera.config.CameraConfigBean
import popup.PopupDialogs
import app.bean.SettingBean

/**
 * 相机面板的抽象基类。
 * 封装了面板共有的逻辑：事件监听器、设置管理、图片路径管理、各类开关控制。
 */
abstract class CameraPanel(
    private val context: Context,
    private val binding: FragmentCameraBinding
): CameraPanelView {

    /**
     * The two lists are parallel: position i in iconResIds and labels describes the same settings
     * row, and initSettings and the click handler read positions 0 to 3 as trimming correction,
     * picture enhancement, auto capture and grid lines, so reordering either list changes which
     * config field a row controls.
     */
    companion object {
        /** 相机设置图标资源 */
        private val iconResIds = listOf(
            R.mipmap.camera_auto_crop,
            R.mipmap.camera_auto_power_image,
            R.mipmap.camera_auto_take_photo,
            R.mipmap.camera_gradlines,
        )

        /** 相机设置项名称，与图标一一对应 */
        private val labels = listOf("自动切边矫正", "自动图片增强", "自动拍照", "网格线")

        /**
         * Both getters return the companion's shared lists themselves, so every panel instance
         * sees the same entries.
         */
        fun getIconResList(): List<Int> = iconResIds
        fun getLabelList(): List<String> = labels
    }

    /** 自动拍照模式开关 */
    private var autoTakePhoto = false

    /** 自动电源模式开关 */
    private var autoPowerEnabled = false

    /** 网格线是否启用 */
    private var gridEnabled = false

    /** 相机 UI 事件监听器 */
    private var listener: CameraUIListener? = null

    /** 首次体验信息 */
    private var firstExperience: FirstExperienceBean? = null

    /**
     * 输入图片路径列表
     */
    private val imagePaths = ArrayList<String>()

    /** 设置适配器（延迟初始化） */
    private val settingAdapter by lazy { SettingAdapter() }

    /** 相机配置（延迟初始化） */
    val mCameraConfigBean: CameraConfigBean by lazy { CameraConfigBean() }

    /**
     * 初始化设置列表及各开关状态。
     */
    override fun initSettings() {
        // resetTips is empty here, so a subclass override runs before any row is built.
        resetTips()
        val icons = iconResIds.toMutableList()
        val settingList = mutableListOf<SettingBean>()
        // Indices come from the icon list, so labels must be at least as long; a shorter label
        // list would throw IndexOutOfBoundsException at labels[i].
        for (i in icons.indices) {
            val item = SettingBean(icons[i], labels[i])
            // Each row takes its checked state from the stored config, and rows 0 to 2 also replay
            // that state to the listener so it starts in sync. Row 3 makes no listener call and
            // only shows or hides gridLineView. A listener set after initSettings misses this
            // replay.
            when (i) {
                0 -> {
                    item.isSelected = mCameraConfigBean.autoTrimmingCorrection
                    listener?.onAutoTrimmingCorrectionChanged(mCameraConfigBean.autoTrimmingCorrection)
                }
                1 -> {
                    item.isSelected = mCameraConfigBean.autoPicEnhancement
                    listener?.onAutoPicEnhancementChanged(mCameraConfigBean.autoPicEnhancement)
                }
                2 -> {
                    item.isSelected = mCameraConfigBean.autoTakePhoto
                    listener?.onAutoTakePhotoChanged(mCameraConfigBean.autoTakePhoto)
                }
                3 -> {
                    item.isSelected = mCameraConfigBean.gridLines
                    binding.gridLineView.visibility =
                        if (mCameraConfigBean.gridLines) View.VISIBLE else View.GONE
                }
            }
            settingList.add(item)
        }

        binding.bending.isSelected = mCameraConfigBean.bending
        binding.deMoirePatten.isSelected = mCameraConfigBean.deMoire
        // flash_type indexes CameraPanelView.flashLightRes directly, so it must already be within
        // that array's range; cycleFlash keeps it between 0 and 2.
        binding.flashLight.setCompoundDrawablesWithIntrinsicBounds(
            null,
            context.getDrawable(CameraPanelView.flashLightRes[mCameraConfigBean.flash_type]),
            null,
            null
        )

        // On a row click, toggleSelected flips the item first and its new isSelected is read
        // afterward. The listener is notified before the config field is written, so a listener
        // that reads getConfigBean inside the callback still sees the old value.
        binding.settingWindow.recyclerView.adapter = getSettingAdapter().apply {
            setList(settingList)
            setOnItemClickListener { _, _, position ->
                toggleSelected(position)
                val item = getItem(position)
                when (position) {
                    0 -> {
                        listener?.onAutoTrimmingCorrectionChanged(item.isSelected)
                        mCameraConfigBean.autoTrimmingCorrection = item.isSelected
                    }
                    1 -> {
                        listener?.onAutoPicEnhancementChanged(item.isSelected)
                        mCameraConfigBean.autoPicEnhancement = item.isSelected
                    }
                    2 -> {
                        listener?.onAutoTakePhotoChanged(item.isSelected)
                        mCameraConfigBean.autoTakePhoto = item.isSelected
                    }
                    3 -> {
                        mCameraConfigBean.gridLines = item.isSelected
                        binding.gridLineView.visibility =
                            if (item.isSelected) View.VISIBLE else View.GONE
                    }
                }
            }
        }
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.settingWindow.recyclerView.layoutManager = layoutManager
    }

    /**
     * Empties the path list and hides the input preview group, so hasImages becomes false and
     * onBackClicked then closes without prompting.
     */
    override fun clearImages() {
        imagePaths.clear()
        binding.inputImagesGroup.visibility = View.GONE
    }

    /**
     * signle and multipe act as an exclusive pair: this selects multipe and deselects signle, and
     * does nothing if multipe is already selected.
     */
    override fun selectFlashOff() {
        if (!binding.multipe.isSelected) {
            binding.multipe.isSelected = true
            binding.signle.isSelected = false
        }
    }

    /**
     * The config receives the negation of the view's current state and then the view flips, so
     * both end up equal: if the view was unselected, bending becomes true and the view becomes
     * selected.
     */
    override fun toggleAutoCrop() {
        mCameraConfigBean.bending = !binding.bending.isSelected
        binding.bending.isSelected = !binding.bending.isSelected
    }

    override fun getConfigBean(): CameraConfigBean = mCameraConfigBean

    /**
     * Steps flash_type through 0, 1, 2 and back again, so 2 becomes (2 + 1) % 3 = 0; the drawable
     * is then reloaded from flashLightRes at the new index.
     */
    open override fun cycleFlash() {
        mCameraConfigBean.flash_type = (mCameraConfigBean.flash_type + 1) % 3
        binding.flashLight.setCompoundDrawablesWithIntrinsicBounds(
            null,
            context.getDrawable(CameraPanelView.flashLightRes[mCameraConfigBean.flash_type]),
            null,
            null
        )
    }

    open override fun onFlashChanged() {}

    /**
     * Uses the same pattern as toggleAutoCrop, pairing deMoirePatten with
     * mCameraConfigBean.deMoire.
     */
    open override fun toggleFlashAuto() {
        mCameraConfigBean.deMoire = !binding.deMoirePatten.isSelected
        binding.deMoirePatten.isSelected = !binding.deMoirePatten.isSelected
    }

    override fun setSettingChanged(index: Int) {
    }

    /**
     * The hint stays visible for 200 ms. The delayed block then runs on the UI thread, hides the
     * hint and calls onTimeout, which subclasses can override to react.
     */
    open override fun showGridPanel() {
        binding.hintGroup.visibility = View.VISIBLE
        // 200ms 后隐藏并回调 onTimeout
        ThreadUtils.runOnUiThreadDelayed({
            binding.hintGroup.visibility = View.GONE
            onTimeout()
        },200)
    }

    /**
     * Appends as given, without dropping duplicates or checking getMaxImageCount.
     */
    override fun addImages(path: ArrayList<String>) {
        imagePaths.addAll(path)
    }

    /**
     * Returns gridEnabled, which only setGridEnabled changes; the grid settings row writes
     * mCameraConfigBean.gridLines instead.
     */
    override fun isGridActive(): Boolean = gridEnabled

    override fun isSettingsVisible(): Boolean = false

    /**
     * Mirrors selectFlashOff: this selects signle and clears multipe, and does nothing if signle
     * is already selected.
     */
    override fun selectFlashOn() {
        if (!binding.signle.isSelected) {
            binding.signle.isSelected = true
            binding.multipe.isSelected = false
        }
    }

    /**
     * Back clears the collected images only when signle is selected; otherwise they are kept.
     */
    open override fun onBackPressed() {
        if (binding.signle.isSelected) {
            clearImages()
        }
    }

    override fun onDialogDismissed() {
    }

    /**
     * When images are present, a confirmation popup is shown, and clearing and notifyClosed run
     * only inside its click callback. When there are none, the listener is told to exit at once.
     */
    override fun onBackClicked() {
        if (imagePaths.size > 0) {
            // 已有图片时先确认是否清空，确认后清空并退出
            val popup = MessageXPopup(context)
            popup.setMessageTitle(context.getString(com.elvivan.module.common.R.string.clear_all_images))
            popup.setMessageContent(context.getString(com.elvivan.module.common.R.string.quit_take_photo_message))
            popup.setOnMessageClickListener {
                clearImages()
                notifyClosed()
            }
            PopupDialogs.Builder(context)
                .asCustom(popup)
                .show()
        } else {
            notifyClosed()
        }
    }

    override fun resetTips() {
    }

    open override fun hideTip() {
        resetTips()
        // After running the resetTips hook, this also hides signleOrMultipeGroup.
        binding.signleOrMultipeGroup.visibility = View.GONE
    }

    /**
     * The cap of 10 is reported to callers; the add methods in this class append without
     * consulting it.
     */
    override fun getMaxImageCount(): Int = 10

    open override fun onAutoTakePhotoChanged(autoTakePhoto: Boolean) {
        // Stores the flag that isAutoTakePhoto returns. It is separate from
        // mCameraConfigBean.autoTakePhoto, which the settings row writes.
        this.autoTakePhoto = autoTakePhoto
    }

    open override fun onTimeout() {
    }

    override fun isAutoCropAvailable(): Boolean = false

    override fun setCameraUIListener(iCameraUIListener: CameraUIListener) {
        // setListener assigns the same field but also accepts null, which detaches the listener.
        listener = iCameraUIListener
    }

    // ==================== 子类可选覆写 ====================

    /**
     * 显示设置界面。子类可 override。
     */
    open override fun showPreview() {
        // The settings list lives in settingWindow, so showing or hiding its root controls whether
        // the list built by initSettings is on screen.
        binding.settingWindow.root.visibility = View.VISIBLE
    }

    /**
     * 隐藏设置界面。子类可 override。
     */
    open override fun hidePreview() {
        binding.settingWindow.root.visibility = View.GONE
    }

    open override fun setCaptureSound(flag: Boolean) {
    }

    open override fun onCameraReady() {
    }

    /**
     * 默认不选取首次体验，子类可 override。
     */
    open override fun pickFirstExperience(list: List<FirstExperienceBean>?): FirstExperienceBean? = null

    open override fun onCountItemChanged(bean: CountNumItemBean?) {
    }

    open override fun showCountDemo(list: List<CountNumDemoBean>) {
    }

    /**
     * 添加输入图片路径
     */
    open override fun addImagesWithFlag(path: ArrayList<String>, refresh: Boolean) {
        imagePaths.addAll(path)
    }

    open override fun onIdentifyResult(body: IdentifyBean?) {
    }

    open override fun onTextResult(text: String?) {
    }

    open override fun onPhotoTaken() {
    }

    open override fun getDefaultMode(): Int = 1

    open override fun onFlashChangedDefault() {
    }

    open override fun onStart() {
    }

    open override fun onResume() {
    }

    open override fun onPause() {
    }

    open fun release() {
    }

    override fun hideLoading() {
        binding.cameraTipsGroup.visibility = View.GONE
    }

    override fun hideCameraTip() {
        binding.consGuide.visibility = View.GONE
    }

    /**
     * 判断是否自动拍照
     */
    fun isAutoTakePhoto(): Boolean = autoTakePhoto

    /**
     * 获取 ViewBinding
     */
    fun getBinding(): FragmentCameraBinding = binding

    /**
     * 获取 Context
     */
    fun getContext(): Context = context

    /**
     * 获取监听器
     */
    fun getListener(): CameraUIListener? = listener

    /**
     * 判断是否处于自动电源模式
     */
    fun isAutoPowerEnabled(): Boolean = autoPowerEnabled

    /**
     * 判断网格线是否启用
     */
    fun isGridEnabled(): Boolean = gridEnabled

    /**
     * 获取首次体验信息
     */
    fun getFirstExperience(): FirstExperienceBean? = firstExperience

    /**
     * 获取输入图片路径列表
     */
    fun getImagePaths(): ArrayList<String> = imagePaths

    override fun hasImages(): Boolean = imagePaths.isNotEmpty()

    /**
     * 获取设置适配器
     */
    fun getSettingAdapter(): SettingAdapter = settingAdapter

    /**
     * 通知监听器退出面板
     */
    open fun notifyClosed() {
        // With no listener set, closing does nothing.
        listener?.onExit()
    }

    /**
     * 设置相机 UI 事件监听器
     */
    fun setListener(listener: CameraUIListener?) {
        this.listener = listener
    }

    /**
     * 设置自动拍照模式
     */
    fun setAutoTakePhoto(autoTakePhoto: Boolean) {
        this.autoTakePhoto = autoTakePhoto
    }

    /**
     * 设置自动电源模式
     */
    fun setAutoPowerEnabled(autoPowerEnabled: Boolean) {
        this.autoPowerEnabled = autoPowerEnabled
    }

    /**
     * 设置网格线启用状态
     */
    fun setGridEnabled(gridEnabled: Boolean) {
        this.gridEnabled = gridEnabled
    }

    /**
     * 设置首次体验信息
     */
    fun setFirstExperience(firstExperience: FirstExperienceBean?) {
        this.firstExperience = firstExperience
    }
}
