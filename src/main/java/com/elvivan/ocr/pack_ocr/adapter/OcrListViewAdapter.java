/*
 * Shows a list of strings, one per row, each put into the row's edit view.
 */
package com.elvivan.ocr.pack_ocr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.ocr.R;
import com.elvivan.ocr.databinding.OcrListviewItemBinding;

import app.viewbinding.ViewHolderBindingKt;

public class OcrListViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OcrListViewAdapter() {
        super(R.layout.ocr_listview_item);
    }

    @Override
    public void convert(BaseViewHolder holder, String s) {
        // The base adapter inflates each row from the constructor's layout; convert only binds to
        // that row's views and fills them.
        OcrListviewItemBinding binding = ViewHolderBindingKt.viewBinding(holder, OcrListviewItemBinding::bind);
        binding.edit.setText(s);
    }
}
