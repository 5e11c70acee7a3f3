/*
 * Around-advice closure that unpacks an activity, a boolean flag and a join point from its
 * captured state and hands them to DocumentDetailActivity.setFlagAdvice, returning null.
 */
package app.aspect.document;

import com.elvivan.implement_module_function.pack_document.activity.DocumentDetailActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DetailActivityFlagAdvice extends AroundClosure {
  public DetailActivityFlagAdvice(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
      Object[] state = this.state;
      DocumentDetailActivity detailActivity = (DocumentDetailActivity) state[0];
      // State order is activity, flag, join point; Conversions.booleanValue turns the boxed value
      // at index 1 back into a primitive boolean.
      boolean booleanValue = Conversions.booleanValue(state[1]);
      JoinPoint joinPoint = (JoinPoint) state[2];
      DocumentDetailActivity.setFlagAdvice(detailActivity, booleanValue, joinPoint);
      return null;
  }
}
