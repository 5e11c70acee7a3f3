/*
 * Handles the member upgrade popup's callbacks. A click is wrapped in an AspectJ join point and
 * passed, with the method's VipFirstUpgradeDetailsAdvice annotation, to the aspect's around
 * advice; upgradeClickBody holds the click work of asking the presenter for a price or user info.
 * The static join point is built once in the companion init, and the annotation is read by
 * reflection on the first click and then cached. Closing the popup goes on to login or
 * subscription, or selects a tab based on the UI type.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import aspect.AspectRuntime
import app.aspect.advice.VipFirstUpgradeDetailsAdvice
import closure.UpgradeClickClosure
import com.elvivan.module.common.bean.MemberUpgradeDetailsBean
import com.elvivan.module.common.widget.dialog.VIPCenterMemberUpgradeXPopup
import app.helper.AppConfig
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

class VipFirstUpgradeHandler(private val activity: VIPCenterFirstActivity) : VIPCenterMemberUpgradeXPopup.UpgradeListener {
    companion object {
        @JvmStatic
        private var upgradeJoinPoint: JoinPoint.StaticPart? = null

        @JvmStatic
        private var cachedAnnotation: Annotation? = null

        init {
            val factory = Factory("VIPCenterFirstActivity.kt", VipFirstUpgradeHandler::class.java)
            upgradeJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1",
                    "onStartUpgradeClick",
                    "com.elvivan.implement_module_function.pack_mine.activity.VIPCenterFirstActivity$" + "showVIPUpgradeXPopup$" + "1$" + "1",
                    "int:com.elvivan.module.common.bean.MemberUpgradeDetailsBean",
                    "payType:memberUpgradeDetailsBean",
                    "",
                    "void"
                ), 0
            )

        }

        /**
         * 切面放行后执行的升级点击逻辑
         */
        @JvmStatic
        fun upgradeClickBody(
            handler: VipFirstUpgradeHandler,
            payType: Int,
            memberUpgradeDetailsBean: MemberUpgradeDetailsBean,
            point: JoinPoint
        ) {
            val presenter = handler.activity.presenter
            // Pay type 1 queries the price for the upgrade details id; any other value loads user
            // info for that id.
            if (payType == 1) {
                presenter.queryPrice(memberUpgradeDetailsBean.id)
            } else {
                presenter.loadUserInfo(memberUpgradeDetailsBean.id)
            }
        }
    }

    // 点击经切面处理，注解从本方法上反射读取并缓存
    @VipFirstUpgradeDetailsAdvice
    override fun IiilIliiliiI1ilI(payType: Int, memberUpgradeDetailsBean: MemberUpgradeDetailsBean) {
        val point = Factory.makeJP(upgradeJoinPoint, this, this, Conversions.intObject(payType), memberUpgradeDetailsBean)
        val aspect = AspectRuntime.aspectOf()
        // The arguments are packed in the order upgradeClickBody takes them: handler, pay type,
        // details bean, join point.
        val proceedingPoint: ProceedingJoinPoint = UpgradeClickClosure(
            arrayOf<Any?>(this, Conversions.intObject(payType), memberUpgradeDetailsBean, point)
        ).linkClosureAndJoinPoint(69648)
        var annotation = cachedAnnotation
        if (annotation == null) {
            // The lookup names this method and its exact parameter types, so renaming it or
            // changing a parameter makes getDeclaredMethod throw NoSuchMethodException.
            annotation = VipFirstUpgradeHandler::class.java
                .getDeclaredMethod("IiilIliiliiI1ilI", Int::class.javaPrimitiveType, MemberUpgradeDetailsBean::class.java)
                .getAnnotation(VipFirstUpgradeDetailsAdvice::class.java)
            cachedAnnotation = annotation
        }
        aspect.around(proceedingPoint, annotation as VipFirstUpgradeDetailsAdvice?)
    }

    override fun onClose() {
        if (activity.uiType == 3) {
            if (AppConfig.isLoggedIn()) {
                activity.showLoginAuth()
            } else {
                activity.subscribeCheck = true
            }
            return
        }
        // For other UI types the pay type is one above the tab index. For example, uiType 0 gives
        // payTypeFromCheck 1 and selects tab 0.
        activity.payTypeFromCheck = activity.uiType + 1
        activity.presenter.selectTab(activity.uiType)
    }


}
