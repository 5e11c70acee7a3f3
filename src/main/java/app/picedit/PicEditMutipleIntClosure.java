/*
 * AspectJ around-closure that resumes the advised refreshEditor call on a PicEditMutipleActivity
 * with the captured int argument and join point.
 */
package app.picedit;

import com.elvivan.picedit.edit.PicEditMutipleActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PicEditMutipleIntClosure extends AroundClosure {
  public PicEditMutipleIntClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The slot order is fixed as target, then the boxed int, then the join point; the args passed
    // to run are not used.
    PicEditMutipleActivity.refreshEditor((PicEditMutipleActivity) state[0], Conversions.intValue(state[1]),
        (JoinPoint) state[2]);
    return null;
  }
}
