/*
 * Holds analytics event keys as compile-time string constants, grouped by screen: the new-user
 * popup and entrance, the Ewuser popups, Return, the VIP centre and a few others. Most keys are
 * dotted, with the screen first and then the action, such as open.show, order, pay, button.click
 * or button.Liftup. They are passed as they stand to EventTracker, as TextinRequests does with
 * zngqRetryError.
 */
package app.analytics

/** 埋点事件 key 集合 */
object AnalyticsEvents {

    // 新用户首次弹窗
    const val newUserFirstPopupOpenShow = "NewuserFirstpopup.open.show"
    const val newUserFirstPopupOrder = "NewuserFirstpopup.order"
    const val newUserFirstPopupPay = "NewuserFirstpopup.pay"
    const val newUserFirstPopupButtonClick = "NewuserFirstpopup.button.click"
    const val newUserFirstPopupButtonLiftup = "NewuserFirstpopup.button.Liftup"

    // 新用户首次入口
    const val newUserFirstEntranceOpenShow = "NewuserFirstEntrance.open.show"
    const val newUserFirstEntranceOrder = "NewuserFirstEntrance.order"
    const val newUserFirstEntrancePay = "NewuserFirstEntrance.pay"
    const val newUserFirstEntranceButtonClick = "NewuserFirstEntrance.button.click"
    const val newUserFirstEntranceButtonLiftup = "NewuserFirstEntrance.button.Liftup"

    // Ewuser 弹窗
    const val ewUserFirstPopupOpenShow = "EwuserFirstpopup.open.show"
    const val ewUserFirstPopupButtonClick = "EwuserFirstpopup.button.click"
    const val ewUserTwoPopupOpenShow = "EwuserTwopopup.open.show"
    const val ewUserTwoPopupButtonClick = "EwuserTwopopup.button.click"

    // Return
    const val returnOpenShow = "Return.open.show"
    const val returnOrder = "Return.order"
    const val returnButtonClick = "Return..button.click"
    const val returnButtonLiftup = "Return.button.Liftup"

    // VIP 中心
    const val vipCenterOpenShow = "vipcenter.open.show"
    const val vipCenterOrder = "vipcenter.order"
    const val vipCenterPay = "vipcenter.pay"
    const val vipCenterButtonClick = "vipcenter.button.click"
    const val vipCenterButtonLiftup = "vipcenter.button.Liftup"
    const val vipCenterOpenLawShow = "vipcenter.openlaw.show"
    const val vipCenterOpenLawClick = "vipcenter.openlaw.click"

    // 其他
    const val unloadDetainmentUnpack = "Unload.detainment.unpack"
    const val zngqError = "zngq.error"
    /**
     * Reported by TextinRequests.cropEnhanceImageNew when its request finally fails, with the
     * error text attached under sourceKey.
     */
    const val zngqRetryError = "zngq.retry.error"
    const val isInside = "isinside"
    /**
     * Used as a parameter-map key rather than an event name, for example paired with an error
     * message in buildEventMap.
     */
    const val sourceKey = "source"
}
