/*
 * Around-advice closure that, when run, forwards the captured LoginBindActivity, clicked View and
 * JoinPoint to LoginBindActivity.handleClick and returns null.
 */
package app.activity.inject;

import android.view.View;

import com.elvivan.scan.entrance.activity.LoginBindActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginBindViewClosure extends AroundClosure {

    public LoginBindViewClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The run argument is ignored; state must hold the activity at index 0, the View at 1 and
        // the JoinPoint at 2, or the casts fail.
        Object[] state = this.state;
        LoginBindActivity.handleClick((LoginBindActivity)state[0], (View)state[1], (JoinPoint) state[2]);
        return null;
    }
}
