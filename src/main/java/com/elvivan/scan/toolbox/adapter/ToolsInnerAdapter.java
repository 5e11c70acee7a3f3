/*
 * Binds one tool entry into an inner grid cell: Glide loads the entry's image into the image view,
 * and the entry's title goes into the name label.
 */
package com.elvivan.scan.toolbox.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.scan.R;


import app.model2.Banner2;
import com.bumptech.glide.Glide;

public class ToolsInnerAdapter extends BaseQuickAdapter<Banner2, BaseViewHolder> {
    /**
     * Stored here, but convert calls the adapter's own getContext() for Glide.
     */
    public final Context context;

    public ToolsInnerAdapter(Context context){
        super(R.layout.item_fragment_material_tools_inner);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Banner2 item) {
        Glide.with(getContext()).load(item.getImage()).into((ImageView) holder.getView(R.id.image));
        holder.setText(R.id.tv_name,item.getTitle());

    }
}
