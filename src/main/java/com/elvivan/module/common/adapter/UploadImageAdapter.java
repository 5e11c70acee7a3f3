/*
 * Shows uploaded images plus an "add" tile. Type 0 rows load an image using the item's name as the
 * source. Type 1 rows are the add tile and are left as inflated. Taps on the delete button or the
 * add container go to the child click listener.
 */
package com.elvivan.module.common.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.CommonItemBean;

import imageloader.ImageLoader;

public class UploadImageAdapter extends BaseMultiItemQuickAdapter<CommonItemBean, BaseViewHolder> {
    public final Context context;

    public UploadImageAdapter(Context context){
        this.context = context;
        addItemType(0, R.layout.item_common_upload_image);
        addItemType(1, R.layout.item_common_upload_image_add);
        addChildClickViewIds(R.id.delete, R.id.container_add);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CommonItemBean item) {
        if (helper.getItemViewType() == 0) {
            ImageLoader.loadImage(item.getName(), helper.getView(R.id.iv_file));
        }
    }
}
