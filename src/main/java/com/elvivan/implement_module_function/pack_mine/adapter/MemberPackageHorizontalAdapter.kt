/*
 * Binds the horizontal list of VIP package cards. Each card shows a tag, a name, price text, and
 * either keyword text or a live countdown. Selection is single-choice and is held in each bean's
 * is_check flag. setCheckedPosition clears the old flag and refreshes both rows with
 * CHECK_PAYLOAD, which routes to the payload convert that only restyles selection state and price
 * colours. The full convert plays the tag animation for position 0 when is_high is 1, and starts a
 * CountDownTimer per row, tracked both in countDownTimers by position and in countDownLayout's
 * tag; cancelCountDowns is the one place here that stops all of them.
 */
package com.elvivan.implement_module_function.pack_mine.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.annotation.ColorRes
import androidx.core.view.isGone
import androidx.core.view.isInvisible

import app.route.ext.getColorFromAdapter
import app.route.ext.getColorFromContext
import app.route.ext.getDimenFloatFromAdapter
import app.route.ext.setGoneIf
import viewbinding.getBinding

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.VIPPackageBean
import com.elvivan.module.common.databinding.ItemMemberPackageHorizontalBinding
import com.elvivan.module.common.util.timer.CountDownTimer
import com.noober.background.drawable.DrawableCreator

class MemberPackageHorizontalAdapter :
    BaseQuickAdapter<VIPPackageBean, BaseViewHolder>(
        R.layout.item_member_package_horizontal
    ) {
    /**
     * Built once, on the first bind of position 0 with is_high 1, then reused; it keeps animating
     * the packageLabel of the holder that created it.
     */
    private var highlightAnimator: AnimatorSet? = null
    init {
        // Taps on package_layout are reported through the child-click listener.
        addChildClickViewIds(R.id.package_layout)
    }

    /**
     * Built on first access; only the second and third corner radii are set, with a horizontal
     * gradient because the angle is 0.
     */
    val themeDrawable: Drawable by lazy { DrawableCreator.Builder()
        .setCornersRadius(0f, getDimenFloatFromAdapter(me.charity.core.R.dimen.dp_8), getDimenFloatFromAdapter(me.charity.core.R.dimen.dp_8), 0f)
        .setGradientColor(
            getColorFromAdapter(com.elvivan.module.res.R.color.c_theme_start_color),
            getColorFromAdapter( com.elvivan.module.res.R.color.c_theme_end_color)
        )
        .setGradientAngle(0)
        .build()
    }

    val accentDrawable: Drawable by lazy { DrawableCreator.Builder()
        .setCornersRadius(0f, getDimenFloatFromAdapter(me.charity.core.R.dimen.dp_12), getDimenFloatFromAdapter(me.charity.core.R.dimen.dp_12), 0f)
        .setGradientColor(
            getColorFromAdapter(R.color.c_ff50b9),
            getColorFromAdapter(R.color.c_ff5151)
        )
        .setGradientAngle(0)
        .build()
    }
    /**
     * Keyed by layoutPosition at bind time; rebinding the same position cancels and replaces the
     * timer stored there.
     */
    private val countDownTimers = SparseArray<CountDownTimer?>()

    /**
     * Null when no bean has is_check 1.
     */
    fun getCheckedItem() = data.firstOrNull {
        it.is_check == 1
    }

    /**
     * Does nothing when no bean has grade 2; otherwise checks the first match.
     */
    fun selectGradeTwoItem() {
        data.indexOfFirst { it.grade == 2 }.let {
            if (it != -1) {
                setCheckedPosition(it)
            }
        }
    }

    /**
     * Returns -1 when nothing is checked.
     */
    fun getCheckedIndex() = data.indexOfFirst { it.is_check == 1 }

    companion object {
        /**
         * The payload's value is never read; a non-empty payload list reaches the partial convert,
         * which repeats its work once per entry.
         */
        const val CHECK_PAYLOAD = 101
    }

    /**
     * position must be a valid index into data, or data[position] throws. For example, with row 1
     * checked, calling this with 3 clears and refreshes row 1, then checks and refreshes row 3. If
     * position is already checked, the same row is cleared, set and notified twice.
     */
    fun setCheckedPosition(position: Int) {
        data.indexOfFirst {
            it.is_check == 1
        }.takeIf { it != -1 }?.let {
            data[it].is_check = 0
            notifyItemChanged(it, CHECK_PAYLOAD)
        }
        data[position].is_check = 1
        notifyItemChanged(position, CHECK_PAYLOAD)
    }

    /**
     * Same lookup and effect as selectGradeTwoItem.
     */
    fun selectGradeTwoItemAgain() {
        data.indexOfFirst { it.grade == 2 }.let {
            if (it != -1) {
                setCheckedPosition(it)
            }
        }
    }

    /**
     * Stops the tag animation and every timer started in convert. Null entries are skipped, and
     * the array is left as it is.
     */
    fun cancelCountDowns() {
        highlightAnimator?.cancel()
        if (countDownTimers.size() != 0) {
            // valueAt walks by index rather than key, so gaps between position keys do not matter.
            for (index in 0 until countDownTimers.size()) {
                countDownTimers.valueAt(index)?.cancel()
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: VIPPackageBean) {
        val viewBinding = holder.getBinding(ItemMemberPackageHorizontalBinding::bind)
        with(viewBinding) {
            // INVISIBLE rather than GONE keeps the label's space in the layout when there is no
            // tag.
            packageLabel.visibility = if (item.tag.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            val isChecked = item.is_check == 1
            packageLabel.text = item.tag
            packageLabel.isSelected = isChecked
            // Only position 0 drives the animation. Cancelling first sets the listener's canceled
            // flag, so the end callback resets translationX and does not loop; the posted start
            // below then clears the flag.
            if (holder.layoutPosition == 0){
                highlightAnimator?.cancel()
                if (item.is_high == 1) {
                    if (highlightAnimator == null){
                        val translationLeftToRight = ObjectAnimator
                            .ofFloat(packageLabel, "translationX", -getDimenFloatFromAdapter(me.charity.core.R.dimen.dp_102), 0f)
                        // Each keyframe list swings left, back, right and back, with a smaller
                        // swing each time; the repeated values hold the angle briefly.
                        val animatorRotation1 = ObjectAnimator.ofFloat(packageLabel, "rotation", 0f, -8f, -8f, 0f, 0f, 8f, 8f, 0f, 0f, -6f, -6f, 0f, 0f, 6f, 6f, 0f, 0f, -3f, -3f, 0f)
                        val animatorRotation = ObjectAnimator.ofFloat(packageLabel, "rotation", 0f, -8f, -8f, 0f, 0f, 8f, 8f, 0f, 0f, -6f, -6f, 0f, 0f, 6f, 6f, 0f, 0f, -3f, -3f, 0f).apply {
                            startDelay = 1000
                        }
                        highlightAnimator = AnimatorSet().apply {
                            interpolator = LinearInterpolator()
                            // The set's duration applies to each child, so the slide and each
                            // wobble last 500 ms.
                            duration = 500
                            // Order: slide in from -dp_102 to 0, then the first wobble, then the
                            // second wobble after its own 1000 ms delay.
                            play(animatorRotation1).after(translationLeftToRight).before(animatorRotation)
                            addListener(object : AnimatorListenerAdapter(){
                                private var canceled = false

                                override fun onAnimationStart(animation: Animator) {
                                    canceled = false
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                    canceled = true
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    // Repeat the wobble after a pause, unless the run was cancelled
                                    if (!canceled) highlightAnimator?.apply {
                                        // Later runs loop with a 2000 ms pause before the slide
                                        // repeats.
                                        if (startDelay != 2000L) startDelay = 2000
                                        start()
                                    }
                                    // Runs on cancel as well, so the label always comes to rest at
                                    // its layout position.
                                    packageLabel.translationX = 0f
                                }
                            })
                        }
                    }
                    // Posted so the animation starts after layout. The delay is reset to 0 because
                    // a previous loop may have left it at 2000.
                    packageLabel.post {
                        highlightAnimator?.apply {
                            if (startDelay != 0L) startDelay = 0
                            start()
                        }
                    }
                }
            }

            packageLayout.isSelected = isChecked
            packageTime.text = item.name
            packageTime.isSelected = isChecked

            // Resets a recycled holder: hides the countdown and cancels the timer left in the tag
            // by whichever item this holder showed before.
            countDownLayout.setGoneIf(true)
            (countDownLayout.tag as? CountDownTimer)?.cancel()
            countDownLayout.tag = null
            discountInfo.visibility = View.INVISIBLE

            // A countdown needs is_count_down non-zero, extended_text present and millis non-zero;
            // a millis value of -1 means the default duration.
            if (item.is_count_down == 0 || item.extended_text == null || item.custom_millisInFuture == 0L) {
                discountInfo.visibility = if (item.keywords.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                discountInfo.text = item.keywords
            } else {
                countDownLayout.setGoneIf(false)
                // The timer stored for this position can differ from the tag's timer, so both are
                // cancelled.
                var countDownTimer = countDownTimers[holder.layoutPosition]
                if (countDownTimer != null) {
                    countDownTimer.cancel()
                }
                val duration = if (item.custom_millisInFuture == -1L) {
                    // 600,000 ms, that is 10 minutes.
                    10 * 60 * 1000L
                } else {
                    item.custom_millisInFuture
                }
                // A 10 ms interval lets the hundredths field update smoothly.
                countDownTimer = CountDownTimer(null, duration, 10L).apply {
                    setListener(object : CountDownTimer.Listener {

                        override fun onTick(millisUntilFinished: Long) {
                            // Written back to the bean so a later rebind resumes from the
                            // remaining time instead of restarting.
                            item.custom_millisInFuture = millisUntilFinished

                            // Field names are shifted: minute holds seconds within the minute and
                            // minutes holds minutes within the hour. For 125430 ms this gives ms
                            // 43, countDownSec "05" and countDownMin "02". Whole hours are not
                            // displayed.
                            val ms = millisUntilFinished % 1000 / 10
                            val seconds = millisUntilFinished / 1000
                            val minute = seconds % 60
                            val hour = seconds / 60
                            val minutes = hour % 60
                            val hours = hour / 60
                            val hourOfDay = hours % 24
                            val days = hours / 24
                            countDownMin.text =
                                if (minutes < 10) "0$minutes" else minutes.toString()
                            countDownSec.text = if (minute < 10) "0$minute" else minute.toString()
                            // ms is hundredths, 0 to 99, padded to two digits like the other
                            // fields.
                            countDownMillis.text = if (ms < 10) "0$ms" else ms.toString()
                        }

                        // Resets the bean so the next bind shows keywords instead; the visible
                        // views are not refreshed here.
                        override fun onFinish() {
                            countDownTimer?.cancel()
                            item.custom_millisInFuture = 0
                            item.is_count_down = 0
                        }
                    })
                }
                countDownTimer.start()

                countDownTimers.put( holder.layoutPosition, countDownTimer)
                // The tag lets the next bind of this holder cancel the timer even if the holder
                // now sits at a different position.
                countDownLayout.tag = countDownTimer
            }
            // Hidden only when there is neither discount text nor a countdown, so the row keeps
            // its height otherwise.
            descLayout.visibility =
                if (discountInfo.isInvisible && countDownLayout.isGone) View.INVISIBLE else View.VISIBLE

            // Unchecked rows use c_333333 and checked rows use c_883c0d.
            @ColorRes val originalTvColor: Int = if (isChecked.not()) {
                R.color.c_333333
            } else {
                R.color.c_883c0d
            }
            // Builds three parts in one colour: "¥ " at sp_14, the new price at sp_28, then a line
            // break and display_text at sp_12. Without extended_text, both price views keep the
            // text from their last bind.
            item.extended_text?.let { ext ->
                SpanUtils.with(packageDiscountPrice)
                    .append("¥ ")
                        .setForegroundColor(context.getColorFromContext(originalTvColor))
                        .setFontSize(context.resources.getDimensionPixelSize(me.charity.core.R.dimen.sp_14))
                    .append(ext.salespricenew_text.toString())
                        .setForegroundColor(context.getColorFromContext(originalTvColor))
                        .setFontSize(context.resources.getDimensionPixelSize(me.charity.core.R.dimen.sp_28))
                    .appendLine()
                    .append(item.display_text.toString())
                        .setForegroundColor(context.getColorFromContext(originalTvColor))
                        .setFontSize(context.resources.getDimensionPixelSize(me.charity.core.R.dimen.sp_12))
                    .create()
                txtSalePrice.text = "¥ ${ext.salesprice_text}"
            }
            // The original sale price is shown only when is_show_salesprice is exactly 1.
            txtSalePrice.setGoneIf(item.is_show_salesprice != 1)
            Unit
        }
    }

    /**
     * Updates only selection state and price colours; the tag animation, countdown and visibility
     * are left as the full bind set them. An empty payload list does nothing here.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: VIPPackageBean,
        payloads: List<Any>
    ) {
        for (payload in payloads) {
            with(holder.getBinding(ItemMemberPackageHorizontalBinding::bind)) {
                packageLayout.isSelected = item.is_check == 1
                packageTime.isSelected = item.is_check == 1
                packageLabel.isSelected = item.is_check == 1
                // Uses the same colour rule as the full bind, so a check change recolours the
                // price without rebuilding the row.
                @ColorRes val originalTvColor: Int = if (item.is_check != 1) {
                    R.color.c_333333
                } else {
                    R.color.c_883c0d
                }
                item.extended_text?.let { ext ->
                    SpanUtils.with(packageDiscountPrice)
                        .append("¥ ")
                            .setForegroundColor(context.getColorFromContext(originalTvColor))
                            .setFontSize(context.resources.getDimensionPixelSize(me.charity.core.R.dimen.sp_14))
                        .append(ext.salespricenew_text.toString())
                            .setForegroundColor(context.getColorFromContext(originalTvColor))
                            .setFontSize(context.resources.getDimensionPixelSize(me.charity.core.R.dimen.sp_28))
                        .appendLine()
                        .append(item.display_text.toString())
                            .setForegroundColor(context.getColorFromContext(originalTvColor))
                            .setFontSize(context.resources.getDimensionPixelSize(me.charity.core.R.dimen.sp_12))
                        .create()
                }
            }
        }
    }
}
