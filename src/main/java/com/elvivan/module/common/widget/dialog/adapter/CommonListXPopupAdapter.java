/*
 * Binds each CommonItemBean to a row of the bottom list layout, setting its name text and icon
 * resource and showing the VIP badge view only for type 1.
 */
package com.elvivan.module.common.widget.dialog.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.CommonItemBean;

public class CommonListXPopupAdapter extends BaseQuickAdapter<CommonItemBean, BaseViewHolder> {
    public CommonListXPopupAdapter() {
        super(R.layout.xpopup_common_list_bottom_item);
    }

    @Override
    public void convert(BaseViewHolder helper, CommonItemBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setImageResource(R.id.icon, item.getResId());
        // Only a type of exactly 1 makes the badge visible; every other value, including 0, hides
        // it.
        helper.setVisible(R.id.iv_vip, item.getType() == 1);
    }
}
