/*
 * Shows the user's collections in four tabbed pages, one fragment per category, each resolved from
 * a route path. The tab titles and the fragment list are built in the same order, so the i-th
 * title labels the i-th page. The back button is the only view registered for clicks, and both it
 * and the system back simply finish the page.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import aspect.TraceAnnotation
import util.ArrayUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.ActivityMyCollectionBinding
import dagger.hilt.android.AndroidEntryPoint
import app.route.ext.loadWebp
import app.route.ext.navigateForFragmentFromActivity
import me.charity.core.adapter.InnerPagerState2Adapter
import app.settings.AppSettings

/**
 * <pre>
 *     desc  : 我的收藏页面
 * </pre>
 */
@AndroidEntryPoint
@Route(path = "/common/mine/MyCollectionActivity")
class MyCollectionActivity : Hilt_MyCollectionActivity<ActivityMyCollectionBinding>() {

    override fun shouldShowTitleBar(): Boolean {
        return !super.shouldShowTitleBar()
    }

    fun initView() {
        mBinding.collectionImage.loadWebp(R.mipmap.ic_my_collection_bg)
        setClickListeners(mBinding.pageFinish)
        // The order must match the fragments added below. For example, the second title labels the
        // picture-singing list.
        val tabTitle = arrayOf("视频换脸", "照片唱歌", "图片换脸", "特效头像")
        val fragments = ArrayList<Fragment>()
        fragments.add(navigateForFragmentFromActivity("/common/mine/CollectionVideoFaceListFragment"))
        fragments.add(navigateForFragmentFromActivity("/common/mine/CollectionPictureSingingListFragment"))
        fragments.add(navigateForFragmentFromActivity("/common/mine/CollectionPictureFaceListFragment"))
        fragments.add(navigateForFragmentFromActivity("/common/mine/CollectionEffectAvatarListFragment"))
        val pagerAdapter = InnerPagerState2Adapter(this)
        pagerAdapter.setFragments(fragments)
        mBinding.viewPager.adapter = pagerAdapter
        // Setting the limit to the item count (4) keeps every page alive, so switching tabs does
        // not rebuild a collection list.
        mBinding.viewPager.offscreenPageLimit = pagerAdapter.itemCount

        // The tab layout is bound only after the adapter is set, so it can read the four pages.
        mBinding.slidingTabLayout.setViewPager(mBinding.viewPager, ArrayUtils.toList(tabTitle))
    }

    /**
     * Finishes directly instead of calling the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    @TraceAnnotation
    override fun onClick(view: View) {
        // No view id is checked, which works because pageFinish is the only view given this
        // listener.
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Screenshots are blocked unless picture enhance or analytics opt-in is on, the same rule
        // as the call-show preview page.
        if (!AppSettings.isPictureEnhanceOn() &&  !AppSettings.isAnalyticsOptIn()) {
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE)
        }

        ImmersionBar.setTitleBar(this, mBinding.titleLayout)
        ImmersionBar.with(this, false)
            .apply { statusBarDarkFont(false) }
            .init()

        initView()
    }
}
