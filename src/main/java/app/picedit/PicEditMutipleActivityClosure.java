/*
 * AspectJ around-closure that resumes the advised restoreState call on a PicEditMutipleActivity,
 * using the target and join point it captured.
 */
package app.picedit;

import com.elvivan.picedit.edit.PicEditMutipleActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PicEditMutipleActivityClosure extends AroundClosure {
  public PicEditMutipleActivityClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // Slot 0 is the activity and slot 1 the join point; the args given to run are ignored.
    Object[] state = this.state;
    PicEditMutipleActivity.restoreState((PicEditMutipleActivity) state[0], (JoinPoint) state[1]);
    return null;
  }
}
