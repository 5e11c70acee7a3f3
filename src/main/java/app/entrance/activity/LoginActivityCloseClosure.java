/*
 * Holds a captured activity and join point so AspectJ can resume an advised LoginActivity call.
 * run hands them to LoginActivity.submitLoginAdvice and returns null.
 */
package app.entrance.activity;

import com.elvivan.scan.entrance.activity.LoginActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** AspectJ around-closure that runs the original LoginActivity body without extra arguments. */
public class LoginActivityCloseClosure extends AroundClosure {

    public LoginActivityCloseClosure(Object[] state){
        super(state);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] _args) {
        Object[] state = ((Object[]) this.state);
        // Slot 0 must hold the LoginActivity and slot 1 the JoinPoint; other types fail the casts.
        LoginActivity.submitLoginAdvice((LoginActivity)state[0], (JoinPoint)state[1]);
        return null;
    }
}
