package app.aop

import androidx.core.os.bundleOf
import app.helper.AppConfig
import app.util.navigateFrom
import com.blankj.utilcode.util.ActivityUtils
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut

/**
 * Runs around every method that matches the pointcut below.
 */
@Aspect
class GoToMemberAspect {
    // Referenced by name from the @Around expression below.
    @Pointcut("execution(@app.aop.GoToMember * *(..))")
    fun method() {
    }

    // Members run the method; everyone else is sent to the VIP center.
    @Around("method() && @annotation(goToMember)")
    fun aroundGoToMember(joinPoint: ProceedingJoinPoint, goToMember: GoToMember) {
        // Looked up before the VIP check, but used only in the non-member branch.
        val activity = ActivityUtils.getTopActivity()
        // Only a VIP reaches the annotated method's body; everyone else never runs it.
        if (AppConfig.isVip()) {
            joinPoint.proceed()
        } else {
            goToMember.value
            // The annotation value, "other_click" by default, goes to the VIP center as orderFrom.
            activity.navigateFrom(
                targetUri = "/common/mine/VipCenterActivity",
                extras = bundleOf(
                    "orderFrom" to goToMember.value
                )
            )
        }
    }
}
