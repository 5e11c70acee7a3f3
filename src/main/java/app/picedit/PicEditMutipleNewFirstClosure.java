/*
 * AspectJ around-closure that resumes the advised restoreStateAspect call on a
 * PicEditMutipleNewActivity, using the captured activity and join point.
 */
package app.picedit;

import com.elvivan.picedit.edit.PicEditMutipleNewActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PicEditMutipleNewFirstClosure extends AroundClosure {
  public PicEditMutipleNewFirstClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // The state order is activity first, then join point; run does not read its own args.
    Object[] state = this.state;
    PicEditMutipleNewActivity.restoreStateAspect((PicEditMutipleNewActivity) state[0],
        (JoinPoint) state[1]);
    return null;
  }
}
