/*
 * Wraps PicEditMutipleActivity.onClick_aroundBody0 as an AspectJ closure. The constructor keeps
 * the captured arguments, and run calls the method with them from state, not from its own args.
 */
package app.picedit.inject;

import android.view.View;

import com.elvivan.picedit.edit.PicEditMutipleActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PicEditMultipleViewClosure extends AroundClosure {
    public PicEditMultipleViewClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Expects state as activity, clicked View, JoinPoint; the casts fail on any other order,
        // and the result is always null.
        PicEditMutipleActivity.onClick_aroundBody0((PicEditMutipleActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
