/*
 * AspectJ around closure whose run casts its three state slots to an Activity, a
 * TrackingAspect.Tracked and a JoinPoint, passes them to TrackingAspect.invokeAroundBody, and
 * returns null.
 */
package app.settings;

import android.app.Activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActivityAspectClosure extends AroundClosure {
    public ActivityAspectClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TrackingAspect.invokeAroundBody((Activity) state[0], (TrackingAspect.Tracked) state[1], (JoinPoint) state[2]);
        return null;
    }
}
