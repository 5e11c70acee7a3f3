/*
 * Closure that resumes startActivity(String) by calling ARouterUtil.routeToPath with its captured
 * state.
 */
package app.helper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RouterPathClosure extends AroundClosure {
    public RouterPathClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slot 0 is the path and slot 1 is the join point.
        Object[] state = this.state;
        ARouterUtil.routeToPath((String) state[0],
                (JoinPoint) state[1]);
        return null;
    }
}
