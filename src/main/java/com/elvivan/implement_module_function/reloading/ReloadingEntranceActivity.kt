/*
 * Hosts three feature pages in a ViewPager2 with swiping turned off, so the pages change only
 * through three tab images. The tab artwork and the title background follow the selected tab. A
 * click sets selectedTabIndex, and syncViewPagerItem then compares it with the pager's current
 * page. If the two differ, it redraws the tab images and jumps to that page. onCreate builds the
 * pager and the first tab artwork through initView, and onResume restyles the status bar, may show
 * a guide popup and re-runs the same sync.
 */
package com.elvivan.implement_module_function.reloading

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import androidx.annotation.Keep
import aspect.TraceAnnotation
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.module.common.databinding.ActivityReloadingEntranceBinding
import com.elvivan.module.common.widget.dialog.ChangeFaceScrollGuideXPopup
import com.lxj.xpopup.core.BasePopupView
import app.route.ext.getColorFromContext
import app.route.ext.loadWebp
import app.route.ext.navigateForFragmentFromActivity
import com.lxj.xpopup.interfaces.SimpleCallback
import me.charity.core.adapter.InnerPagerState2Adapter
import app.settings.AppSettings
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

@Keep
@Route(path = "/common/reloading/ReloadingEntranceActivity")
class ReloadingEntranceActivity : Hilt_ReloadingEntranceActivity<ActivityReloadingEntranceBinding>() {

    /**
     * Written only by onClick and read by updateTabIcons and syncViewPagerItem; a value other than
     * 0, 1 or 2 matches no branch, so the artwork would stay as it was.
     */
    var selectedTabIndex = 0 // 0: 视频换脸 1: 图片唱歌 2: 图片换脸

    /**
     * Artwork is redrawn only when the page actually changes, so clicking the tab that is already
     * selected does nothing; the jump is made without animation.
     */
    fun syncViewPagerItem() {
        if (mBinding.viewPager2.currentItem != selectedTabIndex) {
            updateTabIcons()
            mBinding.viewPager2.setCurrentItem(selectedTabIndex, false)
        }
    }

    fun updateTabIcons() {
        // Each branch loads the matching title background, the checked image for the selected tab
        // and the normal image for the other two.
        when (selectedTabIndex) {
            0 -> {
                mBinding.titleLayoutImage.loadWebp(com.elvivan.module.common.R.mipmap.ic_tab_video_face_bg)
                mBinding.tabVideoFace.loadWebp(com.elvivan.module.common.R.mipmap.ic_new_tab_video_face_checked)
                mBinding.tabPictureSinging.loadWebp(com.elvivan.module.common.R.mipmap.ic_new_tab_picture_singing_normal)
                mBinding.tabPictureFace.loadWebp(com.elvivan.module.common.R.mipmap.ic_new_tab_picture_face_normal)
            }

            1 -> {
                mBinding.titleLayoutImage.loadWebp(com.elvivan.module.common.R.mipmap.ic_tab_picture_singing_bg)
                mBinding.tabVideoFace.loadWebp(com.elvivan.module.common.R.mipmap.ic_new_tab_video_face_normal)
                mBinding.tabPictureSinging.loadWebp(com.elvivan.module.common.R.mipmap.ic_new_tab_picture_singing_checked)
                mBinding.tabPictureFace.loadWebp(com.elvivan.module.common.R.mipmap.ic_new_tab_picture_face_normal)
            }

            2 -> {
                mBinding.titleLayoutImage.loadWebp(com.elvivan.module.common.R.mipmap.ic_tab_picture_face_bg)
                mBinding.tabVideoFace.loadWebp(com.elvivan.module.common.R.mipmap.ic_new_tab_video_face_normal)
                mBinding.tabPictureSinging.loadWebp(com.elvivan.module.common.R.mipmap.ic_new_tab_picture_singing_normal)
                mBinding.tabPictureFace.loadWebp(com.elvivan.module.common.R.mipmap.ic_new_tab_picture_face_checked)
            }
        }
    }

    fun showGuidePopup() {
        // The singing tab is hidden when the popup reports that its singing step is shown, and
        // made visible again in onDismiss below, so it stays hidden until the popup closes.
        val changeFaceScrollGuideXPopup = ChangeFaceScrollGuideXPopup(this).apply {
            this.setOnPictureSingingShowListener {
                mBinding.tabPictureSinging.visibility = View.INVISIBLE
            }
        }

        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .shadowBgColor(this.getColorFromContext(com.elvivan.module.common.R.color.black_50))
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    mBinding.tabPictureSinging.visibility = View.VISIBLE
                }
            }).asCustom(changeFaceScrollGuideXPopup)
            .show()
    }

    override fun shouldShowTitleBar(): Boolean {
        // Returns the opposite of whatever the base class decides.
        return !super.shouldShowTitleBar()
    }
    fun initView() {
        setClickListeners(
            mBinding.tabVideoFace,
            mBinding.tabPictureSinging,
            mBinding.tabPictureFace,
            mBinding.ivClose
        )

        // The order matters: positions 0, 1 and 2 must match the tab indices used by onClick and
        // updateTabIcons.
        val fragments = mutableListOf<Fragment>()

        //第一个Fragment
        fragments.add(navigateForFragmentFromActivity("/common/reloading/face/VideoFaceFragment"))
        //第二个Fragment
        fragments.add(navigateForFragmentFromActivity("/common/reloading/face/PictureSingingFragment"))
        //第三个Fragment
        fragments.add(navigateForFragmentFromActivity("/common/reloading/face/PictureFaceFragment"))

        val viewPager2: ViewPager2 = mBinding.viewPager2
        // With swiping disabled, the pager moves only through syncViewPagerItem, which keeps
        // selectedTabIndex and the visible page in step.
        viewPager2.isUserInputEnabled = false
        val adapter = InnerPagerState2Adapter(this).apply {
            this.setFragments(fragments)
        }
        viewPager2.adapter = adapter
        // 设置预加载页数为fragment数量，实现一次性加载
        viewPager2.offscreenPageLimit = fragments.size

        // Needed here because the first syncViewPagerItem finds page 0 and index 0 equal and skips
        // the redraw.
        updateTabIcons()
    }

    @TraceAnnotation
    override fun onClick(v: View) {
        when (v.id) {
            com.elvivan.module.common.R.id.tab_video_face -> {
                selectedTabIndex = 0
            }

            com.elvivan.module.common.R.id.tab_picture_singing -> {
                selectedTabIndex = 1
            }

            com.elvivan.module.common.R.id.tab_picture_face -> {
                selectedTabIndex = 2
            }

            com.elvivan.module.common.R.id.iv_close -> {
                finish()
            }
        }
        // Runs for every id, including iv_close after finish(); in that case the index is
        // unchanged, so the call does nothing.
        syncViewPagerItem()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Offsets the title layout by the status bar height before initView fills the pager.
        ImmersionBar.setTitleBar(this, mBinding.titleLayout)

        initView()
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this@ReloadingEntranceActivity, false)
            .statusBarDarkFont(false)
            .init()

        // On each resume while this setting is on, the watermark setting is turned off and the
        // guide is shown again.
        if (AppSettings.isLockScreenEnabled()) {
            AppSettings.setWatermark(false)
            // 显示引导popup
            showGuidePopup()
        }

        // When the activity comes back to the front, moves the pager to selectedTabIndex if the
        // two differ.
        syncViewPagerItem()
    }
}
