/*
 * Binds each filter choice row to its name, a selection highlight and one preview image. A full
 * bind reads the highlight from the bean's isSelected flag. setSelectedPosition drives partial
 * binds through the two payload codes, and those binds rewrite that flag so later full binds
 * agree. The preview bitmap is fetched from whichever item binds first and is then shown on every
 * row.
 */
package com.elvivan.picedit.edit.adapter;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.bean.PicEditCropBean;
import com.elvivan.picedit.R;
import com.elvivan.picedit.databinding.FilterListviewItemBinding;
import app.viewbinding.ViewHolderBindingKt;

import java.util.List;

public class PicEditFilterListViewAdapter extends BaseQuickAdapter<PicEditCropBean, BaseViewHolder> {
    public PicEditFilterListViewAdapter() {
        super(R.layout.filter_listview_item);
    }

    /**
     * Row that currently holds the highlight; because it starts at 0, the first
     * setSelectedPosition call sends row 0 the unselect payload.
     */
    public int selectedPosition = 0;

    // Payloads passed to notifyItemChanged to switch the selection highlight
    public static int PAYLOAD_UNSELECTED = 100;
    public static int PAYLOAD_SELECTED = 101;

    /**
     * Shared by all rows; nothing in this class clears it once set, so every row shows the crop of
     * the first item bound.
     */
    public Bitmap cachedBitmap;

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, PicEditCropBean item) {
        FilterListviewItemBinding binding = ViewHolderBindingKt.viewBinding(baseViewHolder, FilterListviewItemBinding::bind);
        binding.text.setText(item.picEditFilterBean.name);
        if (item.picEditFilterBean.isSelected){
            binding.padView.setVisibility(View.VISIBLE);
            binding.ivEdit.setVisibility(View.VISIBLE);
            binding.text.setSelected(true);
        }else {
            binding.padView.setVisibility(View.GONE);
            binding.ivEdit.setVisibility(View.GONE);
            binding.text.setSelected(false);
        }

        if (cachedBitmap == null){
            cachedBitmap = item.getCropBitmap(getContext());
        }

        binding.image.setImageBitmap(cachedBitmap);
    }

    /**
     * Sends the old row an unselect payload and the new row a select payload, so only the
     * highlight is redrawn and not the image. The stored position is updated last so the old one
     * is still known when notifying.
     */
    public void setSelectedPosition(int position){

        notifyItemChanged(selectedPosition, PAYLOAD_UNSELECTED);
        notifyItemChanged(position, PAYLOAD_SELECTED);
        this.selectedPosition = position;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PicEditCropBean item, @NonNull List<?> payloads) {
        FilterListviewItemBinding binding = ViewHolderBindingKt.viewBinding(helper, FilterListviewItemBinding::bind);
        // Payloads are applied in turn, and any code other than PAYLOAD_SELECTED counts as
        // unselect. Writing isSelected back keeps a later full bind of this row consistent with
        // what is shown.
        for (int i = 0; i < payloads.size(); i++) {
            int type = (int) payloads.get(i);
            if (type == PAYLOAD_SELECTED){
                item.picEditFilterBean.isSelected = true;
                binding.padView.setVisibility(View.VISIBLE);
                binding.ivEdit.setVisibility(View.VISIBLE);
                binding.text.setSelected(true);

            }else {
                item.picEditFilterBean.isSelected = false;
                binding.padView.setVisibility(View.GONE);
                binding.ivEdit.setVisibility(View.GONE);
                binding.text.setSelected(false);
            }
        }
    }
}
