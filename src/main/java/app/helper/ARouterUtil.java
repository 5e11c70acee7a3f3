/*
 * Sends route requests through an AspectJ around-advice chain before any navigation happens. Each
 * startActivity overload builds a join point from a prepared static part, packs its arguments into
 * a closure, and passes both to AspectManager.invoke with that overload's TraceAnnotation. When
 * the advice proceeds, the closure calls back into this class. The path-only route re-enters the
 * bundle overload with a null bundle, which ends in ServiceLocator navigation.
 */
package app.helper;

import android.os.Bundle;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import aspect.AspectManager;
import aspect.TraceAnnotation;
import router.ServiceLocator;

public class ARouterUtil {
    public static Annotation startActivityAnnotation;
    public static JoinPoint.StaticPart startActivityJoinPoint;
    public static JoinPoint.StaticPart startActivityWithBundleJoinPoint;
    public static Annotation startActivityWithBundleAnnotation;

    /**
     * Target of RouterPathClosure; the join point is not read, and the call goes through the woven
     * two-argument startActivity, so the advice runs a second time for the same path.
     */
    public static final void routeToPath(String str, JoinPoint joinPoint) {
        startActivity(str, null);
    }

    static {
        // Runs once at class load, so both static parts exist before any startActivity call passes
        // them to Factory.makeJP.
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("ARouterUtil.java", ARouterUtil.class);
        startActivityJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startActivity", "com.elvivan.module.common.util.ARouterUtil", "java.lang.String", "routePath", "", "void"), 25);
        startActivityWithBundleJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startActivity", "com.elvivan.module.common.util.ARouterUtil", "java.lang.String:android.os.Bundle", "routePath:bundle", "", "void"), 36);
    }

    /**
     * Target of RouterBundleClosure and the only step that navigates: it builds a route for the
     * path, attaches the bundle and starts navigation.
     */
    public static final void navigateWithBundle(String str, Bundle bundle, JoinPoint joinPoint) {
        ServiceLocator.getInstance().build(str).with(bundle).navigation();
    }

    @TraceAnnotation
    public static void startActivity(String str) {
        try {
            AspectManager aspectManager = AspectManager.aspectOf();
            JoinPoint joinPoint = Factory.makeJP(startActivityJoinPoint, null, null, str);
            Object[] args = {str, joinPoint};
            // The array order must match what RouterPathClosure.run reads: the path at index 0,
            // the join point at index 1.
            ProceedingJoinPoint proceedingJoinPoint = new RouterPathClosure(args).linkClosureAndJoinPoint(65536);
            Annotation annotation = startActivityAnnotation;
            // The annotation is looked up by reflection only while the cached field is still null,
            // and is then reused by later calls.
            if (annotation == null) {
                annotation = ARouterUtil.class.getDeclaredMethod("startActivity", new Class[]{String.class}).getAnnotation(TraceAnnotation.class);
                startActivityAnnotation = annotation;
            }
            aspectManager.invoke(proceedingJoinPoint, (TraceAnnotation) annotation);
        } catch (Throwable thrown) {
            // Any Throwable from the advice or the routed call, checked or unchecked, leaves this
            // method unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @TraceAnnotation
    public static void startActivity(String str, Bundle bundle) {
        try {
            AspectManager aspectManager = AspectManager.aspectOf();
            JoinPoint joinPoint = Factory.makeJP(startActivityWithBundleJoinPoint, null, null, str, bundle);
            // The order must match RouterBundleClosure.run: the path, then the bundle, then the
            // join point.
            Object[] args = {str, bundle, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new RouterBundleClosure(args).linkClosureAndJoinPoint(65536);
            Annotation annotation = startActivityWithBundleAnnotation;
            if (annotation == null) {
                annotation = ARouterUtil.class.getDeclaredMethod("startActivity", new Class[]{String.class, Bundle.class}).getAnnotation(TraceAnnotation.class);
                startActivityWithBundleAnnotation = annotation;
            }
            aspectManager.invoke(proceedingJoinPoint, (TraceAnnotation) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 原样抛出受检异常，无需在方法上声明
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
