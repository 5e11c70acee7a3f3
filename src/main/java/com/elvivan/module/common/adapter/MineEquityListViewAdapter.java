/*
 * Binds CommonItemBean rows to a single view-binding layout. Each row loads the item's resource id
 * as an image, with a fixed placeholder, and shows the item's name. One adapter-wide highlighted
 * flag picks the text color for every row. highlight() can only turn the flag on, so once set it
 * stays true for this adapter.
 */
package com.elvivan.module.common.adapter;

import android.content.Context;

import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.CommonItemBean;
import com.elvivan.module.common.databinding.MineEquityListviewItemBinding;

import viewbinding.ViewBindingHelper;
import imageloader.ImageLoader;

public class MineEquityListViewAdapter extends BaseQuickAdapter<CommonItemBean, BaseViewHolder> {
    public final Context context;
    public boolean highlighted;

    public MineEquityListViewAdapter(Context context) {
        super(R.layout.mine_equity_listview_item);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, CommonItemBean item) {
        MineEquityListviewItemBinding binding = ViewBindingHelper.getBinding(helper, MineEquityListviewItemBinding::bind);
        ImageLoader.with(getContext())
                .load(item.getResId())
                .placeholder(com.elvivan.module.res.R.mipmap.mine_ic_pdf)
                .into(binding.image);
        binding.name.setText(item.getName());
        // Rows bound before highlight() keep their old color until they are bound again.
        binding.name.setTextColor(highlighted
                ? ResourcesCompat.getColor(context.getResources(), R.color.c_F0D2BA, null)
                : ResourcesCompat.getColor(context.getResources(), R.color.c_333333, null));

    }

    public void highlight() {
        this.highlighted = true;
    }
}
