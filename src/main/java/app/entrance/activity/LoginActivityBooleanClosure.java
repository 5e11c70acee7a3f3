/*
 * Holds a captured argument array so AspectJ can resume an advised LoginActivity call. run reads
 * every value from that array, calls LoginActivity.openAgreementAdvice and returns null.
 */
package app.entrance.activity;

import com.elvivan.scan.entrance.activity.LoginActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** AspectJ around-closure that runs the original LoginActivity body for a boolean argument. */
public class LoginActivityBooleanClosure extends AroundClosure {

    public LoginActivityBooleanClosure(Object[] state){
        super(state);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] _args) {
        Object[] state = ((Object[]) this.state);
        // Slot 0 must be the activity, slot 1 a boxed Boolean and slot 2 the JoinPoint; any other
        // type fails a cast.
        LoginActivity.openAgreementAdvice((LoginActivity)state[0], org.aspectj.runtime.internal.Conversions.booleanValue(state[1]), (JoinPoint)state[2]);
        return null;
    }
}
