/*
 * Wraps PicEditMutipleActivity.popMutipleFilterWindow_aroundBody6 as an AspectJ closure. The
 * constructor captures the arguments, and run replays them from state.
 */
package app.picedit.inject;

import com.elvivan.picedit.edit.PicEditMutipleActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PicEditMultipleVoidClosureD extends AroundClosure {
    public PicEditMultipleVoidClosureD(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Relies on state holding the activity at index 0 and the JoinPoint at index 1; run
        // returns null.
        PicEditMutipleActivity.popMutipleFilterWindow_aroundBody6((PicEditMutipleActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
