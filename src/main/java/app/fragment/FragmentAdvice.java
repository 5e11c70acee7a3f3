/*
 * Wraps an AspectJ around-advice closure whose run passes the captured fragment and join point to
 * DocumentFragment.routeToCamera and returns null.
 */
package app.fragment;

import com.elvivan.scan.document.DocumentFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FragmentAdvice extends AroundClosure {
    public FragmentAdvice(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DocumentFragment.routeToCamera((DocumentFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
