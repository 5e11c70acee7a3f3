/*
 * Binds VIP package items into selectable horizontal cards showing a tag, a name, a styled price,
 * and either a countdown or a discount line. The full convert builds the whole card.
 * setCheckedPosition notifies with CHECK_CHANGED_PAYLOAD, so the payload convert only refreshes
 * selection styling and price colours. Countdown timers are tracked twice: by adapter position in
 * a SparseArray so stopAllCountDowns can reach them, and by holder in a WeakHashMap so rebinding a
 * holder cancels its previous timer. A single shared AnimatorSet loops a slide-and-wobble on the
 * first item's tag; stopAllCountDowns cancels it together with every cached timer.
 */
package com.elvivan.implement_module_function.pack_mine.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.animation.LinearInterpolator
import java.util.WeakHashMap
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import app.route.ext.getColorFromAdapter
import app.route.ext.getColorFromContext
import app.route.ext.getDimenFloatFromAdapter
import app.route.ext.setGoneIf
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.module.common.bean.VIPPackageBean
import com.elvivan.module.common.databinding.ItemMemberPackageHorizontalTwoBinding
import com.elvivan.module.common.util.timer.CountDownTimer
import com.noober.background.drawable.DrawableCreator
import viewbinding.ViewBindingHelper

/**
 * 横向水平布局
 */
class MemberPackageHorizontalTwoAdapter : BaseQuickAdapter<VIPPackageBean, BaseViewHolder>(
    com.elvivan.module.common.R.layout.item_member_package_horizontal_two
) {

    //倒计时列表
    private val countDownTimers = SparseArray<CountDownTimer>()

    //每个holder当前绑定的计时器
    private val holderTimers = WeakHashMap<BaseViewHolder, CountDownTimer>()

    //标签动画
    private var highlightAnimator: AnimatorSet? = null

    init {
        // Registers the card container so taps on it reach the adapter's child-click listener.
        addChildClickViewIds(com.elvivan.module.common.R.id.package_layout)
    }

    override fun convert(holder: BaseViewHolder, item: VIPPackageBean) {
        val viewBinding = ViewBindingHelper.getBinding(holder, ItemMemberPackageHorizontalTwoBinding::bind)

        //标签为空时隐藏
        viewBinding.packageLabel.isInvisible = item.tag.isNullOrEmpty()

        //是否选中
        val isChecked = item.is_check == 1
        // isInvisible keeps the empty tag's space in the layout, so cards with and without a tag
        // line up.
        viewBinding.packageLabel.text = item.tag
        //设置小的标签 选中状态
        viewBinding.packageLabel.isSelected = isChecked

        //设置动画
        if (holder.layoutPosition == 0) {
            //取消动画
            highlightAnimator?.cancel()
            // The animation runs only for the item at position 0, and it is cancelled first so a
            // rebind never runs two rounds at once. The set is built only once, so its targets
            // stay the label view bound when it was first created.
            if (item.is_high == 1) {
                if (highlightAnimator == null) {
                    // 动画1：从左侧滑入
                    val animator1 = ObjectAnimator.ofFloat(
                        viewBinding.packageLabel, "translationX",
                        -getDimenFloatFromAdapter(me.charity.core.R.dimen.dp_102), 0f
                    )

                    // 动画2：抖动效果
                    val animator2 = ObjectAnimator.ofFloat(
                        viewBinding.packageLabel, "rotation",
                        0f, -8f, -8f, 0f, 0f, 8f, 8f, 0f, 0f, -6f, -6f, 0f, 0f, 6f, 6f, 0f, 0f, -3f, -3f, 0f,
                    )

                    // 动画3：延迟1000ms后再次抖动
                    val animator3 = ObjectAnimator.ofFloat(
                        viewBinding.packageLabel, "rotation",
                        0f, -8f, -8f, 0f, 0f, 8f, 8f, 0f, 0f, -6f, -6f, 0f, 0f, 6f, 6f, 0f, 0f, -3f, -3f, 0f,
                    ).apply {
                        // This delay is inside the set, so each round is slide 500 ms, wobble 500
                        // ms, pause 1000 ms, then wobble 500 ms, about 2500 ms in total.
                        startDelay = 1000
                    }

                    // 组合动画
                    highlightAnimator = AnimatorSet().apply {
                        interpolator = LinearInterpolator()
                        // Setting duration on the AnimatorSet applies 500 ms to every child,
                        // overriding their own durations.
                        duration = 500
                        addListener(object : AnimatorListenerAdapter() {
                            // cancel() fires onAnimationCancel before onAnimationEnd, so this flag
                            // is what stops the end callback from restarting a cancelled set.
                            private var cancelled = false

                            override fun onAnimationStart(animation: Animator) {
                                cancelled = false
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                cancelled = true
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                //停留两秒后下一轮动画
                                highlightAnimator?.takeIf { !cancelled }?.let {
                                    // Later rounds wait 2000 ms before starting, so the loop
                                    // repeats every 2000 + 2500 ms until cancelled.
                                    if (it.startDelay != 2000L) {
                                        it.startDelay = 2000L
                                    }
                                    it.start()
                                }
                                //消除偏移
                                viewBinding.packageLabel.translationX = 0f
                            }
                        })
                        // Order is animator1, then animator2, then animator3.
                        play(animator2).after(animator1).before(animator3)
                    }
                }
                // The start is posted so it runs after the current bind and layout pass. The delay
                // is reset to 0 so the first round after a bind plays at once instead of
                // inheriting the 2000 ms loop delay.
                viewBinding.packageLabel.post {
                    //放入队列执行，立即执行动画
                    highlightAnimator?.let {
                        if (it.startDelay != 0L) {
                            it.startDelay = 0L
                        }
                        it.start()
                    }
                }
            }
        }

        //整体选中状态
        viewBinding.packageLayout.isSelected = isChecked

        //当前套餐文案
        viewBinding.packageTime.text = item.name
        //文字选中
        viewBinding.packageTime.isSelected = isChecked

        //选中变大一号字体
        viewBinding.packageTime.textSize = if (isChecked) 14f else 12f

        //限时优惠
        viewBinding.countDownLayout.setGoneIf(true)
        //优惠信息
        viewBinding.discountInfo.isInvisible = true

        //设置倒计时
        holderTimers.remove(holder)?.cancel()
        // A countdown is shown only when it is enabled, there is price data, and time remains. A
        // value of -1 means a 10-minute default and 0 means none or already finished.
        if (item.is_count_down != 0 && item.extended_text != null && item.custom_millisInFuture != 0L) {
            viewBinding.countDownLayout.setGoneIf(false)
            // 先取消已有的计时器（如果有）
            var countDownTimer = countDownTimers[holder.layoutPosition]
            countDownTimer?.cancel()

            // 创建并启动新的计时器
            countDownTimer = CountDownTimer(
                null,
                // 为 -1 时默认倒计时 10 分钟
                if (item.custom_millisInFuture == -1L) 600000 else item.custom_millisInFuture,
                10
            ).apply {
                setListener(object : CountDownTimer.Listener {

                    override fun onTick(millisUntilFinished: Long) {
                        // Writing the remaining time back into the item lets a later bind resume
                        // from where it stopped instead of restarting the full duration.
                        item.custom_millisInFuture = millisUntilFinished

                        // 将毫秒转换为天、时、分、秒、毫秒
                        val milliseconds = millisUntilFinished % 1000 / 10
                        val seconds = millisUntilFinished / 1000 % 60
                        val minutes = millisUntilFinished / (1000 * 60) % 60
                        val hours = millisUntilFinished / (1000 * 60 * 60) % 24
                        val days = millisUntilFinished / (1000 * 60 * 60 * 24)

                        // 更新 UI
                        viewBinding.countDownMin.text = if (minutes < 10) "0$minutes" else "$minutes"
                        // Only minutes, seconds and hundredths reach the UI; values of an hour or
                        // more wrap within the minute field.
                        viewBinding.countDownSec.text = if (seconds < 10) "0$seconds" else "$seconds"
                        viewBinding.countDownMillis.text = if (milliseconds < 10) "0$milliseconds" else "$milliseconds"
                    }

                    override fun onFinish() {
                        // 取消计时器
                        countDownTimer?.cancel()
                        // 重置数据状态
                        item.custom_millisInFuture = 0
                        // Clearing both flags makes the next full bind skip the countdown branch
                        // and show the keywords line instead.
                        item.is_count_down = 0
                    }
                })
            }
            countDownTimer.start()
            // 缓存计时器
            countDownTimers.put(holder.layoutPosition, countDownTimer)
            // The holder mapping lets the removal before this branch cancel this timer when the
            // holder is rebound. The WeakHashMap drops the entry once the holder itself is no
            // longer referenced.
            holderTimers[holder] = countDownTimer
        } else {
            // Without a countdown, the discount line is shown only when keywords are present. The
            // whole bottom area hides when both the discount line and the countdown are hidden.
            viewBinding.discountInfo.isInvisible = item.keywords.isNullOrEmpty()
            viewBinding.discountInfo.text = item.keywords
        }

        //底部优惠信息
        viewBinding.descLayout.isInvisible = viewBinding.discountInfo.isInvisible && viewBinding.countDownLayout.isGone

        //定义选中颜色
        val checkColor = if (!isChecked) com.elvivan.module.common.R.color.c_333333 else com.elvivan.module.common.R.color.c_663221
        // 价格文案
        item.extended_text?.let {
            // The price is composed as a small "¥", a large bold price and a small display_text
            // suffix, all in the selected or unselected colour.
            SpanUtils.with(viewBinding.packageDiscountPrice)
                .append("¥")
                .setForegroundColor(context.getColorFromContext(checkColor))
                .setFontSize(context.resources.getDimensionPixelSize(me.charity.core.R.dimen.sp_12))
                .append(it.salespricenew_text.toString())
                .setForegroundColor(context.getColorFromContext(checkColor))
                .setFontSize(context.resources.getDimensionPixelSize(me.charity.core.R.dimen.sp_30))
                .setBold()
                .append(item.display_text.toString())
                .setForegroundColor(context.getColorFromContext(checkColor))
                .setFontSize(context.resources.getDimensionPixelSize(me.charity.core.R.dimen.sp_12))
                .create()
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: VIPPackageBean,
        payloads: List<Any>
    ) {
        // Used for partial updates such as CHECK_CHANGED_PAYLOAD. Payload contents are not
        // inspected, and the body repeats once per queued payload, re-applying only the selection
        // styling and price colours.
        payloads.forEach {
            val viewBinding = ViewBindingHelper.getBinding(holder, ItemMemberPackageHorizontalTwoBinding::bind)
            viewBinding.packageLayout.isSelected = item.is_check == 1
            viewBinding.packageTime.isSelected = item.is_check == 1
            viewBinding.packageLabel.isSelected = item.is_check == 1
            viewBinding.packageTime.textSize = if (item.is_check == 1) 14f else 12f
            //定义选中颜色
            val checkColor = if (item.is_check != 1) com.elvivan.module.common.R.color.c_333333 else com.elvivan.module.common.R.color.c_663221
            // 价格文案
            item.extended_text?.let {
                SpanUtils.with(viewBinding.packageDiscountPrice)
                    .append("¥")
                    .setForegroundColor(context.getColorFromContext(checkColor))
                    .setFontSize(context.resources.getDimensionPixelSize(me.charity.core.R.dimen.sp_12))
                    .append(it.salespricenew_text.toString())
                    .setForegroundColor(context.getColorFromContext(checkColor))
                    .setFontSize(context.resources.getDimensionPixelSize(me.charity.core.R.dimen.sp_30))
                    .setBold()
                    .append(item.display_text.toString())
                    .setForegroundColor(context.getColorFromContext(checkColor))
                    .setFontSize(context.resources.getDimensionPixelSize(me.charity.core.R.dimen.sp_12))
                    .create()
            }
        }
    }

    //获取选中项
    fun getCheckedItem() = data.find { it.is_check == 1 }

    //获取所选索引
    fun getCheckedIndex(): Int {
        // Returns -1 when no item is checked.
        return data.indexOfFirst { it.is_check == 1 }
    }

    //设置选中项
    fun setCheckedPosition(position: Int) {
        //本就只有单选
        val checkedPosition = getCheckedIndex()
        // Keeps single selection by unchecking the previous item first. Choosing the already
        // checked position clears it and then sets it again, with two notifications. An
        // out-of-range position throws.
        if (checkedPosition != -1) {
            data[checkedPosition].is_check = 0
            notifyItemChanged(checkedPosition, CHECK_CHANGED_PAYLOAD)
        }
        // 更新新选中项
        data[position].is_check = 1
        notifyItemChanged(position, CHECK_CHANGED_PAYLOAD)
    }

    //重新选中二级index
    fun reselectGradeTwoItem() = data.indexOfFirst { it.grade == 2 }.let { if (it != -1) setCheckedPosition(it) }

    //选中二级
    fun selectGradeTwoItem() = data.indexOfFirst { it.grade == 2 }.let { if (it != -1) setCheckedPosition(it) }

    /**
     * 停止所有倒计时
     */
    fun stopAllCountDowns() {
        highlightAnimator?.cancel()
        // Cancelling leaves the timers cached in the SparseArray; entries are only replaced when a
        // position is bound again.
        if (countDownTimers.size() == 0) return
        for (i in 0 until countDownTimers.size()) {
            countDownTimers.valueAt(i)?.cancel()
        }
    }

    //渐变
    val themeDrawable: Drawable by lazy {
        // Built lazily from the adapter's context on first access; angle 0 runs the gradient
        // horizontally between the theme start and end colours.
        DrawableCreator.Builder()
            .setCornersRadius(
                0f,
                getDimenFloatFromAdapter(me.charity.core.R.dimen.dp_8),
                getDimenFloatFromAdapter(me.charity.core.R.dimen.dp_8),
                0f
            )
            .setGradientColor(
                getColorFromAdapter(
                    com.elvivan.module.res.R.color.c_theme_start_color
                ),
                getColorFromAdapter(
                    com.elvivan.module.res.R.color.c_theme_end_color
                )
            )
            .setGradientAngle(0)
            .build()
    }

    //渐变
    val dangerDrawable: Drawable by lazy {
        // Same construction as themeDrawable, with larger corners and the pink-to-red colour pair.
        DrawableCreator.Builder()
            .setCornersRadius(
                0f,
                getDimenFloatFromAdapter(me.charity.core.R.dimen.dp_12),
                getDimenFloatFromAdapter(me.charity.core.R.dimen.dp_12),
                0f
            )
            .setGradientColor(
                getColorFromAdapter(
                    com.elvivan.module.common.R.color.c_ff50b9
                ),
                getColorFromAdapter(
                    com.elvivan.module.common.R.color.c_ff5151
                )
            )
            .setGradientAngle(0)
            .build()
    }

    /**
     * Payload sent by setCheckedPosition so only the payload convert runs for selection changes.
     */
    companion object {
        //选中状态改变
        const val CHECK_CHANGED_PAYLOAD = 101
    }

}
