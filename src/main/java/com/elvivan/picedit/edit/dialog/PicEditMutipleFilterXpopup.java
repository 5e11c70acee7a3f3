/*
 * Shows filter entries in a horizontal list inside a bottom popup and reports taps, confirmation
 * and a checkbox state to a listener. setDataAndIndex works out the selected position from the
 * crop's filter type, refills filterList and calls refreshList, which pushes the list into the
 * adapter and scrolls to that position. refreshList waits until onCreate has created the binding
 * and adapter, and onCreate calls it last, so data given before the popup opens still appears. A
 * tap on an entry either repeats the current selection as onItemSelected or moves the selection
 * and reports onItemChanged.
 */
package com.elvivan.picedit.edit.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.module.common.bean.PicEditCropBean;
import com.elvivan.module.common.bean.PicEditFilterBean;
import com.elvivan.picedit.R;
import com.elvivan.picedit.databinding.XpopupPiceditMutipleFilterBinding;
import com.elvivan.picedit.edit.adapter.PicEditFilterListViewAdapter;
import com.lxj.xpopup.core.BottomPopupView;


import java.util.ArrayList;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class PicEditMutipleFilterXpopup extends BottomPopupView {

    /**
     * The entries the list shows; setDataAndIndex clears and refills it, and refreshList hands it
     * to the adapter.
     */
    public ArrayList<PicEditCropBean> filterList = new ArrayList<>();
    public MutipleFilterListener listener;
    public PicEditFilterListViewAdapter adapter;
    public XpopupPiceditMutipleFilterBinding binding;
    public PicEditFilterBean selectedFilter;
    /**
     * Adapter position to mark as selected and scroll to, set by setDataAndIndex.
     */
    public int selectedIndex;

    public PicEditMutipleFilterXpopup(@NonNull Context context) {
        super(context);
    }

    /**
     * 根据整理后的数据源刷新列表, 并滚动到当前选中位置.
     */
    public final void refreshList() {
        // Does nothing until onCreate has made both binding and adapter, so data set earlier waits
        // for the call at the end of onCreate.
        if (binding != null && adapter != null) {
            // The adapter's cached picture is cleared before the new list goes in, and the
            // selection is then set again by position.
            adapter.cachedBitmap=null;
            adapter.setList(filterList);
            adapter.setSelectedPosition(selectedIndex);
            binding.recyclerView.scrollToPosition(selectedIndex);
        }
    }

    /**
     * {@link #getImplLayoutId()} 用于构建底部滤镜列表弹窗布局.
     *
     * @return 布局 id
     */
    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_picedit_mutiple_filter;
    }
    public final ArrayList<PicEditCropBean> buildFilterList(PicEditCropBean cropBean) {
        ArrayList<PicEditCropBean> list = new ArrayList<>(); 
        return list;
    }

    /**
     * {@link #onCreate()} 负责初始化 RecyclerView, 设置监听并刷新数据.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        binding = XpopupPiceditMutipleFilterBinding.bind(getPopupImplView());
        adapter = new PicEditFilterListViewAdapter();
        // A horizontal layout, so scrollToPosition in refreshList brings the selected entry into
        // view sideways.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The popup's own adapter field is read here rather than the callback parameter,
                // which gives a typed item with its filter bean.
                PicEditCropBean cropBean = PicEditMutipleFilterXpopup.this.adapter.getItem(position);
                selectedFilter = cropBean.picEditFilterBean;
                // Tapping the entry whose filter is already marked selected reports onItemSelected
                // without moving the selection; any other entry becomes the adapter's selection
                // and is reported through onItemChanged with its position.
                if (cropBean.picEditFilterBean.isSelected){
                    if (listener != null) {
                        listener.onItemSelected(position, cropBean.picEditFilterBean);
                    }
                }else{
                    PicEditMutipleFilterXpopup.this.adapter.setSelectedPosition(position);
                    if (listener != null) {
                        listener.onItemChanged(position, cropBean.picEditFilterBean);
                    }
                }

            }
        });
        binding.completeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before onConfirm, so the listener runs while it closes.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    // Every check change is forwarded unchanged; the popup keeps no copy of the
                    // state.
                    listener.onMultipleChanged(isChecked);
                }
            }
        });
        // Runs last so data given through setDataAndIndex before creation is shown once the views
        // exist.
        refreshList();
    }



    /**
     * {@link #setDataAndIndex(PicEditCropBean)} 更新数据源和选中项.
     */
    public void setDataAndIndex(PicEditCropBean currentCrop) {

        // The filter type is shifted down by one to give the adapter position, so a type of 3
        // selects position 2.
        this.selectedIndex = currentCrop.getFilterType() - 1;
        if (selectedIndex < 0) {
            selectedIndex = 1;
        }
        // Old entries are cleared before the new ones go in, so repeated calls do not pile up
        // entries.
        filterList.clear();
        ArrayList<PicEditCropBean> list = buildFilterList(currentCrop);
        filterList.addAll(list);
        refreshList();
    }

    public void setOnMutipleFilterXpopupListener(MutipleFilterListener listener) {
        this.listener = listener;

    }

    /**
     * onItemSelected and onItemChanged receive the tapped position and its filter bean, onConfirm
     * comes from the complete button, and onMultipleChanged carries the checkbox state.
     */
    public interface MutipleFilterListener {
        void onItemSelected(int index, PicEditFilterBean filterBean);
        void onItemChanged(int index, PicEditFilterBean filterBean);
        void onConfirm();
        void onMultipleChanged(boolean isChecked);
    }

    /**
     * {@link #getMaxHeight()} 返回弹窗高度限制.
     */
    @Override
    public int getMaxHeight() {
        return 0;
    }

    /**
     * {@link #getMaxWidth()} 返回弹窗宽度限制.
     */
    @Override
    public int getMaxWidth() {
        return 0;
    }
}
