/*
 * Around-advice closure that, when run, forwards the captured LoginBindActivity, boolean flag and
 * JoinPoint to LoginBindActivity.openAgreementPage and returns null.
 */
package app.activity.inject;

import com.elvivan.scan.entrance.activity.LoginBindActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class LoginBindSetClosure extends AroundClosure {

    public LoginBindSetClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The run argument is ignored; state holds the activity, then the boxed boolean that
        // Conversions.booleanValue unboxes, then the JoinPoint.
        Object[] state = this.state;
        LoginBindActivity.openAgreementPage((LoginBindActivity)state[0], Conversions.booleanValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
