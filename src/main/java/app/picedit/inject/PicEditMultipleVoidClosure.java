/*
 * Wraps PicEditMutipleActivity.changePhoto_aroundBody1 as an AspectJ closure. run reads the
 * activity and JoinPoint from the state the constructor captured.
 */
package app.picedit.inject;

import com.elvivan.picedit.edit.PicEditMutipleActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PicEditMultipleVoidClosure extends AroundClosure {
    public PicEditMultipleVoidClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[0] must be the activity and state[1] the JoinPoint, or the casts throw; run
        // returns null.
        PicEditMutipleActivity.changePhoto_aroundBody1((PicEditMutipleActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
