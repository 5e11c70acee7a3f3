/*
 * AspectJ around-advice closure: when run, it unpacks its captured state (fragment, HomeItem, join
 * point) and forwards it to ToolBoxFragment.onJumpToItemAdvice.
 */
package app.toolbox.inject;

import com.elvivan.scan.toolbox.ToolBoxFragment;

import model.HomeItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ToolBoxAttachClosure extends AroundClosure {
    public ToolBoxAttachClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts depend on state being packed in exactly this order.
        ToolBoxFragment.onJumpToItemAdvice((ToolBoxFragment) state[0], (HomeItem) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
