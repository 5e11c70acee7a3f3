/*
 * Binds each CommonItemBean to a list row, showing an image loaded from the bean's resource id and
 * the bean's name as the title. The shared selected flag, which markSelected switches on, sets the
 * title colour for every row bound after that.
 */
package com.elvivan.implement_module_function.pack_mine.adapter;

import android.content.Context;

import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.CommonItemBean;
import com.elvivan.module.common.databinding.MineEquityListviewItemBinding;

import binding.ViewBindingHelper;
import imageloader.ImageLoader;

public class MineEquityListViewAdapter extends BaseQuickAdapter<CommonItemBean, BaseViewHolder> {

    /**
     * Read on every bind. markSelected only ever sets it to true, so rows already on screen keep
     * their old title colour until they are bound again.
     */
    public boolean selected;
    public final Context context;

    public MineEquityListViewAdapter(Context context) {
        super(R.layout.mine_equity_listview_item);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder loadHolder, CommonItemBean data) {
        MineEquityListviewItemBinding binding = ViewBindingHelper.bind(loadHolder, MineEquityListviewItemBinding::bind);
        // The PDF placeholder shows in the row's image until the load for the bean's resource
        // completes.
        ImageLoader.with(getContext()).load(data.getResId()).placeholder(com.elvivan.module.res.R.mipmap.mine_ic_pdf).into(binding.image);
        binding.title.setText(data.getName());
        // Selected gives c_F0D2BA and unselected gives c_333333. A null theme is passed, so the
        // colours resolve without theme attributes.
        binding.title.setTextColor(selected ? ResourcesCompat.getColor(context.getResources(), R.color.c_F0D2BA, null) : ResourcesCompat.getColor(context.getResources(), R.color.c_333333, null));
    }

    public void markSelected() {
        selected = true;
    }

}
