/*
 * Binds RealmFoldBean items to op_item_system_pdf_search rows with the title, the modification
 * time and a check view reflecting the selected flag. Unlike SystemPdfAdapter, it registers no
 * child click ids, so taps on the check view are not forwarded as child clicks.
 */
package com.elvivan.fileoperation.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.fileoperation.R;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.luck.picture.lib.utils.DateUtils;

public class SystemPdfSearchAdapter extends BaseQuickAdapter<RealmFoldBean, BaseViewHolder> {


    public SystemPdfSearchAdapter(Activity activity) {
        super(R.layout.op_item_system_pdf_search);
    }

    public final void bindItem(BaseViewHolder holder, RealmFoldBean item) {
        holder.setText(R.id.tv_name, item.getTitle());
        holder.setText(R.id.tv_time, String.format("修改时间：  %s", DateUtils.getYearDataFormat(item.getUpdateTime())));
        // The check state is rewritten on each bind, so recycled rows reflect the current item.
        holder.getView(R.id.view_check).setSelected(item.isSelected());
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, RealmFoldBean item) {
        bindItem(holder, item);
    }

}
