/*
 * AspectJ around-closure that resumes the advised openCameraService call on a
 * PicEditMutipleNewActivity, using its captured activity and join point.
 */
package app.picedit;

import com.elvivan.picedit.edit.PicEditMutipleNewActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PicEditMutipleNewSecondClosure extends AroundClosure {
  public PicEditMutipleNewSecondClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // Slot 0 must be the activity and slot 1 the join point; run's own args are not used.
    Object[] state = this.state;
    PicEditMutipleNewActivity.openCameraService((PicEditMutipleNewActivity) state[0],
        (JoinPoint) state[1]);
    return null;
  }
}
