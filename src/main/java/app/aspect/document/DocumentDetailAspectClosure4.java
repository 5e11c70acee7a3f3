package app.aspect.document;

import com.elvivan.implement_module_function.pack_document.activity.DocumentDetailActivity;

import app.ads.AdManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around closure that runs the advised DocumentDetailActivity method with the captured
 * activity, callback and join point.
 */
public class DocumentDetailAspectClosure4 extends AroundClosure {
    public DocumentDetailAspectClosure4(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Ignores args. state must hold the activity, the ad callback and the join point in that
        // order, or the casts throw ClassCastException.
        Object[] state = this.state;
        DocumentDetailActivity.showAdAdvice((DocumentDetailActivity)state[0], (AdManager.SimpleCallback)state[1], (JoinPoint)state[2]);
        return null;
    }
}
