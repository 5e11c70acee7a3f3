/*
 * Lists folders as rows of one layout, each showing the folder's image count, title, formatted
 * modification time and cover image, loaded against the given activity. Unlike DocumentAdapter it
 * registers no click ids and applies no crop or corner transform to the cover.
 */
package com.elvivan.implement_module_function.pack_document.adapter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.luck.picture.lib.utils.DateUtils;

import imageloader.ImageLoader;

/**
 * 文档
 */

public class FoldMergeRangeAdapter extends BaseQuickAdapter<RealmFoldBean, BaseViewHolder> {
    public final Activity activity;

    public FoldMergeRangeAdapter(Activity activity) {
        super(R.layout.item_common_fold_merge);
        this.activity = activity;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, RealmFoldBean item) {
        holder.setText(R.id.tv_num, String.valueOf(item.getImages().size()));
        holder.setText(R.id.tv_name, item.getTitle());
        // The time comes from DateUtils.getYearDataFormat and follows the modify-time label.
        holder.setText(R.id.tv_time, String.format("修改时间：  %s", DateUtils.getYearDataFormat(item.getUpdateTime())));
        ImageLoader.with(activity).load(item.getCoverImage()).into((ImageView) holder.getView(R.id.iv_cover));
    }
}
