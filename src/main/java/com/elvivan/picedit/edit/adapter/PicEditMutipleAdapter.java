/*
 * Binds the rows of a multi-photo edit list. A bean without a source path stands for an add-photo
 * slot, and any other bean shows its filtered image. User actions go out through
 * ItemActionListener: tapping the add slot, tapping remove, and zooming the image, which reports
 * the row and its current scale. Positions come from getItemPosition when the event fires rather
 * than being captured at bind time, so they follow rows that shifted after a removal.
 */
package com.elvivan.picedit.edit.adapter;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.bean.PicEditCropBean;
import com.elvivan.picedit.R;
import com.elvivan.picedit.databinding.MutipleEditListviewItemBinding;
import com.luck.picture.lib.photoview.OnScaleChangedListener;
import imageloader.ImageLoader;
import app.viewbinding.ViewHolderBindingKt;

public class PicEditMutipleAdapter extends BaseQuickAdapter<PicEditCropBean, BaseViewHolder> {

    /**
     * Callbacks the host implements; every call below is skipped while no listener is set.
     */
    public interface ItemActionListener{
        void removePhoto(int index);
        void onScaleChanged(int index, float scale);
        void onEditClick();
    }

    public PicEditMutipleAdapter(){
        super(R.layout.mutiple_edit_listview_item);
    }

    public ItemActionListener listener;
    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, PicEditCropBean item) {
        MutipleEditListviewItemBinding binding = ViewHolderBindingKt.viewBinding(baseViewHolder, MutipleEditListviewItemBinding::bind);

        // A null sourcePath marks the add-photo slot, so only that layout is shown and the image
        // layout is hidden.
        if (item.sourcePath == null){
            binding.addPhotoLayout.setVisibility(View.VISIBLE);
            binding.imageLayout.setVisibility(View.GONE);
        }else {
            binding.addPhotoLayout.setVisibility(View.GONE);
            binding.imageLayout.setVisibility(View.VISIBLE);
            Bitmap filterBitmap = item.filterBitmap;
            // An in-memory filtered bitmap takes priority; without one the image is loaded from
            // filterPath.
            if (filterBitmap == null){
                ImageLoader
                        .with(binding.image.getContext())
                        .load(item.filterPath)
                        .into(binding.image);
            }else {
                binding.image.setImageBitmap(filterBitmap);
            }
            binding.image.setOnScaleChangeListener(new OnScaleChangedListener() {
                @Override
                public void onScaleChange(float scaleFactor, float focusX, float focusY) {
                    if (listener != null){
                        // Reports the view's total scale from getScale rather than the per-step
                        // scaleFactor this callback receives.
                        listener.onScaleChanged(getItemPosition(item), binding.image.getScale());
                    }
                }
            });
        }

        // Listeners are set again on every bind, so a recycled holder does not keep the previous
        // item's callbacks. The add-slot listener is attached even when that layout is hidden.
        binding.addPhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onEditClick();
                }
            }
        });


        binding.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.removePhoto(getItemPosition(item));
                }
            }
        });


    }


}
