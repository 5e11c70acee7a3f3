/*
 * Around-closure that, when the advice proceeds, hands its captured state to
 * ActivityAspects.doStartGallery and returns null.
 */
package app.helper;

import android.app.Activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActivityAspectAltClosure extends AroundClosure {
    public ActivityAspectAltClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The run argument is ignored; state must hold an Activity, a callback and the join point,
        // in that order.
        Object[] state = this.state;
        ActivityAspects.doStartGallery((Activity) state[0],
                (ActivityAspects.OnResultCallback) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
