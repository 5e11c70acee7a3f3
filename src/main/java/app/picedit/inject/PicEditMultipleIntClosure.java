/*
 * Wraps PicEditMutipleActivity.removeImage_aroundBody4 as an AspectJ closure. The constructor
 * captures activity, int argument and JoinPoint. run replays them from state, ignoring its args
 * parameter.
 */
package app.picedit.inject;

import com.elvivan.picedit.edit.PicEditMutipleActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PicEditMultipleIntClosure extends AroundClosure {
    public PicEditMultipleIntClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[1] is stored boxed, so Conversions.intValue unboxes it to int before the call. The
        // order must be activity, value, JoinPoint.
        PicEditMutipleActivity.removeImage_aroundBody4((PicEditMutipleActivity) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
