/*
 * Shows output choices as rows of an image and a text label, all inflated from the one layout
 * given to the constructor. Callers fill OutputItem objects and pass them to the adapter, which
 * fills each row in convert.
 */
package com.elvivan.ocr.dialog.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.ocr.R;
import com.elvivan.ocr.databinding.XpopupOcrOutputListviewItemBinding;

import app.viewbinding.ViewHolderBindingKt;

public class OcrOutputAdapter extends BaseQuickAdapter<OcrOutputAdapter.OutputItem, BaseViewHolder> {

    public OcrOutputAdapter() {
        super(R.layout.xpopup_ocr_output_listview_item);
    }

    /**
     * imageRes must be a drawable resource id; text may be null, which leaves the label empty.
     */
    public static class OutputItem{
        public int imageRes;
        public String text;
    }

    @Override
    public void convert(BaseViewHolder holder, OcrOutputAdapter.OutputItem item) {
        XpopupOcrOutputListviewItemBinding binding = ViewHolderBindingKt.viewBinding(holder, XpopupOcrOutputListviewItemBinding::bind);
        binding.image.setImageResource(item.imageRes);
        binding.text.setText(item.text);
    }
}
