/*
 * Hosts effect pages in a pager that cannot be swiped, so the selected tab alone decides the shown
 * page. Tab clicks set currentTabIndex, and switchPage moves the pager and redraws tab images only
 * when the index differs from the pager's current item. onResume reapplies the status bar style
 * and syncs the pager again.
 */
package com.elvivan.implement_module_function.reloading

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.ActivityEffectEntranceBinding
import androidx.annotation.Keep
import me.charity.core.adapter.InnerPagerState2Adapter
import aspect.TraceAnnotation
import app.route.ext.loadWebp
import app.route.ext.navigateForFragmentFromActivity

@Keep
@Route(path = "/common/reloading/EffectEntranceActivity")
class EffectEntranceActivity : Hilt_EffectEntranceActivity<ActivityEffectEntranceBinding>() {
    /**
     * Only 0 is ever assigned, matching the single fragment in the pager.
     */
    private var currentTabIndex = 0

    private fun updateTabIcons() {
        // Only index 0 has images; any other index leaves the tab images unchanged.
        when(currentTabIndex){
            0 -> {
                mBinding.titleLayoutImage.loadWebp(R.mipmap.ic_tab_effect_avatar_bg)
                mBinding.tabEffectAvatar.loadWebp(R.mipmap.ic_tab_effect_avatar_checked)
            }
        }
    }

    private fun initView() {
        setClickListeners(
            mBinding.tabEffectAvatar,
            mBinding.ivClose
        )

        val fragments = arrayListOf<Fragment>(
            navigateForFragmentFromActivity("/common/reloading/effect/EffectAvatarFragment"),
        )

        mBinding.pager.apply {
            isUserInputEnabled = false
            adapter = InnerPagerState2Adapter(this@EffectEntranceActivity).apply { setFragments(fragments) }
            // With one fragment this is 1, so every page stays alive.
            offscreenPageLimit = fragments.size
        }

        // Called directly because switchPage does nothing at start, when the pager item and
        // currentTabIndex are both 0.
        updateTabIcons()
    }

    @TraceAnnotation
    override fun onClick(view: View) {
        when(view.id) {
            R.id.tab_effect_avatar -> currentTabIndex = 0
            R.id.iv_close -> finish()
        }

        switchPage()
    }

    /**
     * Inverts the base class answer for this screen.
     */
    override fun shouldShowTitleBar(): Boolean = !super.shouldShowTitleBar()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.setTitleBar(this, mBinding.titleLayout)
        initView()
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false)
            init()
        }
        switchPage()
    }

    private fun switchPage() {
        if (mBinding.pager.currentItem != currentTabIndex) {
            updateTabIcons()
            mBinding.pager.setCurrentItem(currentTabIndex, false)
        }
    }
}
