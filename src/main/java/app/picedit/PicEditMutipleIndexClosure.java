/*
 * AspectJ around-closure that resumes the advised removeImageAspect call, passing the captured
 * activity, an int index and the join point.
 */
package app.picedit;

import com.elvivan.picedit.edit.PicEditMutipleActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PicEditMutipleIndexClosure extends AroundClosure {
  public PicEditMutipleIndexClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Slot 1 holds the int boxed as an object, and Conversions.intValue unboxes it; run ignores
    // its own args.
    PicEditMutipleActivity.removeImageAspect((PicEditMutipleActivity) state[0],
        Conversions.intValue(state[1]), (JoinPoint) state[2]);
    return null;
  }
}
