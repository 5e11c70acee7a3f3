/*
 * Shows a partial-shadow popup listing tool tabs in a five-column grid. Tapping a tab marks it
 * selected, reports its position to OnTabSelectedChangedListener and dismisses the popup.
 * setTabData and setSelectedTab forward to the lazily created adapter, so callers can use them
 * before the popup is shown. The adapter is attached to the RecyclerView in onCreate, and
 * onDestroy clears the listener.
 */
package com.elvivan.module.common.widget.dialog

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.XpopupFaceMoreTabBinding
import com.elvivan.module.common.widget.dialog.adapter.MoreTabSelectAdapter
import com.lxj.xpopup.impl.PartShadowPopupView
import tabs.TabItem
import me.charity.core.frame.decoration.GridSpaceItemDecoration

/**
 * 更多工具键选择
 */
class MoreTabSelectXPopup(context: Context) : PartShadowPopupView(context) {

    private var binding: XpopupFaceMoreTabBinding? = null        // ViewBinding

    /**
     * The adapter is lazy, so data and selection set before onCreate land in the same instance
     * that onCreate later attaches.
     */
    private val mMoreTabSelectAdapter by lazy {
        MoreTabSelectAdapter()
    }

    private var tabSelectedListener: OnTabSelectedChangedListener? = null    // Tab选择的回调

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_face_more_tab
    }

    override fun onCreate() {
        super.onCreate()
        val bind = XpopupFaceMoreTabBinding.bind(popupImplView)
        binding = bind

        val recyclerView = bind.recyclerView
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 5)
        recyclerView.adapter = mMoreTabSelectAdapter
        // Adds spacing between grid cells, sized by the dp_8 dimension resource.
        recyclerView.addItemDecoration(GridSpaceItemDecoration(recyclerView.context, me.charity.core.R.dimen.dp_8))

        // Selection is updated before the callback, so the adapter already marks the new tab when
        // the listener runs. The position is the adapter index, which matches the order of the
        // list given to setTabData.
        mMoreTabSelectAdapter.setOnItemClickListener { adapter, _, position ->
            mMoreTabSelectAdapter.selectPosition(position)
            tabSelectedListener?.onTabSelected(position)
            dismiss()
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        setOnTabSelectedChangedListener(null)
    }

    /**
     * 设置选择的Tab
     */
    fun setSelectedTab(position: Int) {
        mMoreTabSelectAdapter.selectPosition(position)
    }


    /*
   * Tab选中的回调接口
   * */
    fun interface OnTabSelectedChangedListener {
        fun onTabSelected(mPosition: Int)
    }


    fun setOnTabSelectedChangedListener(listener: OnTabSelectedChangedListener?) {
        tabSelectedListener = listener
    }


    /**
     * 设置数据
     */
    fun setTabData(tabList: List<TabItem>) {
        mMoreTabSelectAdapter.setList(tabList)
    }
}
