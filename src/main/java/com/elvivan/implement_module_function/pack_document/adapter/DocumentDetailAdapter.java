/*
 * Renders the numbered pages of one document as RealmFileBean rows in three layouts: plain detail
 * pages, an add tile and selectable pages. convert binds only types 0 and 2, while the add tile
 * needs no item data and reports its iv_add click through the child-click ids. Both bound types
 * format the title as a two-digit page number and load the page image.
 */
package com.elvivan.implement_module_function.pack_document.adapter;

import app.helper.AppConfig;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.RealmFileBean;

import imageloader.ImageLoader;

/**
 * 文档
 */

public class DocumentDetailAdapter extends BaseMultiItemQuickAdapter<RealmFileBean, BaseViewHolder> {
    public final Context context;
    public int viewMode;

    public DocumentDetailAdapter(Context context) {
        this.context = context;
        addItemType(0, R.layout.item_common_document_detail);
        addItemType(1, R.layout.item_common_document_detail_add);
        addItemType(2, R.layout.item_common_document_detail_select);
        addChildClickViewIds(R.id.view_check, R.id.container_select, R.id.iv_add, R.id.container);
        // A long press on the row body reaches the host as a child long-click event, separate from
        // its plain click.
        addChildLongClickViewIds(R.id.container);

    }

    public final void convertSelect(BaseViewHolder holder, RealmFileBean item) {

        // A selectType of 1 marks the page as chosen, showing the overlay and selecting the check
        // view; any other value hides and clears both.
        holder.getView(R.id.view_bg).setVisibility(item.getSelectType() == 1 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.view_check).setSelected(item.getSelectType() == 1);

        // The title must hold a decimal integer: "3" becomes "03" and "12" stays "12", while a
        // non-numeric title makes Integer.parseInt throw NumberFormatException.
        String num = String.format("%02d", Integer.parseInt(item.getTitle()));
        holder.setText(R.id.tv_name, num);
        ImageLoader.with(context).load(item.getImage())
                .into((ImageView) holder.getView(R.id.iv_file));
    }

    public final void convertDetail(BaseViewHolder holder, RealmFileBean item) {
        String num = String.format("%02d", Integer.parseInt(item.getTitle()));
        holder.setText(R.id.tv_name, num);
        // The watermark logo is shown only to users who are not VIP.
        if (AppConfig.isVip()) {
            holder.getView(R.id.img_wather_logo).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.img_wather_logo).setVisibility(View.VISIBLE);
        }

        ImageLoader.with(context).load(item.getImage())
                .into((ImageView) holder.getView(R.id.iv_file));

    }


    @Override
    public void convert(BaseViewHolder holder, RealmFileBean item) {
        if (holder.getItemViewType() == 0) {
            convertDetail(holder, item);
        } else if (holder.getItemViewType() == 2) {
            convertSelect(holder, item);
        }
    }
}
