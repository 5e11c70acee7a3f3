/*
 * Holds a deferred call to PicEditActivity.handleClickAspect for AspectJ around advice. The
 * constructor stores the captured arguments as state. run replays them, ignoring its own args
 * parameter.
 */
package app.picedit.inject;

import android.view.View;

import com.elvivan.picedit.edit.PicEditActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PicEditActivityViewClosure extends AroundClosure {
    public PicEditActivityViewClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Expected state order is activity, clicked View, then JoinPoint; any other order throws
        // ClassCastException. run always returns null.
        PicEditActivity.handleClickAspect((PicEditActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
