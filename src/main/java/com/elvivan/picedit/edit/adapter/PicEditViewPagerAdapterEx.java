/*
 * Binds each crop page of a pager to a crop view showing the source bitmap, its crop points and a
 * rotation. Rotation and scale start from the bean. rotationMap and scaleMap, keyed by adapter
 * position, override them when they hold an entry. For quarter turns a fit scale is computed and
 * written back into item.scale, so the bean holds the scale last shown.
 */
package com.elvivan.picedit.edit.adapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.bean.PicEditCropBean;
import com.elvivan.picedit.R;
import com.elvivan.picedit.databinding.ImagecropViewpagerItemBinding;
import app.viewbinding.ViewHolderBindingKt;

import java.util.HashMap;
import java.util.Map;

public class PicEditViewPagerAdapterEx extends BaseQuickAdapter<PicEditCropBean, BaseViewHolder> {

    /**
     * Keyed by adapter position, not by item, so an entry applies to whatever bean currently sits
     * at that position.
     */
    public Map<Integer, Integer> rotationMap = new HashMap<>();
    public Map<Integer, Float> scaleMap = new HashMap<>();

    public PicEditViewPagerAdapterEx(){
        super(R.layout.imagecrop_viewpager_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, PicEditCropBean item) {
        ImagecropViewpagerItemBinding binding = ViewHolderBindingKt.viewBinding(baseViewHolder, ImagecropViewpagerItemBinding::bind);

        binding.cropImage.setImageBitmap(item.sourceBitmap);
        binding.cropImage.setCropPoints(item.cropPoints);
        binding.cropImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a finger is on the crop view the parent may not intercept the gesture, so
                // dragging crop points does not change page. Interception is allowed again on
                // ACTION_UP, and returning false still lets the crop view handle the event itself.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        int rotation = item.degree;
        binding.cropImage.setRotation(rotation);
        binding.cropImage.setScaleY(item.scale);
        binding.cropImage.setScaleX(item.scale);

        int position = getItemPosition(item);

        // A stored rotation replaces item.degree, and every check below uses this value.
        if (rotationMap.containsKey(position)){
            rotation = rotationMap.get(position);
            binding.cropImage.setRotation(rotation);
        }
        // A half or whole turn keeps width and height, so no quarter-turn fit stays on the view.
        if (rotation % 180 == 0){
            binding.cropImage.setScaleX(1f);
            binding.cropImage.setScaleY(1f);
        }
        // A rotation that is a multiple of 360 keeps the rotation and scale already set above.
        if (rotation % 360 == 0){
            return;
        }
        binding.cropImage.setRotation(rotation);
        if (rotation % 180 == 0){
            return;
        }
        // A quarter turn swaps width and height, so the view is scaled to fit
        float root = 1;
        // Example: the portrait fit is 351/463, about 0.758; for a landscape bitmap, whose height
        // is below its width, it is inverted to about 1.319. A scaleMap entry replaces either
        // value.
        float ratio = 351 / 463.0f;

        if (item.sourceBitmap.getHeight() < item.sourceBitmap.getWidth()){
            ratio = root / ratio;
        }
        if (scaleMap.containsKey(position)){
            ratio = scaleMap.get(position);
        }

        item.scale = ratio;
        binding.cropImage.setScaleX(ratio);
        binding.cropImage.setScaleY(ratio);
    }
}
