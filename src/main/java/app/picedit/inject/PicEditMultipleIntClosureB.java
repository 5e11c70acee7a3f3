/*
 * Wraps PicEditMutipleActivity.jumpMemberCenter_aroundBody3 as an AspectJ closure. run replays the
 * activity, an int and the JoinPoint saved in state by the constructor.
 */
package app.picedit.inject;

import com.elvivan.picedit.edit.PicEditMutipleActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PicEditMultipleIntClosureB extends AroundClosure {
    public PicEditMultipleIntClosureB(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The boxed state[1] is turned back into an int with Conversions.intValue. A wrong order
        // of state entries throws ClassCastException; run returns null.
        PicEditMutipleActivity.jumpMemberCenter_aroundBody3((PicEditMutipleActivity) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
