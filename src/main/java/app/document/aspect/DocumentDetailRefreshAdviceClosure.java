/*
 * AspectJ around-closure that, when the advice proceeds, calls
 * DocumentDetailActivity.loadOutFileAdvice with the values it captured.
 */
package app.document.aspect;

import com.elvivan.implement_module_function.pack_document.activity.DocumentDetailActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DocumentDetailRefreshAdviceClosure extends AroundClosure {
	public DocumentDetailRefreshAdviceClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Reads the array given to the constructor, not run's argument: state[0] is the activity,
		// state[1] the join point; run always returns null.
		DocumentDetailActivity.loadOutFileAdvice((DocumentDetailActivity) state[0], (JoinPoint) state[1]);
		return null;
	}
}
