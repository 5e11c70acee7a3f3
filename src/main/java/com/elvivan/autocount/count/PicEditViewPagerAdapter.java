/*
 * Binds each crop item of a pager: it shows the item's bitmap and crop points, keeps the pager
 * from taking touches while the crop view is dragged, and applies a rotation and scale. The public
 * degreeMap and scaleMap are keyed by adapter position. When one holds the position, it overrides
 * the bean's own degree or the computed quarter-turn scale. The scale chosen for a quarter turn is
 * written back into the bean.
 */
package com.elvivan.autocount.count;

import android.view.MotionEvent;
import android.view.View;

import viewbinding.BindingHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.autocount.R;
import com.elvivan.autocount.databinding.CountItemImagecropLayoutBinding;
import com.elvivan.module.common.bean.PicEditCropBean;

import java.util.HashMap;
import java.util.Map;

public class PicEditViewPagerAdapter extends BaseQuickAdapter<PicEditCropBean, BaseViewHolder> {

    /**
     * Rotation in degrees per adapter position; when present it replaces picEditCropBean.degree in
     * convert.
     */
    public Map<Integer, Integer> degreeMap = new HashMap<>();
    /**
     * Scale per adapter position, consulted only for quarter turns, where it replaces the computed
     * fit.
     */
    public Map<Integer, Float> scaleMap = new HashMap<>();

    public PicEditViewPagerAdapter() {
        super(R.layout.count_item_imagecrop_layout);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, PicEditCropBean picEditCropBean) {
        CountItemImagecropLayoutBinding binding = BindingHelper.viewBinding(baseViewHolder,
                CountItemImagecropLayoutBinding::bind);

        binding.cropImage.setImageBitmap(picEditCropBean.sourceBitmap);
        binding.cropImage.setCropPoints(picEditCropBean.cropPoints);
        binding.cropImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Holding the parent off from the first event lets crop points be dragged without
                // the pager taking the gesture; only ACTION_UP hands it back.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false leaves the event to the crop view's own handling.
                return false;
            }
        });

        int degree = picEditCropBean.degree;
        binding.cropImage.setRotation(degree);
        binding.cropImage.setScaleY(picEditCropBean.scale);
        binding.cropImage.setScaleX(picEditCropBean.scale);

        // Index of this bean in the adapter's data, used as the key into both maps.
        int key = getItemPosition(picEditCropBean);
        if (degreeMap.containsKey(key)) {
            degree = degreeMap.get(key);
            binding.cropImage.setRotation(degree);
        }
        // A half or whole turn keeps width and height, so no quarter-turn fit stays on the view.
        if (degree % 180 == 0) {
            binding.cropImage.setScaleX(1f);
            binding.cropImage.setScaleY(1f);
        }

        // Multiples of 360, including 0, keep the rotation and scale already set above.
        if (degree % 360 == 0) {
            return;
        }
        // Reached only when degree is not a multiple of 360.
        binding.cropImage.setRotation(degree);

        if (degree % 180 == 0) {
            return;
        }

        // Fixed ratio used to fit an image turned by a quarter turn
        float scale = 351 * 1.0F / 463;
        // Example: 351/463 is about 0.758 for a portrait or square bitmap, while a 4000x3000
        // landscape bitmap gets 1/0.758, about 1.319. Since -90 % 180 is -90, negative quarter
        // turns also reach this point.
        if (picEditCropBean.sourceBitmap.getHeight() < picEditCropBean.sourceBitmap.getWidth()) {
            scale = 1f / scale;
        }
        if (scaleMap.containsKey(key)) {
            scale = scaleMap.get(key);
        }
        // Stored on the bean, so a later bind of the same bean starts from this scale before the
        // checks above run again.
        picEditCropBean.scale = scale;

        binding.cropImage.setScaleX(scale);
        binding.cropImage.setScaleY(scale);
    }

}
