/*
 * Fills the OCR output list: each OcrOutputItem supplies an icon resource and a caption, which
 * convert writes into the row's image and text views through view binding.
 */
package com.elvivan.module.common.widget.dialog.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.R;
import com.elvivan.module.common.databinding.XpopupOcrOutputListviewItemBinding;

import viewbinding.BindingHelper;

public class OcrOutputAdapter extends BaseQuickAdapter<OcrOutputAdapter.OcrOutputItem, BaseViewHolder> {

    public OcrOutputAdapter() {
        super(R.layout.xpopup_ocr_output_listview_item);
    }


    @Override
    public void convert(BaseViewHolder baseviewholder, OcrOutputItem item) {
        XpopupOcrOutputListviewItemBinding binding = BindingHelper.viewBinding(baseviewholder, XpopupOcrOutputListviewItemBinding::bind);
        binding.image.setImageResource(item.iconRes);
        binding.text.setText(item.text);
    }

    /**
     * Plain mutable holder with only Java defaults: an unset iconRes is 0 and an unset text is
     * null, and both are passed to the views as they are.
     */
    public static class OcrOutputItem {
        public int iconRes;
        public String text;
    }
}
