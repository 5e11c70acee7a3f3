/*
 * AspectJ around-advice closure: when run, it unpacks the fragment, an int argument and the join
 * point from its state and forwards them to ToolBoxFragment.onGotoArAdvice.
 */
package app.toolbox.inject;

import com.elvivan.scan.toolbox.ToolBoxFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ToolBoxIndexClosure extends AroundClosure {
    public ToolBoxIndexClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array holds objects, so Conversions.intValue unboxes the boxed int in slot 1.
        ToolBoxFragment.onGotoArAdvice((ToolBoxFragment) state[0], Conversions.intValue(state[1]),
                (JoinPoint) state[2]);
        return null;
    }
}
