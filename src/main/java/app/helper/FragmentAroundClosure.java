/*
 * Adapts an AspectJ around-advice closure so that, when run, it starts the gallery fragment
 * through ActivityAspects using the arguments captured at construction.
 */
package app.helper;

import androidx.fragment.app.Fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FragmentAroundClosure extends AroundClosure {
    public FragmentAroundClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state array is read by position: the Fragment at 0, the result callback at 1 and the
        // JoinPoint at 2. The args passed to run are not used.
        Object[] state = this.state;
        ActivityAspects.doStartGalleryFragment(((Fragment) state[0]), ((ActivityAspects.OnResultCallback) state[1]), ((JoinPoint) state[2]));
        return null;
    }
}
