/*
 * AspectJ around-closure that, when the advice proceeds, calls DocumentDetailActivity.flagAdvice
 * with its captured activity, flag and join point.
 */
package app.document.aspect;

import com.elvivan.implement_module_function.pack_document.activity.DocumentDetailActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DocumentDetailFlagAdviceClosure extends AroundClosure {
	public DocumentDetailFlagAdviceClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// state[1] holds the flag boxed as an object, so Conversions.booleanValue turns it back
		// into a primitive boolean; state[2] is the join point, and null is returned.
		DocumentDetailActivity.flagAdvice((DocumentDetailActivity) state[0], Conversions.booleanValue(state[1]), (JoinPoint) state[2]);
		return null;
	}
}
