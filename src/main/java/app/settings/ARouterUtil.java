/*
 * Routes screen navigation through ARouter by path, passing each call through SingleClickAspect's
 * double-click guard first. Each public startActivity overload builds an AspectJ join point from a
 * static part prepared in the static initializer. It wraps its arguments in a closure, looks up
 * its own TraceAnnotation once and caches it, then hands both to the aspect. Proceeding the bundle
 * overload's join point runs RouteBundleClosure, which calls startActivityWithBundleAdvice and so
 * performs the ARouter navigation.
 */
package app.settings;

import android.os.Bundle;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import aop.manager.SingleClickAspect;
import aspect.TraceAnnotation;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 跳转信息
 */
public class ARouterUtil {
    /**
     * Caches of each overload's TraceAnnotation, filled by reflection on that overload's first
     * call and reused after that.
     */
    public static Annotation startActivityAnnotation;
    /**
     * Static join point parts for the two overloads, assigned by initJoinPoints and read by every
     * startActivity call.
     */
    public static JoinPoint.StaticPart startActivityBundleJoinPoint;
    public static JoinPoint.StaticPart startActivityJoinPoint;
    public static Annotation startActivityBundleAnnotation;

    static {
        // Must run before any startActivity call, because Factory.makeJP is given these static
        // parts.
        initJoinPoints();
    }
    
    @TraceAnnotation
    public static void startActivity(String routePath) {
        try {
            JoinPoint joinPoint = Factory.makeJP(startActivityJoinPoint, null, null, routePath);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The closure's state array holds the route path followed by the join point.
            ProceedingJoinPoint proceedingJoinPoint = new AspectClosure(new Object[]{routePath, joinPoint}).linkClosureAndJoinPoint(65536);
            Annotation annotation = startActivityAnnotation;
            if (annotation == null) {
                // The reflective lookup goes by exact parameter types, so changing this overload's
                // signature without changing this lookup makes it throw NoSuchMethodException.
                annotation = ARouterUtil.class.getDeclaredMethod("startActivity", String.class).getAnnotation(TraceAnnotation.class);
                startActivityAnnotation = annotation;
            }
            aspect.preventDoubleClick(proceedingJoinPoint, (TraceAnnotation) annotation);
        } catch (Throwable throwable) {
            // Checked exceptions from reflection or from the aspect leave unchanged, without a
            // throws clause on this method.
            throw rethrow(throwable);
        }
    }
    
    public static final void startActivityAdvice(String routePath, JoinPoint joinPoint) {
        // Forwards with a null bundle, so this path also goes through the bundle overload's aspect
        // handling.
        startActivity(routePath, null);
    }
    
    public static void initJoinPoints() {
        Factory factory = new Factory("ARouterUtil.java", ARouterUtil.class);
        startActivityJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startActivity", "com.elvivan.module.common.util.ARouterUtil", "java.lang.String", "routePath", "", "void"), 25);
        startActivityBundleJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startActivity", "com.elvivan.module.common.util.ARouterUtil", "java.lang.String:android.os.Bundle", "routePath:bundle", "", "void"), 36);
    }
    
    @TraceAnnotation
    public static void startActivity(String routePath, Bundle bundle) {
        try {
            JoinPoint joinPoint = Factory.makeJP(startActivityBundleJoinPoint, null, null, routePath, bundle);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // RouteBundleClosure.run reads this array by position: route path, bundle, then join
            // point.
            ProceedingJoinPoint proceedingJoinPoint = new RouteBundleClosure(new Object[]{routePath, bundle, joinPoint}).linkClosureAndJoinPoint(65536);
            Annotation annotation = startActivityBundleAnnotation;
            if (annotation == null) {
                annotation = ARouterUtil.class.getDeclaredMethod("startActivity", String.class, Bundle.class).getAnnotation(TraceAnnotation.class);
                startActivityBundleAnnotation = annotation;
            }
            aspect.preventDoubleClick(proceedingJoinPoint, (TraceAnnotation) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    
    public static final void startActivityWithBundleAdvice(String routePath, Bundle bundle, JoinPoint joinPoint) {
        // The actual navigation: builds an ARouter postcard for the path, attaches the bundle and
        // navigates.
        ARouter.getInstance().build(routePath).with(bundle).navigation();
    }

    // 抛出未声明的受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
