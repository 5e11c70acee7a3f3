/*
 * Shows CountNumBean items as image tiles. Each row's container takes its selected state from
 * isSelect, and its image is loaded with Glide, center-cropped and then rounded. Taps on the
 * container are reported through the adapter's child-click listener rather than as item clicks.
 */
package com.elvivan.module.common.widget.dialog.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.bean.CountNumBean;
import com.elvivan.module.common.databinding.ItemCommonCountTeachPopupBinding;

import viewbinding.BindingHelper;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.Glide;
import roundcorner.RoundedCornersTransform;

import me.charity.core.R;

public class CountTeachPopupAdapter extends BaseQuickAdapter<CountNumBean, BaseViewHolder> {

    /**
     * One transform instance is shared by every row, so all tiles get the same corner setting.
     */
    public final RoundedCornersTransform cornerTransform = new RoundedCornersTransform(R.dimen.dp_6, RoundedCornersTransform.CornerType.ALL);

    public final Context context;

    public CountTeachPopupAdapter(Context context) {
        super(com.elvivan.module.common.R.layout.item_common_count_teach_popup);
        // Glide requests in convert are started with this context rather than the row's view.
        this.context = context;
        addChildClickViewIds(com.elvivan.module.common.R.id.container);
    }

    @Override
    public void convert(BaseViewHolder helper, CountNumBean item) {
        ItemCommonCountTeachPopupBinding binding = BindingHelper.viewBinding(helper, ItemCommonCountTeachPopupBinding::bind);
        binding.container.setSelected(item.isSelect);
        // The crop runs before the rounding, so corners are cut on the already cropped bitmap that
        // fills the view.
        Glide.with(context)
                .load(item.image)
                .transform(new CenterCrop(), cornerTransform)
                .into(binding.imageView);
    }
}
