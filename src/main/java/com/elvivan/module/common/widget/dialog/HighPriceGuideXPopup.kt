/*
 * Centered popup that offers a VIP purchase: an image from HighPriceBean, a pay-method toggle, and
 * buttons that report a package id, grade and pay type to a single callback. updateData and the
 * listener may be set before the popup is shown. onCreate binds the layout and reapplies the
 * stored data, because refreshGuideImage does nothing while binding is null. Clicks are routed
 * through onClick by view id, and onDestroy cancels the pulse animation and drops the callback.
 */
package com.elvivan.module.common.widget.dialog

import android.animation.AnimatorSet
import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import aspect.TraceAnnotation
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.HighPriceBean
import com.elvivan.module.common.bean.VIPPackageBean
import com.elvivan.module.common.databinding.XpopupHighPriceGuideBinding
import com.lxj.xpopup.core.CenterPopupView
import app.route.ext.loadWebp
import app.route.ext.setLinearGradientColorRes as postHorizontalGradient
import app.common.util.ViewAnimUtil

/**
 *  High-price VIP purchase guide popup.
 */
class HighPriceGuideXPopup(context: Context) : CenterPopupView(context), View.OnClickListener {

    private var binding: XpopupHighPriceGuideBinding? = null

    private var highPriceBean: HighPriceBean? = null
    private var vipPackage: VIPPackageBean? = null
    // 1: WeChat Pay, 2: Alipay
    private var payType: Int = 1

    private var startPayClickListener: ((vipId: Long, grade: Int, payType: Int) -> Unit)? = null
    private var payAnimator: AnimatorSet? = null

    override fun getMaxWidth(): Int = 0
    override fun getMaxHeight(): Int = 0
    override fun getImplLayoutId(): Int = R.layout.xpopup_high_price_guide

    /**
     * Stores both beans. If called before onCreate, the view update is skipped and happens once
     * the layout is bound.
     */
    fun updateData(highPriceBean: HighPriceBean, vipPackage: VIPPackageBean) {
        this.highPriceBean = highPriceBean
        this.vipPackage = vipPackage
        refreshGuideImage()
    }

    fun setOnStartPayClickListener(listener: ((vipId: Long, grade: Int, payType: Int) -> Unit)? = null) {
        startPayClickListener = listener
    }

    override fun onCreate() {
        super.onCreate()
        binding = XpopupHighPriceGuideBinding.bind(popupImplView)
        // payType still holds its default of 1 here, so the WeChat row starts selected.
        refreshPayTypeSelection()
        refreshGuideImage()
        binding?.run {
            startPay.postHorizontalGradient(R.color.c_f9e4b7, R.color.c_f3cc8c)
            startPayYearCard.postHorizontalGradient(R.color.c_f9e4b7, R.color.c_f3cc8c)
            xpopupClose.setOnClickListener(this@HighPriceGuideXPopup)
            wxPayLayout.setOnClickListener(this@HighPriceGuideXPopup)
            aliPayLayout.setOnClickListener(this@HighPriceGuideXPopup)
            startPayYearCard.setOnClickListener(this@HighPriceGuideXPopup)
            startPayLifetimeCard.setOnClickListener(this@HighPriceGuideXPopup)
            startPay.setOnClickListener(this@HighPriceGuideXPopup)
            // Queued with post so the pulse starts after the current pass rather than inside
            // onCreate. The returned AnimatorSet is kept so onDestroy can cancel it.
            startPayLifetimeCard.post {
                payAnimator = ViewAnimUtil.startSlowPulse(startPayLifetimeCard)
            }
        }
    }

    private fun refreshGuideImage() {
        val binding = this.binding ?: return
        binding.guideImage.loadWebp(highPriceBean?.image)
        // Only grade 1 picks the first label and shows the extra year-card button. Any other
        // grade, or a null package, gets the second label and hides that button.
        binding.startPay.text = if (vipPackage?.grade == 1) {
            "继续开通季卡"
        } else {
            "继续开通年卡"
        }
        binding.startPayYearCard.isVisible = vipPackage?.grade == 1
    }

    private fun refreshPayTypeSelection() {
        binding?.run {
            // Exactly one row is selected as long as payType is 1 or 2.
            wxPayLayout.isSelected = payType == 1
            aliPayLayout.isSelected = payType == 2
        }
    }

    @TraceAnnotation
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.xpopup_close -> dismiss()
            R.id.wx_pay_layout -> {
                payType = 1
                refreshPayTypeSelection()
            }
            R.id.ali_pay_layout -> {
                payType = 2
                refreshPayTypeSelection()
            }
            R.id.start_pay_year_card -> {
                // The year and lifetime buttons send ids taken from highPriceBean with fixed
                // grades 2 and 3, independent of vipPackage.
                startPayClickListener?.invoke(highPriceBean!!.year, 2, payType)
            }
            R.id.start_pay_lifetime_card -> {
                startPayClickListener?.invoke(highPriceBean!!.lifelong, 3, payType)
            }
            R.id.start_pay -> {
                // Without a package from updateData, the main button does nothing.
                val pkg = vipPackage ?: return
                startPayClickListener?.invoke(pkg.id, pkg.grade, payType)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the pulse from running on a destroyed view, and clearing the listener
        // releases the caller's lambda.
        payAnimator?.cancel()
        payAnimator = null
        setOnStartPayClickListener(null)
    }
}
