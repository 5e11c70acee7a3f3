/*
 * Wraps PicEditActivity.aroundJumpMemberCenter as an AspectJ closure. The captured arguments go to
 * the constructor, and run calls the method with them from state.
 */
package app.picedit.inject;

import com.elvivan.picedit.edit.PicEditActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PicEditActivityVoidClosure extends AroundClosure {
    public PicEditActivityVoidClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[0] must be the activity and state[1] the JoinPoint; run returns null.
        PicEditActivity.aroundJumpMemberCenter((PicEditActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
