/*
 * Binds popup choices in which each item carries the current selection itself. A row is marked
 * selected when its id equals its type, so moving the selection means updating type on the items
 * and rebinding them.
 */
package com.elvivan.module.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.CommonItemBean;

/**
 * Description:弹窗选择角标
 */
public class XPopupFoldRangeAdapter extends BaseQuickAdapter<CommonItemBean, BaseViewHolder> {
    public final Context context;
    public XPopupFoldRangeAdapter(Context context){
        this(context, false);
    }
    public XPopupFoldRangeAdapter(Context context, boolean flag){
        super(R.layout.xpopup_item_fold_range);
        this.context = context;
    }
    @Override
    public void convert(@NonNull BaseViewHolder helper, CommonItemBean item) {
        helper.setText(R.id.tv_name, item.getName());
        TextView textView = helper.getView(R.id.tv_name);
        View view = helper.getView(R.id.view_check);
        // For example, id 2 with type 2 is selected, while id 3 with type 2 is not. The same test
        // drives both the text and the check view.
        textView.setSelected(item.getId() == item.getType());
        view.setSelected(item.getId() == item.getType());
    }
}
