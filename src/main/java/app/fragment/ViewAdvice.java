/*
 * Wraps an AspectJ around-advice closure whose run takes the fragment, clicked view and join point
 * from state, in that order, and passes them to DocumentFragment.handleViewClick.
 */
package app.fragment;

import android.view.View;

import com.elvivan.scan.document.DocumentFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewAdvice extends AroundClosure {
    public ViewAdvice(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DocumentFragment.handleViewClick((DocumentFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
