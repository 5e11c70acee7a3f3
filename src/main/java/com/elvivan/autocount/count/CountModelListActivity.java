/*
 * Lists counting models grouped into tabs, one CountModelFragment page per CountNumBean category.
 * onCreate sets the title, attaches the presenter and registers page tracking. The presenter's
 * view callback setupViewPager then builds the pages and selects the tab whose id matches tabId.
 * isFromCamera is read by the fragments to choose between returning a result and opening the
 * camera.
 */
package com.elvivan.autocount.count;


import com.dylanc.tracker.TrackParams;

import javax.inject.Inject;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.dylanc.tracker.Tracker;
import com.elvivan.autocount.databinding.ActivityCountModelListBinding;
import com.elvivan.module.common.bean.CountNumBean;
import com.elvivan.module.common.bean.CountNumItemBean;
import com.elvivan.module.common.bean.CustomTrackNode;

import presenter.CountModelPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import contract.CountModelContract;

import injection.countactivity.CountModelListBaseActivity;

import me.charity.core.adapter.InnerPagerState2Adapter;
import dagger.hilt.android.AndroidEntryPoint;

@Route(path = "/autocount/CountModelListActivity")
@AndroidEntryPoint
public class CountModelListActivity
        extends CountModelListBaseActivity<
        ActivityCountModelListBinding, CountModelContract.View, CountModelPresenter>
        implements CountModelContract.View {

    /**
     * Filled from the "isFromCamera" extra by the generated injector. Fragments check it on each
     * click.
     */
    @Inject
    @Autowired(name = "isFromCamera")
    public boolean isFromCamera;
    /**
     * Category id of the tab to show first. If no category matches it, the first tab is shown.
     */
    @Inject
    @Autowired(name = "tabId")
    public int tabId;

    /**
     * Page-parameter callback passed to setPageTrackNode in onCreate. It sets page_name to
     * "model".
     */
    public static void addPageNameParam(final TrackParams trackParamMap) {
        trackParamMap.put("page_name", "model");
    }

    @Override
    public void setupViewPager(List<CountNumBean> models) {
        LogUtils.d(models.size());
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        int defaultTabPos = 0;
        for (int i = 0; i < models.size(); i++) {
            // Each category's list is cast to ArrayList for the fragment argument, so it must be
            // an ArrayList at runtime.
            fragments.add(CountModelFragment.newInstance((ArrayList<CountNumItemBean>) models.get(i).list));
            titles.add(models.get(i).name);
            // The last index whose id matches wins. For example, tabId 5 with ids [2, 5, 9] gives
            // position 1.
            if (tabId == models.get(i).id) {
                defaultTabPos = i;
            }
        }
        final InnerPagerState2Adapter adapter = new InnerPagerState2Adapter(CountModelListActivity.this);
        adapter.setFragments(fragments);
        getBinding().viewPager.setAdapter(adapter);
        // Keeps every page alive offscreen. With an empty list the count is 0, so 1 is passed,
        // because ViewPager2 rejects limits below 1 other than its default constant.
        getBinding().viewPager.setOffscreenPageLimit(Math.max(1, adapter.getItemCount()));
        getBinding().slidingTabLayout.setViewPager(getBinding().viewPager, titles);
        // Runs after the tab layout is wired to the pager, so the tab strip follows this
        // selection.
        binding.viewPager.setCurrentItem(defaultTabPos);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("\u7edf\u8ba1\u6570\u91cf");
        // Attached after super.onCreate, which precedes any use of mPresenter here.
        mPresenter.attachView();
        final HashMap<String, String> map = new HashMap<>();
        map.put("page_name", "page_from");
        Tracker.putThreadTrackNode(this, new CustomTrackNode());
        // Registers the page node with a "page_name" to "page_from" map and the addPageNameParam
        // callback, after a fresh thread node is attached.
        Tracker.setPageTrackNode(this, map, CountModelListActivity::addPageNameParam);
    }
}
