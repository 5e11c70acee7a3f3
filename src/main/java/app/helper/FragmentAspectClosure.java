/*
 * Around-closure that, when the advice proceeds, passes its captured state to
 * ActivityAspects.doStartCameraGalleryFragment and returns null.
 */
package app.helper;

import androidx.fragment.app.Fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FragmentAspectClosure extends AroundClosure {
    public FragmentAspectClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The run argument is ignored; state must hold a Fragment, a callback and the join point,
        // in that order.
        Object[] state = this.state;
        ActivityAspects.doStartCameraGalleryFragment((Fragment) state[0],
                (ActivityAspects.OnResultCallback) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
