/*
 * Around-closure that, when the advice proceeds, passes its captured state to
 * DocScanHelper.processAsync and returns null.
 */
package app.helper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FileWriteClosure extends AroundClosure {
    public FileWriteClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Five slots are expected: the helper instance, two strings, the result callback, and then
        // the join point.
        Object[] state = this.state;
        DocScanHelper.processAsync((DocScanHelper) state[0],
                (String) state[1],
                (String) state[2],
                (DocScanHelper.ResultCallback) state[3],
                (JoinPoint) state[4]);
        return null;
    }
}
