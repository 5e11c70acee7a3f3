/*
 * Holds a captured argument array so AspectJ can resume an advised LoginActivity click. run
 * unpacks the array, calls LoginActivity.onClickAdvice and returns null.
 */
package app.entrance.activity;

import com.elvivan.scan.entrance.activity.LoginActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** AspectJ around-closure that runs the original LoginActivity body for a view argument. */
public class LoginActivityViewClosure extends AroundClosure {

    public LoginActivityViewClosure(Object[] state){
        super(state);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] _args) {
        Object[] state = ((Object[]) this.state);
        // The array order is fixed: activity, then the clicked View, then the JoinPoint; a
        // mismatch fails a cast.
        LoginActivity.onClickAdvice((LoginActivity)state[0],(android.view.View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
