/*
 * Shows a centered popup that walks the user through the photo steps of a height measurement, one
 * step per tap of the OK button. guideType picks the sequence: 1 runs two steps over landImages
 * and 2 runs three over unlandImages. onCreate binds the layout, loads the titles and wires the
 * listeners, and setGuideType must come after it because updateStep reads binding. Each tap
 * advances step and redraws. After the final step the popup saves the opposite of the checkbox
 * state to AppConfig and closes.
 */
package com.elvivan.module.measure.height.wiget;

import imageloader.ImageLoader;

import app.helper.AppConfig;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.elvivan.module.measure.R;
import com.elvivan.module.measure.databinding.XpopupGuideMeasureBinding;
import com.lxj.xpopup.core.CenterPopupView;

import util.ColorResolver;

public class GuideMeasureXPopup extends CenterPopupView {
    /**
     * Selects the step sequence and is read by both onNextClick and updateStep, so changing it
     * mid-guide changes both the image array and the step count that ends the guide.
     */
    public int guideType = 1;
    public String[] titles;
    /**
     * Zero-based index of the current step; it indexes the image arrays directly and picks the
     * title through step % 3.
     */
    public int step = 0;
    /**
     * Mirror of the checkbox, kept current only by updateChecked; toggleCheck reads it to decide
     * the new state.
     */
    public boolean checked;
    public XpopupGuideMeasureBinding binding;
    /**
     * One image per step when guideType is 1; its length has to match the step count at which
     * onNextClick ends the guide.
     */
    public int[] landImages = new int[]{
            R.mipmap.ic_measure_height_guide_land1,
            R.mipmap.ic_measure_height_guide_land2
            };
    /**
     * One image per step when guideType is 2, three steps in all.
     */
    public int[] unlandImages = new int[]{
            R.mipmap.ic_measure_height_guide_unland1,
            R.mipmap.ic_measure_height_guide_unland2,
            R.mipmap.ic_measure_height_guide_unland3
            };


    public GuideMeasureXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_guide_measure;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The binding is created here, before any listener or setGuideType touches the views.
        binding = XpopupGuideMeasureBinding.bind(getPopupImplView());
        // Titles are indexed by step % 3, so step 2 reads the third entry.
        titles = getResources().getStringArray(R.array.measure_height_guide_title);
        binding.tvOk.setOnClickListener(this::onNextClick);
        // Tapping the background flips the checkbox, and the resulting change event updates
        // checked through updateChecked rather than here.
        binding.viewBg.setOnClickListener(this::toggleCheck);
        binding.checkbox.setOnCheckedChangeListener(this::updateChecked);
    }

    private void toggleCheck(View v) {
        binding.checkbox.setChecked(!checked);
    }


    private void onNextClick(View v) {
        // Step is incremented before the checks, so it now counts completed steps: with guideType
        // 1 the second tap raises it to 2 and ends the guide instead of drawing a third step.
        step++;
        // After the last step of the guide, store the checkbox state and close
        if (guideType == 1
                && step == 2) {
            // The stored value is the opposite of the checkbox, so a ticked box saves false.
            AppConfig.setLandMeasureGuideChecked(!checked);
            dismiss();
        } else if (guideType == 2
                && step == 3) {
            AppConfig.setUnlandMeasureGuideChecked(!checked);
            dismiss();
        } else {
            // Any other case draws the next step using the already incremented step.
            updateStep();
        }
    }

    private void updateChecked(CompoundButton view, boolean checked) {
        this.checked = checked;
    }

    /**
     * Redraws at the current step without resetting it, so it is normally called while step is
     * still 0.
     */
    public void setGuideType(int guideType) {
        this.guideType = guideType;
        updateStep();
    }

    /**
     * Redraws the title, image, message and button text for the current step and guideType. The
     * message is built from spans that alternate two colour resources, which sets the key phrases
     * apart.
     */
    public final void updateStep() {
        binding.titleView.setText(titles[step % 3]);
        if (guideType == 1) {
            ImageLoader.with(this)
                    .load(landImages[step])
                    .into(binding.ivGuide);
            if (step == 0) {
                SpanUtils.with(binding.messageView)
                        .append("对准物体").setForegroundColor(ColorResolver.getColor(com.elvivan.module.common.R.color.c_333333))
                        .append("底部，").setForegroundColor(ColorResolver.getColor(com.elvivan.module.res.R.color.c_3799FF))
                        .append("然后").setForegroundColor(ColorResolver.getColor(com.elvivan.module.common.R.color.c_333333))
                        .append("点击拍照").setForegroundColor(ColorResolver.getColor(com.elvivan.module.res.R.color.c_3799FF))
                        .append("按钮").setForegroundColor(ColorResolver.getColor(com.elvivan.module.common.R.color.c_333333))
                        .create();
                // The first step's button only advances, while the last step's button text marks
                // the end of the guide.
                binding.tvOk.setText("下一步");
            } else {
                SpanUtils.with(binding.messageView)
                        .append("对准物体").setForegroundColor(ColorResolver.getColor(com.elvivan.module.common.R.color.c_333333))
                        .append("顶部，点击拍照").setForegroundColor(ColorResolver.getColor(com.elvivan.module.res.R.color.c_3799FF))
                        .append("按钮").setForegroundColor(ColorResolver.getColor(com.elvivan.module.common.R.color.c_333333))
                        .create();

                binding.tvOk.setText("完成引导");
            }
        } else {
            // Reached for every guideType other than 1, indexing unlandImages by step.
            ImageLoader.with(this)
                    .load(unlandImages[step])
                    .into(binding.ivGuide);
            if (step == 0) {
                SpanUtils.with(binding.messageView)
                        .append("对准物体").setForegroundColor(ColorResolver.getColor(com.elvivan.module.common.R.color.c_333333))
                        .append("正下方地面").setForegroundColor(ColorResolver.getColor(com.elvivan.module.res.R.color.c_3799FF))
                        .append("，然后").setForegroundColor(ColorResolver.getColor(com.elvivan.module.common.R.color.c_333333))
                        .append("点击拍照").setForegroundColor(ColorResolver.getColor(com.elvivan.module.res.R.color.c_3799FF))
                        .append("按钮").setForegroundColor(ColorResolver.getColor(com.elvivan.module.common.R.color.c_333333))
                        .create();
                binding.tvOk.setText("下一步");
            } else if (step == 1) {
                SpanUtils.with(binding.messageView)
                        .append("对准物体").setForegroundColor(ColorResolver.getColor(com.elvivan.module.common.R.color.c_333333))
                        .append("底部").setForegroundColor(ColorResolver.getColor(com.elvivan.module.res.R.color.c_3799FF))
                        .append("，").setForegroundColor(ColorResolver.getColor(com.elvivan.module.common.R.color.c_333333))
                        .append("点击拍照").setForegroundColor(ColorResolver.getColor(com.elvivan.module.res.R.color.c_3799FF))
                        .append("按钮").setForegroundColor(ColorResolver.getColor(com.elvivan.module.common.R.color.c_333333))
                        .create();
                // The middle step of three keeps the same advancing button text as the first.
                binding.tvOk.setText("下一步");
            } else {
                SpanUtils.with(binding.messageView)
                        .append("对准物体").setForegroundColor(ColorResolver.getColor(com.elvivan.module.common.R.color.c_333333))
                        .append("顶部").setForegroundColor(ColorResolver.getColor(com.elvivan.module.res.R.color.c_3799FF))
                        .append("，").setForegroundColor(ColorResolver.getColor(com.elvivan.module.common.R.color.c_333333))
                        .append("点击拍照").setForegroundColor(ColorResolver.getColor(com.elvivan.module.res.R.color.c_3799FF))
                        .append("按钮").setForegroundColor(ColorResolver.getColor(com.elvivan.module.common.R.color.c_333333))
                        .create();
                // Step 2 is the last of three, so the button shows the finishing text and the next
                // tap dismisses.
                binding.tvOk.setText("完成引导");
            }

        }
    }
}
