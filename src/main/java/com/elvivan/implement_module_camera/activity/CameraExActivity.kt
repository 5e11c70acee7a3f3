/*
 * Runs a routed camera screen that hosts a single CameraFragment in a ViewPager2 beneath a
 * horizontal, looping, snapping tab strip. onCreate first touches the lazy CameraDetector, whose
 * callbacks drive setup: onStart builds the views, and onFinish shows a toast and closes the
 * screen. Tab taps, settled swipes and the function popup all end at the fragment at pager index
 * 0: that fragment's capture state is synced and cleared for the old tab, then it resumes with the
 * new mode. onResume fades in and starts the preview on the first visit and restarts the camera on
 * later visits.
 */
package com.elvivan.implement_module_camera.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_camera.R
import com.elvivan.implement_module_camera.base.BaseCameraFragment
import com.elvivan.implement_module_camera.databinding.ActivityCameraBinding
import com.elvivan.implement_module_camera.dialog.AllFunctionXpopup
import com.elvivan.implement_module_camera.fragment.CameraFragment
import com.elvivan.module.common.bean.CommonItemBean
import com.elvivan.module.common.bean.CountNumItemBean
import com.elvivan.module.common.bean.IdentifyBean
import com.elvivan.module.common.widget.CommonPopupAdapter
import com.elvivan.module.common.widget.RecyclerItemCenterDecoration
import com.elvivan.module.common.widget.dialog.MessageXPopup
import dagger.hilt.android.AndroidEntryPoint
import app.bean.AllFunctionBean
import app.camera.hook.CameraDetector
import camera.callback.ResultCallback
import me.charity.core.adapter.InnerPagerState2Adapter
import app.route.ext.navigateForFragmentFromActivity
import toast.ToastUtils2
import java.util.ArrayList
import com.lxj.xpopup.XPopup

@Route(path = "/camera/CameraExActivity")
@AndroidEntryPoint
class CameraExActivity :
    Hilt_CameraExActivity<ActivityCameraBinding>() {

    /**
     * The fields below are filled from the intent extras of the same names by
     * CameraExActivity$$ARouter$$Autowired, so an absent primitive or string extra leaves the
     * default shown here.
     */
    @JvmField
    @Autowired(name = "identifyBean")
    var mIdentifyBean: IdentifyBean? = null
    
    @JvmField
    @Autowired(name = "identifyId")
    var identifyId: Int = 0
    
    @JvmField
    @Autowired(name = "textin_route")
    var textin_route: String? = null
    
    /**
     * Only read once, in initView, where it seeds selectedTab.
     */
    @JvmField
    @Autowired(name = "tabPos")
    var tabPos: Int = 2
    
    @JvmField
    @Autowired(name = "model")
    var countNumBean: CountNumItemBean? = null
    
    @JvmField
    @Autowired(name = "needShowModelWindow")
    var needShowModelWindow: Boolean = false
    
    @JvmField
    @Autowired(name = "childId")
    var childId: Int = 0
    
    /**
     * Tab index in the range 0 until itemList.size, derived from the looping adapter position by
     * modulo.
     */
    private var selectedTab = 2

    /**
     * The first access needs binding.previewView, so it must come after the view binding exists;
     * onCreate touches it right after super.onCreate.
     */
    private val cameraController : CameraDetector by lazy {
        CameraDetector(
            this,
            binding.previewView
        ).also {
            it.setResultCallback(object :ResultCallback{
                override fun onStart() {
                    // The views are built only once the detector reports a start, so popupAdapter
                    // and pagerAdapter stay null until then.
                    initView()
                }
                override fun onResult(result: String?) {}

                // onFinish is treated as an initialisation failure, and the screen closes.
                override fun onFinish() {
                    ToastUtils2.showToast("SDK初始化失败！")
                    finish()
                }
            })
        }
    }

    private val functionPopup : AllFunctionXpopup by lazy   {
        AllFunctionXpopup(this).apply {
            listener = object : AllFunctionXpopup.OnSelectListener{
                // A type selection changes only the tab, not the fragment's mode.
                override fun onTypeSelected(bean: AllFunctionBean) {
                    selectedTab = bean.id
                    scrollToTab(bean.id)
                }

                override fun onCardSelected(bean: AllFunctionBean) {
                    // A card choice always switches to tab 1, and bean.id selects the mode
                    // inside that tab.
                    selectedTab = 1
                    // selectedTab is set first because applyPopupSelection passes it to the
                    // fragment together with the mode id.
                    applyPopupSelection(bean.id)
                    scrollToTab(1)
                }

                // A hand selection follows the card path, but targets tab 0.
                override fun onHandSelected(bean: AllFunctionBean) {
                    selectedTab = 0
                    applyPopupSelection(bean.id)
                    scrollToTab(0)
                }
            }
        }
    }

    private var pagerAdapter: InnerPagerState2Adapter? = null
    private var popupAdapter: CommonPopupAdapter? = null
    private var snapHelper: PagerSnapHelper? = null
    private var layoutManager: LinearLayoutManager? = null
    private var itemList: ArrayList<CommonItemBean>? = null
    /**
     * Adapter position in the looping list, which is a large number and not a tab index; the
     * scroll listener turns it into selectedTab.
     */
    private var currentPosition = 0
    /**
     * Tells the first onResume, which runs the fade-in, from later ones, which restart the camera.
     */
    private var hasResumed = false

    /**
     * Posted again on each zoom change, so the zoom overlay hides three seconds after the last
     * change.
     */
    private val hideZoomRunnable = Runnable {
        binding.constraintZoomLayout.visibility = View.INVISIBLE
    }

    override fun shouldShowTitleBar(): Boolean = !super.shouldShowTitleBar()

    override fun onClick(v: View) {
        if (v.id == R.id.close) {
            confirmExit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cameraController.resetCamera()
    }

    fun setupViews() {
        // Each tab's id is its index in the string array, which matches the indices used by
        // selectedTab and scrollToTab.
        itemList = ArrayList<CommonItemBean>().apply {
            val resources = this@CameraExActivity.resources
            val tabList = resources.getStringArray(com.elvivan.module.res.R.array.common_camera_capture)
            for ((index, name) in tabList.withIndex()) {
                add(CommonItemBean(index, name))
            }
        }

        // The fragment is always opened with type 2 and receives the injected extras unchanged.
        val cameraFragment : CameraFragment = (navigateForFragmentFromActivity("/camera/CameraFragment",
            bundleOf(
                "type" to 2,
                "model" to countNumBean,
                "childId" to childId,
                "needShowModelWindow" to needShowModelWindow,
                "identifyBean" to mIdentifyBean,
                "identifyId" to identifyId,
                "textin_route" to textin_route
            )
        ) as CameraFragment).also {
            it.camera = cameraController
            it.callback = object : BaseCameraFragment.SelectImageCallback{

                // The tab strip is hidden while the camera is open, so tabs can't change
                // mid-capture.
                override fun onCameraCancelled() {
                    binding.rvTab.visibility = View.VISIBLE
                }

                override fun onCameraOpened() {
                    binding.rvTab.visibility = View.GONE
                }

                override fun onCameraClosed() {
                    showAllFunctionPopup()
                }

            }
        }
        val fragmentList = ArrayList<Fragment>().also { it.add(cameraFragment) }

        pagerAdapter = InnerPagerState2Adapter(this).also { it.setFragments(fragmentList) }

        binding.viewPager2.adapter = pagerAdapter
        // Setting the limit to the page count keeps no page from being dropped offscreen.
        binding.viewPager2.offscreenPageLimit = pagerAdapter!!.itemCount
        // Swiping is disabled, so the page changes only through the tab strip code.
        binding.viewPager2.isUserInputEnabled = false

        popupAdapter = CommonPopupAdapter(this, itemList)

        binding.rvTab.adapter = popupAdapter

        snapHelper = PagerSnapHelper()

        // The snap helper settles one tab at the centre, and the idle scroll listener reads that
        // tab back.
        snapHelper!!.attachToRecyclerView(binding.rvTab)
        binding.rvTab.addItemDecoration(RecyclerItemCenterDecoration())
        layoutManager = LinearLayoutManager(this)
        layoutManager!!.orientation = RecyclerView.HORIZONTAL
        binding.rvTab.layoutManager = layoutManager

        popupAdapter!!.selectPosition(selectedTab)
        scrollToTab(selectedTab)

        // A tap scrolls the tapped tab to the centre; when the scroll settles, the listener sees
        // the same position and does not switch the tab a second time.
        popupAdapter!!.setItemClickListener { view: View, position : Int ->
            if (position != currentPosition) {
                currentPosition = position
                popupAdapter!!.selectPosition(currentPosition)
                val distances = snapHelper!!.calculateDistanceToFinalSnap(layoutManager!!, view)

                // Called while selectedTab still holds the tab being left.
                stopFragmentCapture(selectedTab)
                // The modulo folds the looping position back to a tab index; with three tabs,
                // position 1073741825 gives tab 2.
                selectedTab = currentPosition %popupAdapter!!.data.size
                binding.rvTab.smoothScrollBy(distances!![0],0)

                syncFragmentPosition(selectedTab)
            }
        }
        binding.rvTab.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Handles swipes: only a settled snap to a new position switches tabs.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val snapView = snapHelper!!.findSnapView(layoutManager)
                    if (snapView != null) {
                        val newPosition = layoutManager!!.getPosition(snapView)
                        if (newPosition != currentPosition) {
                            currentPosition = newPosition

                            popupAdapter!!.selectPosition(currentPosition)
                            stopFragmentCapture(selectedTab)
                            selectedTab = currentPosition %popupAdapter!!.data.size
                            syncFragmentPosition(selectedTab)
                        }
                    }
                }
            }
        })
    }

    fun showAllFunctionPopup(){
        XPopup.Builder(this).navigationBarColor(Color.parseColor("#000000"))
            .asCustom(functionPopup).show()
    }

    private fun scrollToTab(index: Int) {
        popupAdapter!!.selectPosition(index)
        // Start near the middle of the looping tab list so it can scroll both ways
        val middlePosition = Integer.MAX_VALUE / 2
        // With three tabs, middlePosition 1073741823 is already a multiple of 3, so index 2 gives
        // target 1073741825, and 1073741825 % 3 gives back tab 2.
        val targetPosition = middlePosition - middlePosition % itemList!!.size + index
        // Posted so the scroll runs after the RecyclerView has laid out.
        binding.rvTab.post{
            scrollToPositionDelayed(targetPosition)
        }
    }

    private fun scrollToPositionDelayed(position: Int) {
        // scrollToPosition only brings the item into view; 200 ms later, once it is laid out, it
        // is centred.
        binding.rvTab.scrollToPosition(position)
        binding.rvTab.postDelayed({
               scrollToPositionCentered(position)
        },200)
    }

    private fun scrollToPositionCentered(position: Int) {
        // If the view is not laid out yet, findViewByPosition returns null and no centring scroll
        // happens.
        val view = layoutManager?.findViewByPosition(position)

        if (view != null) {
            val distances = snapHelper?.calculateDistanceToFinalSnap(layoutManager!!, view)

            if (distances != null) {

                binding.rvTab.smoothScrollBy(distances[0], 0)
            }
        }
    }

    private fun applyPopupSelection(index: Int) {
        // Pager index 0 is the only page, so every tab change goes to this one fragment.
        val fragment = pagerAdapter?.getFragment(0) as CameraFragment?
        fragment?.setModeOrDefer(index, selectedTab)
    }

    private fun syncFragmentPosition(index: Int) {
        // Returns quietly if it is called before setupViews has created the adapter.
        val adapter = pagerAdapter ?: return
        val fragment = adapter.getFragment(0) as CameraFragment?
        fragment?.resumeWithMode(index)
        LogUtils.dTag("扫描页size","====",adapter.itemCount)
    }

    fun initView() {
        selectedTab = tabPos
        setupViews()
        // The close button is sent to onClick, which runs the same exit check as Back.
        setClickListeners(binding.closeButton)
        setupZoomControls()

    }

    private fun setupZoomControls() {
        binding.seekBarZoom.visibility = View.VISIBLE
        binding.seekBarZoom.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                with(binding) {
                    constraintZoomLayout.visibility = View.VISIBLE
                    // The seek bar progress is passed straight to the preview's zoom.
                    previewView.turnChangeZoom(progress)
                    root.removeCallbacks(hideZoomRunnable)
                    root.postDelayed(hideZoomRunnable, 3000)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // Zoom changes from the preview move the seek bar, and a changed progress then also runs
        // onProgressChanged, which shows the overlay.
        binding.previewView.setCustomZoomChangeListener { progress ->
            binding.seekBarZoom.progress = progress
        }
    }

    private fun confirmExit() {
        // Exits without asking when there is no fragment or isPermissionGranted is not true.
        if (!hasPendingCapture()) {
            finish()
            return
        }

        val msgDialog = MessageXPopup(this)
        msgDialog.messageTitle = getString(com.elvivan.module.common.R.string.clear_all_images)
        msgDialog.messageContent = getString(com.elvivan.module.common.R.string.quit_take_photo_message)
        // Confirming syncs the fragment's image paths before finishing.
        msgDialog.setOnMessageClickListener {
            closeCameraFragment()
        }
        XPopup.Builder(this).navigationBarColor(Color.parseColor("#000000"))
            .asCustom(msgDialog).show()
    }

    private fun hasPendingCapture(): Boolean {
        val fragment = pagerAdapter?.getFragment(0) as CameraFragment?
        return fragment?.isPermissionGranted() == true
    }

    private fun stopFragmentCapture(index: Int) {
        val fragment = pagerAdapter?.getFragment(0) as CameraFragment?
        fragment?.syncImagePaths()
        fragment?.cameraController?.clearSelection()

    }

    private fun closeCameraFragment() {
        pagerAdapter?.let {
            val fragment = it.getFragment(0) as CameraFragment
            fragment.syncImagePaths()
        }

        finish()
    }

    override fun onResume() {
        super.onResume()
        // Later resumes restart the camera straight away, with no fade.
        if (hasResumed) {
            cameraController.startCamera()
        } else {
            hasResumed = true
            // The black cover waits 500 ms and then fades over 500 ms, while the preview starts at
            // 300 ms, so the preview starts while the cover is still opaque.
            binding.viewBlackCover.alpha = 1f
            binding.viewBlackCover.animate()
                .alpha(0f)
                .setDuration(500)
                .setStartDelay(500)
                .start()

            binding.viewBlackCover.postDelayed({
                cameraController.startPreview()
            }, 300)
        }

    }

    override fun onPause() {
        super.onPause()
        // Pausing is handed to the detector, and the next onResume calls startCamera.
        cameraController.onPause()
    }

    override fun onBackPressed() {
        // Back runs the same confirmation as the close button.
        confirmExit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes a pending hide so that it can't touch binding after the screen is destroyed.
        binding.root.removeCallbacks(hideZoomRunnable)
    }
}
