/*
 * Runs a camera screen for editing that puts one camera fragment, opened with type 1, in a
 * ViewPager2 the user cannot swipe. The autowired editCardType and editPosi go to the fragment as
 * targetIndex and mode. After the pager is posted, editCardType is also passed with type 1 to
 * startWithMode. A controller built lazily from the preview view is started in onResume and paused
 * in onPause. The close button, the back key and requestExit all lead to confirmExit.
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

/** Camera screen hosting a single [CameraFragment] opened with type 1. */
@Route(path = "/camera/NormalCameraLeoActivity")
@AndroidEntryPoint
class NormalCameraLeoActivity : Hilt_NormalCameraLeoActivity<ActivityCameraBinding>() {


    private var pagerAdapter: InnerPagerState2Adapter? = null
    private var isStarted = false

    @JvmField
    @Autowired(name = "editCardType")
    var editCardType: Int = 0
    @JvmField
    @Autowired(name = "editPosi")
    var editPosi: Int = 0

    /**
     * Built on first access, which happens in setupPager during onCreate, from
     * binding.previewView.
     */
    private val presenter: CameraController by lazy {
        val detector = CameraDetector(this, binding.previewView)
        detector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        binding.viewBlackCover.alpha = 1f;
        // The cover stays opaque for 500 ms, then fades out over the next 500 ms.
        binding.viewBlackCover.animate().alpha(0f).setDuration(500).setStartDelay(500).start();
    }

    fun initView() {
        setupPager()

        setClickListeners(binding.closeButton)
    }

    private fun setupPager() {


        val fragments = mutableListOf<Fragment>()
        val fragment =
            (navigateForFragmentFromActivity("/camera/CameraFragment", bundleOf(
                    "type" to 1
                )
            ) as CameraFragment).also {
                it.camera = presenter

                // Both values are 0 when their extras are absent, because the injector keeps the
                // field defaults.
                it.targetIndex=editCardType
                it.mode =editPosi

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

            // Delays the fragment start until after the pager's current layout pass; startWithMode
            // is skipped if the adapter or fragment is null.
            post {
                applyCaptureType(1)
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
                confirmExit()
            }

        }
    }

    fun applyCaptureType(type: Int) {
        pagerAdapter?.let { adapter ->
            val fragment = adapter.getFragment(0) as CameraFragment?
            LogUtils.dTag("这边不能替换吗","0000",type,editCardType)

            fragment?.startWithMode(type, editCardType)
        }
    }

    /**
     * Public entry that takes the same exit path as the close button and the back key.
     */
    fun requestExit() {
        confirmExit()
    }

    override fun onBackPressed() {
        confirmExit()


    }


    /**
     * Finishes at once unless the fragment reports isPermissionGranted true and hasImageChanged
     * true. In that case it shows a dialog with a black navigation bar, and only the dialog's
     * confirm action calls syncImagePaths and then finishes.
     */
    private fun confirmExit() {
        if(!isFragmentBlocked()){
            finish()
            return
        }
        val currentFragment = pagerAdapter?.getFragment(0)

        if (!(currentFragment as CameraFragment).hasImageChanged()){
            finish()
            return

        }

        MessageXPopup(this@NormalCameraLeoActivity).apply {
            setMessageTitle(getString(com.elvivan.module.common.R.string.clear_all_images))
            setMessageContent(getString(com.elvivan.module.common.R.string.quit_take_photo_message))
            setOnMessageClickListener {
                pagerAdapter?.let {
                    (it.getFragment(0) as CameraFragment).syncImagePaths()
                }
                finish()
            }
            XPopup.Builder(this@NormalCameraLeoActivity).navigationBarColor(Color.parseColor("#000000"))
                .asCustom(this)
                .show()
        }
    }
    /**
     * Returns false when there is no adapter, otherwise the fragment's isPermissionGranted result.
     */
    private fun isFragmentBlocked():Boolean{
        return pagerAdapter?.let{
            (it.getFragment(0) as CameraFragment).isPermissionGranted()
        }?: false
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
