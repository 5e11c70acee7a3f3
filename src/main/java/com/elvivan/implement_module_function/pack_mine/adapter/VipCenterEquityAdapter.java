/*
 * Binds VIP equity entries to rows showing a name, a description and an image loaded through
 * ImageTransform. The job name is written only once markSelected has set the shared selected flag.
 */
package com.elvivan.implement_module_function.pack_mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.VipCenterEquityBean;

import imageloader.ImageLoader;
import transform.ImageTransform;

public class VipCenterEquityAdapter extends BaseQuickAdapter<VipCenterEquityBean, BaseViewHolder> {

    public final Context context;
    /**
     * Only set to true, by markSelected. It takes effect the next time each row is bound.
     */
    public boolean selected;

    public VipCenterEquityAdapter(Context context) {
        super(R.layout.item_common_vip_equity);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VipCenterEquityBean item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_des, item.getDescription());

        // When the flag is off, tv_job is left untouched, so a recycled row can still show a job
        // name from an earlier bind.
        if (selected) {
            holder.setText(R.id.tv_job, item.getJobName());
        }

        ImageLoader.with(context)
                .load(item.getImageRes())
                .transform(new ImageTransform())
                .into((ImageView) holder.getView(R.id.image));
    }

    public void markSelected() {
        selected = true;
    }
}
