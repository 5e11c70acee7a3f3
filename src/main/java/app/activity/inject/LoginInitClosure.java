/*
 * Around-advice closure that, when run, forwards the captured LoginActivity and JoinPoint to
 * LoginActivity.loginWithPhoneAndCodeAdvice and returns null.
 */
package app.activity.inject;

import com.elvivan.scan.entrance.activity.LoginActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginInitClosure extends AroundClosure {

    public LoginInitClosure(Object[] args) {   // 上下文 和 源码入口
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The run argument is ignored; state must hold the activity at index 0 and the JoinPoint
        // at index 1, or the casts below fail.
        Object[] state = this.state;

        LoginActivity activity = (LoginActivity) state[0];
        JoinPoint joinPoint = (JoinPoint) state[1];

        LoginActivity.loginWithPhoneAndCodeAdvice(activity, joinPoint);
        return null;
    }
}
