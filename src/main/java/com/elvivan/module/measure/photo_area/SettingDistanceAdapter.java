/*
 * Binds each unit label string to the view with id text in the item_xpopup_selectedunit row
 * layout, supplying the rows of the unit dropdown in SettingDistanceXpopup.
 */
package com.elvivan.module.measure.photo_area;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.measure.R;

public class SettingDistanceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SettingDistanceAdapter() {
        super(R.layout.item_xpopup_selectedunit);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.text, s);
    }
}
