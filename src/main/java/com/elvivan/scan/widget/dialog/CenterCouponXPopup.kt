package com.elvivan.scan.widget.dialog

import android.content.Context
import androidx.core.os.bundleOf
import app.common.util.navigateFromView
import app.route.ext.loadWebp
import app.settings.CouponGuideHelper
import com.elvivan.scan.R
import com.elvivan.scan.databinding.DialogCenterCouponBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * The centred coupon offer (CouponPopActivity index 2): the coupon guide's picture and price tip;
 * its pay button opens the bottom coupon popup (index 1) for the same order source.
 */
class CenterCouponXPopup(context: Context, private val orderFrom: Int) : CenterPopupView(context) {

    interface ActionListener {
        fun onDismiss()
    }

    private var listener: ActionListener? = null

    fun setListener(listener: ActionListener) {
        this.listener = listener
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_center_coupon

    override fun onCreate() {
        super.onCreate()
        val binding = DialogCenterCouponBinding.bind(popupImplView)
        binding.imgClose.setOnClickListener { dismiss() }
        // With no coupon guide the popup shows empty and can only be closed.
        val guide = CouponGuideHelper.couponGuide?.guide_info ?: return
        binding.imgBg.loadWebp(guide.guide_image)
        binding.imgTitle.loadWebp(guide.guide_price_tip)
        binding.txBottomText.text = guide.goods_info.description
        binding.txtOtherCount.text = guide.goods_info.discount
        binding.txtPay.text = guide.goods_info.button_text.ifEmpty { "确认开通" }
        binding.txtPay.setOnClickListener {
            navigateFromView("/app/entrance/CouponPopActivity", bundleOf("index" to 1, "orderFrom" to orderFrom))
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        listener?.onDismiss()
    }
}
