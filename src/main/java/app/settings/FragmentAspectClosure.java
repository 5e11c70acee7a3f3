/*
 * AroundClosure whose run ignores its arguments, passes the Fragment, tracking action and
 * JoinPoint held at state[0..2] to TrackingAspect.trackFragment, and returns null.
 */
package app.settings;

import androidx.fragment.app.Fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切点代码执行器
 */
public class FragmentAspectClosure extends AroundClosure {

    public FragmentAspectClosure (Object[] state) {
        super(state);
    }

    @Override
    public Object run (Object[] args) {
        Object[] state = this.state;
        TrackingAspect.trackFragment((Fragment) state[0], (TrackingAspect.TrackingAction) state[1], (JoinPoint) state[2]);
        return null;
    }

}
