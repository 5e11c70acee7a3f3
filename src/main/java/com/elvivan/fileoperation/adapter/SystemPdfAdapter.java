/*
 * Binds RealmFoldBean items to op_item_system_pdf rows that show a title, a modification time and
 * a check mark driven by the item's selected flag. Taps on the check view and the row container
 * are reported as child clicks, so a host can toggle selection.
 */
package com.elvivan.fileoperation.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.fileoperation.R;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.luck.picture.lib.utils.DateUtils;

public class SystemPdfAdapter extends BaseQuickAdapter<RealmFoldBean, BaseViewHolder> {


    public SystemPdfAdapter(Activity activity) {
        super(R.layout.op_item_system_pdf);
        // Registering these ids makes BaseQuickAdapter forward taps on them to its child click
        // listener.
        addChildClickViewIds(R.id.view_check, R.id.container);
    }

    public final void bindItem(BaseViewHolder holder, RealmFoldBean item) {
        holder.setText(R.id.tv_name, item.getTitle());
        holder.setText(R.id.tv_time, String.format("修改时间：  %s", DateUtils.getYearDataFormat(item.getUpdateTime())));
        // Selection is set on every bind, so a recycled row never keeps the check state of its
        // previous item.
        holder.getView(R.id.view_check).setSelected(item.isSelected());
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, RealmFoldBean item) {
        bindItem(holder, item);
    }

}
