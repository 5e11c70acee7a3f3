package app.aspect.document;

import android.view.View;

import com.elvivan.implement_module_function.pack_document.activity.DocumentSelectActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around closure that runs the advised DocumentSelectActivity method with the captured
 * activity, clicked view and join point.
 */
public class DocumentSelectAspectClosure extends AroundClosure {
    public DocumentSelectAspectClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Ignores args. state must hold the activity, the clicked view and the join point in that
        // order, or the casts throw ClassCastException.
        Object[] state = this.state;
        DocumentSelectActivity.onBottomClickAdvice((DocumentSelectActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
