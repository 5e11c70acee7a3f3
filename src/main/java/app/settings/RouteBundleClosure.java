/*
 * Around-closure whose run passes its stored route path, bundle and join point to
 * ARouterUtil.startActivityWithBundleAdvice, which performs the navigation.
 */
package app.settings;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;

public class RouteBundleClosure extends org.aspectj.runtime.internal.AroundClosure {
    public RouteBundleClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must match how ARouterUtil built the array; run's own arguments are
        // ignored.
        ARouterUtil.startActivityWithBundleAdvice((String) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
