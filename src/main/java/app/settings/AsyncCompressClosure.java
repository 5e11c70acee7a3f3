/*
 * Around-closure that carries the scan helper call's arguments in its state array and, when run,
 * passes them by position to DocumentScanHelper.invokeAdvice.
 */
package app.settings;

import org.aspectj.lang.JoinPoint;

public class AsyncCompressClosure extends org.aspectj.runtime.internal.AroundClosure {
    public AsyncCompressClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The run arguments are ignored; the order here must match the order in which the state
        // array was built.
        DocumentScanHelper.invokeAdvice((DocumentScanHelper) state[0], (String) state[1], (String) state[2], (DocumentScanHelper.ResultListener) state[3], (JoinPoint) state[4]);
        return null;
    }
}
