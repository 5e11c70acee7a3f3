/*
 * Around-advice closure that calls DocumentDetailActivity.applyAdviceA with the activity and join
 * point it captured, then returns null.
 */
package app.aspect.document;

import com.elvivan.implement_module_function.pack_document.activity.DocumentDetailActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DetailActivityAdviceA extends AroundClosure {
  public DetailActivityAdviceA(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
      // The run argument is ignored; state holds the activity at index 0 and the JoinPoint at
      // index 1, in that order.
      Object[] state = this.state;
      DocumentDetailActivity detailActivity = (DocumentDetailActivity) state[0];
      JoinPoint joinPoint = (JoinPoint) state[1];
      DocumentDetailActivity.applyAdviceA(detailActivity, joinPoint);
      return null;
  }
}
