/*
 * AroundClosure whose run ignores its arguments, passes the string at state[0] and the JoinPoint
 * at state[1] to ARouterUtil.startActivityAdvice, and returns null.
 */
package app.settings;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切点代码执行器
 */
public class AspectClosure extends AroundClosure {

    public AspectClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ARouterUtil.startActivityAdvice((String) state[0], (JoinPoint) state[1]);
        return null;
    }

}
