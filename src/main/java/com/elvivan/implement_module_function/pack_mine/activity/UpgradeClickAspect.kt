/*
 * Listens to the member-upgrade popup. An upgrade click is wrapped as an AspectJ join point and
 * handed to SingleClickAspect.preventDoubleClick, which guards it before upgradeClickBody pays by
 * WeChat or Alipay using the bean's id. Closing the popup depends on payStep. At any step other
 * than 3 it increments payStep and loads that step's coupon. At step 3 it starts one-key login
 * when AppSettings.isActive() holds, and otherwise finishes the screen.
 */
package com.elvivan.implement_module_function.pack_mine.activity

import aop.manager.SingleClickAspect
import aspect.TraceAnnotation
import app.settings.AppSettings
import closure.UpgradeAroundClosure
import com.elvivan.module.common.bean.MemberUpgradeDetailsBean
import com.elvivan.module.common.widget.dialog.VIPCenterMemberUpgradeXPopup.UpgradeClickListener
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

class UpgradeClickAspect(private val activity: VIPCenterActivity) :
    UpgradeClickListener {

  // Routes the upgrade click through the click aspect, which runs upgradeClickBody via the closure
  @TraceAnnotation
  override fun IllIIl1II1(payType: Int, memberUpgradeDetailsBean: MemberUpgradeDetailsBean) {
    // The join point carries this listener as both this and target, with the boxed pay type and
    // the bean as its arguments.
    val jp = Factory.makeJP(upgradeJoinPoint, this, this, Conversions.intObject(payType), memberUpgradeDetailsBean)
    val aspectOf = SingleClickAspect.aspectOf()
    // The closure holds the listener, boxed pay type, bean and join point in that order, matching
    // the four parameters of upgradeClickBody.
    val jp2 = UpgradeAroundClosure(arrayOf<Any>(this, Conversions.intObject(payType), memberUpgradeDetailsBean, jp)).linkClosureAndJoinPoint(69648)
    // The TraceAnnotation annotation is found by reflection once and cached in the companion. The name
    // and parameter types in the lookup must match this method's signature, or getDeclaredMethod
    // throws.
    var annotation = upgradeAnnotation
    if (annotation == null) {
      annotation = UpgradeClickAspect::class.java.getDeclaredMethod("IllIIl1II1",
          Int::class.javaPrimitiveType, MemberUpgradeDetailsBean::class.java)
          .getAnnotation(TraceAnnotation::class.java)
      upgradeAnnotation = annotation
    }
    aspectOf.preventDoubleClick(jp2, annotation as TraceAnnotation)
  }

  override fun onClose() {
    // Example: with payStep 1, closing sets it to 2 and loads the coupon for step 2; once it is 3,
    // it no longer advances.
    when (activity.payStep) {
      3 -> {
        if (AppSettings.isActive()) {
          activity.startOneKeyLoginFromRef()
        } else {
          activity.finishFromOutside(true)
        }
      }

      else -> {
        activity.payStep += 1
        activity.presenter.loadUserCoupon(activity.payStep)
      }
    }
  }

  companion object {
    /**
     * Set once when the companion initializes, before any click; it describes a method-execution
     * join point.
     */
    lateinit var upgradeJoinPoint: JoinPoint.StaticPart
    /**
     * Cached annotation; it stays null until the first click looks it up.
     */
    var upgradeAnnotation: Annotation? = null

    init {
      initJoinPoint()
    }

    private fun initJoinPoint() {
      val factory = Factory("VIPCenterActivity.kt", UpgradeClickAspect::class.java)
      upgradeJoinPoint = factory.makeSJP(
          "method-execution",
          factory.makeMethodSig(
              "1",
              "onStartUpgradeClick",
              "com.elvivan.implement_module_function.pack_mine.activity.VIPCenterActivity\$showVIPUpgradeXPopup\$1\$1",
              "int:com.elvivan.module.common.bean.MemberUpgradeDetailsBean",
              "payType:memberUpgradeDetailsBean",
              "",
              "void"
          ),
          0
      )
    }

    // Actual click handling, invoked by the around closure once the aspect proceeds
    @JvmStatic
    fun upgradeClickBody(listener: UpgradeClickAspect, payType: Int,
        memberUpgradeDetailsBean: MemberUpgradeDetailsBean, joinPoint: JoinPoint) {
      val presenter = listener.activity.presenter
      if (payType == 1) {
        presenter.wechatUpgradePay(memberUpgradeDetailsBean.id)
      } else {
        presenter.alipayUpgradePay(memberUpgradeDetailsBean.id)
      }
    }
  }
}
