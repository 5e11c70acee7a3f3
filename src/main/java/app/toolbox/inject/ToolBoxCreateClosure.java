/*
 * AspectJ around-advice closure: when run, it unpacks the fragment, a String, a Bundle and the
 * join point from its state and passes them to ToolBoxFragment.onGoToCameraPageAdvice.
 */
package app.toolbox.inject;

import android.os.Bundle;

import com.elvivan.scan.toolbox.ToolBoxFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ToolBoxCreateClosure extends AroundClosure {
    public ToolBoxCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ToolBoxFragment.onGoToCameraPageAdvice((ToolBoxFragment) state[0], (String) state[1],
                (Bundle) state[2], (JoinPoint) state[3]);
        // The advice returns nothing, so the closure returns null.
        return null;
    }
}
