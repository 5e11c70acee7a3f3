/*
 * AspectJ around-closure that resumes the advised deleteCropAt call on a
 * PicEditMutipleNewActivity, passing the captured int and join point.
 */
package app.picedit;

import com.elvivan.picedit.edit.PicEditMutipleNewActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PicEditMutipleNewIntClosure extends AroundClosure {
  public PicEditMutipleNewIntClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The slots are fixed as activity, then the boxed int unboxed by Conversions.intValue, then
    // the join point.
    PicEditMutipleNewActivity.deleteCropAt((PicEditMutipleNewActivity) state[0],
        Conversions.intValue(state[1]), (JoinPoint) state[2]);
    return null;
  }
}
