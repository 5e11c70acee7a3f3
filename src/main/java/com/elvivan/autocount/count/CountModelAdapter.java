/*
 * Binds each CountNumItemBean to a list row by showing its title and introduction and loading its
 * image into the cover view. The image is center-cropped and then given rounded corners.
 */
package com.elvivan.autocount.count;

import imageloader.ImageLoader;

import androidx.annotation.NonNull;

import app.viewbinding.ViewHolderBindingKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.autocount.databinding.CountItemModelBinding;
import com.elvivan.module.common.bean.CountNumItemBean;

import roundcorner.RoundedCornersTransform;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import me.charity.core.R;

public class CountModelAdapter extends BaseQuickAdapter<CountNumItemBean, BaseViewHolder> {

    /**
     * One shared rounded-corner transformation for every row. It is built from the dp_2 dimension
     * resource id and applies to all four corners.
     */
    public final RoundedCornersTransform itemSpacing =
            new RoundedCornersTransform(R.dimen.dp_2, RoundedCornersTransform.CornerType.ALL);

    public CountModelAdapter() {
        super(com.elvivan.autocount.R.layout.count_item_model);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CountNumItemBean item) {
        // Gets the view binding tied to this holder's item view through the helper, so each row
        // binds against its own inflated layout.
        CountItemModelBinding binding =
                ViewHolderBindingKt.viewBinding(holder, CountItemModelBinding::bind);
        binding.tvName.setText(item.title);
        binding.tvDes.setText(item.introduction);

        // Uses a transparent color for the placeholder, error and fallback states, so a missing or
        // failed image leaves the cover blank. The center crop runs before the rounding, so the
        // corners are cut on the cropped bitmap.
        ImageLoader.with(getContext())
                .load(item.image)
                .placeholder(com.elvivan.module.common.R.color.transparent)
                .error(com.elvivan.module.common.R.color.transparent)
                .fallback(com.elvivan.module.common.R.color.transparent)
                .transform(new CenterCrop(), itemSpacing)
                .into(binding.ivCover);
    }
}
