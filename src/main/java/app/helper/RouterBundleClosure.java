/*
 * Closure that resumes startActivity(String, Bundle) by calling ARouterUtil.navigateWithBundle
 * with its captured state.
 */
package app.helper;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RouterBundleClosure extends AroundClosure {
    public RouterBundleClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The slot order, path then bundle then join point, is fixed by the array built in that
        // overload.
        Object[] state = this.state;
        ARouterUtil.navigateWithBundle((String) state[0],
                (Bundle) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
