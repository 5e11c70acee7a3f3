/*
 * AspectJ around-closure that, when the advice proceeds, calls
 * DocumentDetailActivity.imageToWordShareAdvice with its captured activity, flag and join point.
 */
package app.document.aspect;

import com.elvivan.implement_module_function.pack_document.activity.DocumentDetailActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DocumentDetailSecondFlagAdviceClosure extends AroundClosure {
	public DocumentDetailSecondFlagAdviceClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// state[1] is a boxed boolean that Conversions.booleanValue unboxes, state[2] is the join
		// point; run's own argument is ignored and null is returned.
		DocumentDetailActivity.imageToWordShareAdvice((DocumentDetailActivity) state[0], Conversions.booleanValue(state[1]), (JoinPoint) state[2]);
		return null;
	}
}
