package app.settings

import com.elvivan.module.common.bean.CouponGuideBean
import com.elvivan.module.common.bean.RetainInfo

/**
 * The coupon guide and the retention offer of the last switch config (AppSettings.applySwitchConfig);
 * null while the server sent none.
 */
object CouponGuideHelper {
    var couponGuide: CouponGuideBean? = null

    var retainInfo: RetainInfo? = null

    /** The retention offer the VIP centre may open on leaving, so its image can be loaded early. */
    fun curBase(): RetainInfo? = retainInfo
}
