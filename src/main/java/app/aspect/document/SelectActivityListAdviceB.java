/*
 * Around-advice closure that forwards the activity, list and join point it captured to
 * DocumentSelectActivity.sharePdfAdvice and returns null.
 */
package app.aspect.document;

import com.elvivan.implement_module_function.pack_document.activity.DocumentSelectActivity;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectActivityListAdviceB extends AroundClosure {
  public SelectActivityListAdviceB(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
      // Only state captured at construction is used: index 0 is the activity, 1 the raw list, 2
      // the JoinPoint; run's args are ignored.
      Object[] state = this.state;
      DocumentSelectActivity selectActivity = (DocumentSelectActivity) state[0];
      List list = (List) state[1];
      JoinPoint joinPoint = (JoinPoint) state[2];
      DocumentSelectActivity.sharePdfAdvice(selectActivity, list, joinPoint);
      return null;
  }
}
