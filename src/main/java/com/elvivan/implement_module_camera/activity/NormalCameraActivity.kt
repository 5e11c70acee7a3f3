/*
 * Runs a camera screen that puts one camera fragment in a ViewPager2 the user cannot swipe, and
 * links that fragment to a shared camera controller. onCreate reads the launch extras and builds
 * the fragment with capture type 99 when `from` is "identPhoto" and 100 otherwise. After the pager
 * is posted, it applies the same type. The controller is built lazily from the preview view,
 * started in onResume and paused in onPause. The close button and the back key both go through
 * handleBack, which may ask for confirmation before finishing.
 */
package com.elvivan.implement_module_camera.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import camera.callback.CameraController
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_camera.R
import com.elvivan.implement_module_camera.databinding.ActivityCameraBinding
import com.elvivan.implement_module_camera.fragment.CameraFragment
import com.elvivan.module.common.widget.dialog.MessageXPopup
import com.lxj.xpopup.XPopup
import dagger.hilt.android.AndroidEntryPoint
import app.camera.hook.CameraDetector
import me.charity.core.adapter.InnerPagerState2Adapter
import app.route.ext.navigateForFragmentFromActivity

/** Camera screen hosting a single [CameraFragment]. */
@Route(path = "/camera/NormalCameraActivity")
@AndroidEntryPoint
class NormalCameraActivity : Hilt_NormalCameraActivity<ActivityCameraBinding>() {


    private var pagerAdapter: InnerPagerState2Adapter? = null
    /**
     * Filled from the "sourceList" extra and handed to the fragment as imagePaths; it stays null
     * when that extra or the whole extras bundle is missing.
     */
    var imagePaths: List<String>? = null
    /**
     * Filled from the "singlesourceList" extra and handed to the fragment as pendingImages.
     */
    var imagePathsS: List<String>? = null
    private var isStarted = false

    @JvmField
    @Autowired(name = "isSingle")
    var mIsSingle: Boolean = true

    @JvmField
    @Autowired(name = "from")
    var from: String = ""

    @JvmField
    @Autowired(name = "addCurrentId")
    var mAddCurrentId: String = ""

    /**
     * Built on first access, which happens in setupPager during onCreate, so binding.previewView
     * must exist by then; the lifecycle callbacks below start and pause this same instance.
     */
    private val presenter: CameraController by lazy {
        val detector = CameraDetector(this, binding.previewView)
        detector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read straight from the intent with true as the default, so the result here does not
        // depend on the autowired field's starting value.
        mIsSingle = intent.getBooleanExtra("isSingle", true)
        initView()

        // Only the "identPhoto" source switches the preview to the front camera.
        if(from=="identPhoto"){
            binding.previewView.setFrontCamera()
        }
        //开始隐藏相机的罩子动画
        binding.viewBlackCover.alpha = 1f;
        // The black cover stays fully opaque for 500 ms, then fades to transparent over the next
        // 500 ms, so it is gone about 1000 ms after onCreate.
        binding.viewBlackCover.animate().alpha(0f).setDuration(500).setStartDelay(500).start();

    }

    fun initView() {
        setupPager()

        setClickListeners(binding.closeButton)
    }

    private fun setupPager() {

        imagePaths = intent.extras?.getStringArrayList("sourceList")
        imagePathsS = intent.extras?.getStringArrayList("singlesourceList")

        LogUtils.dTag("查看下原图","0000",imagePaths?.size)
        val fragments = mutableListOf<Fragment>()
        // Type is 99 for "identPhoto" and 100 otherwise; the posted applyCaptureType call below
        // makes the same choice, so the bundle and the applied mode agree.
        val fragment =
            (navigateForFragmentFromActivity("/camera/CameraFragment", bundleOf(
                    "type" to if (from == "identPhoto") 99 else 100,
                    "isSingle" to mIsSingle,
                    "addCurrentId" to mAddCurrentId
                )
            ) as CameraFragment).also {
                it.camera = presenter
                it.imagePaths = imagePaths
                it.pendingImages = imagePathsS

            }
        fragments.add(fragment)

        binding.wheelView.isVisible = false
        binding.lines.isVisible = false

        pagerAdapter = InnerPagerState2Adapter(this).also { it.setFragments(fragments) }

        binding.viewPager2.apply {
            adapter = pagerAdapter
            // Only one fragment is added, so this sets the limit to 1.
            offscreenPageLimit = pagerAdapter!!.itemCount
            isUserInputEnabled = false

            // Posting delays resumeWithMode until after the current layout pass;
            // applyCaptureType's null-aware calls skip it if the adapter or fragment is null.
            post {
                if(from=="identPhoto"){
                    applyCaptureType(99)
                }else{
                    applyCaptureType(100)

                }
            }

        }

    }

    override fun shouldShowTitleBar(): Boolean {
        // Returns the opposite of the base class decision.
        return !super.shouldShowTitleBar()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close -> {
                handleBack()
            }

        }
    }

    fun applyCaptureType(type: Int) {
        (pagerAdapter?.getFragment(0) as CameraFragment?)?.resumeWithMode(type)
    }

    fun finishWithResult() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onBackPressed() {
        handleBack()


    }
    /**
     * Finishes at once unless the fragment reports isPermissionGranted true and hasImageChanged
     * true. Only then does it show a dialog with a black navigation bar, and only that dialog's
     * confirm listener calls syncImagePaths and then finishes.
     */
    private fun handleBack() {
        if(!isFragmentBlocked()){
            finish()
            return
        }
        val fragment = pagerAdapter?.getFragment(0)
        if (!(fragment as CameraFragment).hasImageChanged()){
            finish()
            return

        }

        val xPopup = MessageXPopup(this)
        xPopup.setMessageTitle(getString(com.elvivan.module.common.R.string.clear_all_images))
        xPopup.setMessageContent(getString(com.elvivan.module.common.R.string.quit_take_photo_message))
        xPopup.setOnMessageClickListener {
            pagerAdapter?.let {
                (it.getFragment(0) as CameraFragment).syncImagePaths()
            }
            finish()
        }
        XPopup.Builder(this).navigationBarColor(Color.parseColor("#000000")).asCustom(xPopup)
            .show()
    }
    /**
     * Returns false when there is no adapter, otherwise the fragment's isPermissionGranted result.
     */
    private fun isFragmentBlocked():Boolean{
        return pagerAdapter?.let{
            (it.getFragment(0) as CameraFragment).isPermissionGranted()
        }?:false
    }
    override fun onResume() {
        super.onResume()
        presenter.startCamera()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }
}
