/*
 * Wraps PicEditActivity.aroundJumpMemberCenterOcr as an AspectJ closure. run reads the activity
 * and JoinPoint from the captured state, not from its args.
 */
package app.picedit.inject;

import com.elvivan.picedit.edit.PicEditActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PicEditActivityVoidClosureB extends AroundClosure {
    public PicEditActivityVoidClosureB(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Both casts depend on the state order activity, JoinPoint; run ends with null.
        PicEditActivity.aroundJumpMemberCenterOcr((PicEditActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
