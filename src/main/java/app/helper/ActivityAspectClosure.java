/*
 * Around-closure that, when the advice proceeds, hands its captured state to
 * ActivityAspects.doStartCameraGallery and returns null.
 */
package app.helper;

import android.app.Activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActivityAspectClosure extends AroundClosure {
    public ActivityAspectClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The run argument is ignored; state must hold an Activity, a callback and the join point,
        // in that order.
        Object[] state = this.state;
        ActivityAspects.doStartCameraGallery((Activity) state[0],
                (ActivityAspects.OnResultCallback) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
