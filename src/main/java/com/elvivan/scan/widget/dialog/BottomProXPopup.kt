/*
 * Builds the sheet in onCreate from dialog_bottom_firstvip. The title and button texts come from
 * the constructor, and the tick comes from stored settings. When a package is given, it also fills
 * a price line and two agreement links that open AgreementActivity. Pay clicks and every dismissal
 * are passed to the listener, so setListener must be called before the sheet is shown for them to
 * reach anyone.
 */
package com.elvivan.scan.widget.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import app.common.util.navigateFromView
import app.route.ext.getColorFromView
import app.settings.AppSettings
import com.blankj.utilcode.util.SpanUtils
import com.elvivan.module.common.bean.VIPPackageBean
import com.elvivan.scan.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * The bottom VIP sheet of the coupon and retention offers: the package, its agreements with a
 * check box, and the button that hands the purchase back to the offer (ActionListener.click).
 */
class BottomProXPopup(
    context: Context,
    private val goodsInfo: VIPPackageBean?,
    private val title: String = "开通会员",
    private val buttonText: String = "同意并继续",
) : BottomPopupView(context) {

    interface ActionListener {
        fun click()
        fun onDismiss()
    }

    /**
     * Null until setListener is called; until then, pay clicks and dismissals notify no one.
     */
    private var listener: ActionListener? = null

    /**
     * Set in onCreate, so it stays null until the sheet is first built.
     */
    private var agreementCheck: ImageView? = null

    /** Whether the agreement box is ticked; before the sheet is built, the stored acceptance. */
    val isAgreementChecked: Boolean
        get() = agreementCheck?.isSelected ?: AppSettings.isAgreementAccepted()

    fun setListener(listener: ActionListener) {
        this.listener = listener
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_bottom_firstvip

    override fun onCreate() {
        super.onCreate()
        val view = popupImplView
        view.findViewById<TextView>(R.id.txt_title).text = title
        view.findViewById<TextView>(R.id.pay_button).text = buttonText
        view.findViewById<ImageView>(R.id.close_button).setOnClickListener { dismiss() }
        val check = view.findViewById<ImageView>(R.id.agreement_check)
        agreementCheck = check
        check.isSelected = AppSettings.isAgreementAccepted()
        view.findViewById<android.view.View>(R.id.agreement_toggle).setOnClickListener {
            check.isSelected = !check.isSelected
            // Each tap flips the tick and writes the new state through setShareMember; from then
            // on isAgreementChecked reports the tick rather than the stored value.
            AppSettings.setShareMember(check.isSelected)
        }
        view.findViewById<TextView>(R.id.pay_button).setOnClickListener { listener?.click() }
        // Without a package the sheet still opens with the title, button, close and tick working,
        // but with no price line and no agreement links.
        val bean = goodsInfo ?: return
        // Nulls print as empty text: a package with no name and a sales price of 98 shows " ¥98".
        view.findViewById<TextView>(R.id.txt_count_price).text = "${bean.name ?: ""} ¥${bean.salesprice ?: ""}"
        val color = getColorFromView(com.elvivan.module.common.R.color.c_999999)
        SpanUtils.with(view.findViewById(R.id.agreement_text))
            .append("我已阅读并同意")
            .append(bean.agreement_text)
            .setClickSpan(color, false) {
                navigateFromView("/app/entrance/AgreementActivity",
                    bundleOf("type" to bean.agreement_type, "businessId" to bean.id.toString(), "webTitle" to bean.agreement_text))
            }
            .append("和")
            .append(bean.agreement_service_text)
            .setClickSpan(color, false) {
                // Unlike the first link, the type here is the fixed 99 rather than a value taken
                // from the package.
                navigateFromView("/app/entrance/AgreementActivity",
                    bundleOf("type" to 99, "businessId" to bean.id.toString(), "webTitle" to bean.agreement_service_text))
            }
            .create()
    }

    override fun onDismiss() {
        super.onDismiss()
        listener?.onDismiss()
    }
}
