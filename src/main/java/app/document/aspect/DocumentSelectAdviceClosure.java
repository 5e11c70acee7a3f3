package app.document.aspect;

import com.elvivan.implement_module_function.pack_document.activity.DocumentSelectActivity;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure whose state array holds the activity, the list and the join point, in that
 * order.
 */
public class DocumentSelectAdviceClosure extends AroundClosure {
	public DocumentSelectAdviceClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Slot order must match how the state array was built; a wrong index fails the cast at
		// runtime.
		DocumentSelectActivity.adviseSharePdf((DocumentSelectActivity) state[0], (List) state[1], (JoinPoint) state[2]);
		return null;
	}
}
