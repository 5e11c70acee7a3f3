/*
 * Around-advice closure that unpacks a DocumentSelectActivity, a list and a join point from its
 * captured state and passes them to DocumentSelectActivity.wordConvertAdvice, returning null.
 */
package app.aspect.document;

import com.elvivan.implement_module_function.pack_document.activity.DocumentSelectActivity;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectActivityListAdvice extends AroundClosure {
  public SelectActivityListAdvice(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
      Object[] state = this.state;
      DocumentSelectActivity selectActivity = (DocumentSelectActivity) state[0];
      // Read as a raw List, so nothing here checks the element type; order in state is activity,
      // list, join point.
      List list = (List) state[1];
      JoinPoint joinPoint = (JoinPoint) state[2];
      DocumentSelectActivity.wordConvertAdvice(selectActivity, list, joinPoint);
      return null;
  }
}
