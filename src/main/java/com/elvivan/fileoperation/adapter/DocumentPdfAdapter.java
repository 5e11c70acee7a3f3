/*
 * Binds each RealmFoldBean to an op_item_document_file row showing its image count, title,
 * formatted update time and cover image. BaseQuickAdapter calls convert for each visible row, and
 * convert delegates to bindItem. Covers are loaded through ImageLoader with the activity passed to
 * the constructor.
 */
package com.elvivan.fileoperation.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.luck.picture.lib.utils.DateUtils;

import imageloader.ImageLoader;
import roundcorner.RoundedCornersTransform;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import me.charity.core.R;

public class DocumentPdfAdapter extends BaseQuickAdapter<RealmFoldBean, BaseViewHolder> {

    public final Context context;
    /**
     * A single transform instance is shared by every row's image request; it is built from the
     * dp_2 dimension resource id and applies to all corners.
     */
    public final RoundedCornersTransform roundedCorners = new RoundedCornersTransform(R.dimen.dp_2, RoundedCornersTransform.CornerType.ALL);

    public DocumentPdfAdapter(Activity activity) {
        super(com.elvivan.fileoperation.R.layout.op_item_document_file);
        this.context = activity;
    }

    public final void bindItem(BaseViewHolder holder, RealmFoldBean item) {
        // The count shown is the size of the item's image list, so getImages() must not return
        // null.
        holder.setText(com.elvivan.fileoperation.R.id.tv_num, String.valueOf(item.getImages().size()));
        holder.setText(com.elvivan.fileoperation.R.id.tv_name, item.getTitle());
        // The label means modification time, and the update time is formatted by
        // DateUtils.getYearDataFormat.
        holder.setText(com.elvivan.fileoperation.R.id.tv_time, String.format("修改时间：  %s", DateUtils.getYearDataFormat(item.getUpdateTime())));

        // The transforms run in order: the cover is center-cropped to the ImageView first and then
        // rounded.
        ImageLoader.with(context)
                .load(item.getCoverImage())
                .transform(new CenterCrop(), roundedCorners)
                .into((ImageView) holder.getView(com.elvivan.fileoperation.R.id.iv_cover));

    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, RealmFoldBean item) {
        bindItem(holder, item);
    }

}
