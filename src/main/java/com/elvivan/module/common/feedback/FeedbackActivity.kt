/*
 * Shows feedback pages in a ViewPager2 tied to a tab strip. Each page is a fragment obtained by
 * routing to /commonex/FeedbackFragment with a "pos" argument of 0 or 1. The routed fields tabType
 * and ossUrl shape the build: tabType decides which of the two pages remain, and ossUrl is passed
 * only to the pos 0 page. initView runs from onCreate, builds both pages, then trims titles and
 * fragments together so the two lists stay the same length.
 */
package com.elvivan.module.common.feedback

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.ActivityFeedbackBinding
import dagger.hilt.android.AndroidEntryPoint
import app.route.ext.getStringFromContext
import app.route.ext.navigateForFragmentFromActivity
import me.charity.core.adapter.InnerPagerState2Adapter

@AndroidEntryPoint
@Route(path = "/commonex/FeedbackActivity")
class FeedbackActivity:Hilt_FeedbackActivity<ActivityFeedbackBinding>() {
    @Autowired(name = "ossUrl")
    @JvmField
    var ossUrl="";
    /**
     * Values for tabType; any value other than the first two leaves both pages in place.
     */
    companion object{
        const val TAB_ONLY_FIRST=1
        const val TAB_ONLY_SECOND=2
        const val TAB_BOTH=3
    }
    @Autowired(name = "tabType")
    @JvmField
    var tabType=TAB_BOTH
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView(){
        setTitle(getStringFromContext(R.string.feedback))
        val titles= arrayListOf(
            getStringFromContext(R.string.feedback_tab1),
            getStringFromContext(R.string.feedback_tab2)
        )
        val fragments= arrayListOf<Fragment>(
            navigateForFragmentFromActivity("/commonex/FeedbackFragment",
                bundleOf("pos" to 0, "ossUrl" to ossUrl)
            ),
            navigateForFragmentFromActivity("/commonex/FeedbackFragment",
                bundleOf("pos" to 1)
            )
        )
        // A single tab is shown without the tab strip
        when(tabType){
            TAB_ONLY_FIRST->{
                // Removing index 1 from both lists leaves only the pos 0 page and its title, with
                // the same index in each list.
                titles.removeAt(1)
                fragments.removeAt(1)
                binding.tabLayout.visibility = View.GONE
            }
            TAB_ONLY_SECOND->{
                titles.removeAt(0)
                fragments.removeAt(0)
                binding.tabLayout.visibility = View.GONE
            }
        }
        binding.viewPager2.let {
            val _adapter=InnerPagerState2Adapter(this)
             _adapter.setFragments(fragments)
            it.adapter=_adapter
            // The limit equals the page count (1 or 2 here), so every other page stays within the
            // off-screen range of the visible one when switching tabs.
            it.offscreenPageLimit=_adapter.itemCount
        }

        binding.tabLayout.setViewPager(binding.viewPager2,titles)
    }
}
