package app.aspect.document;

import com.elvivan.implement_module_function.pack_document.activity.DocumentDetailActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around closure that runs the advised DocumentDetailActivity method with the captured
 * activity and join point.
 */
public class DocumentDetailAspectClosure2 extends AroundClosure {
    public DocumentDetailAspectClosure2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Ignores args. state[0] must be the activity and state[1] the join point, or the casts
        // throw ClassCastException.
        Object[] state = this.state;
        DocumentDetailActivity.onResumeAdvice((DocumentDetailActivity)state[0], (JoinPoint)state[1]);
        return null;
    }
}
