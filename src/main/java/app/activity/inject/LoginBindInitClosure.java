/*
 * Around-advice closure that, when run, forwards the captured LoginBindActivity and JoinPoint to
 * LoginBindActivity.performMobileLogin and returns null.
 */
package app.activity.inject;

import com.elvivan.scan.entrance.activity.LoginBindActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginBindInitClosure extends AroundClosure {

    public LoginBindInitClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The run argument is ignored; state must hold the activity at index 0 and the JoinPoint
        // at index 1, or the casts fail.
        Object[] state = this.state;
        LoginBindActivity.performMobileLogin((LoginBindActivity)state[0], (JoinPoint) state[1]);
        return null;
    }
}
