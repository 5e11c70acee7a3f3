/*
 * AspectJ around-closure that resumes the advised openPicEditActivity call on a
 * PicEditMutipleNewActivity, using its captured target and join point.
 */
package app.picedit;

import com.elvivan.picedit.edit.PicEditMutipleNewActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PicEditMutipleNewClosure extends AroundClosure {
  public PicEditMutipleNewClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // Slot 0 is the activity and slot 1 the join point; the args handed to run are ignored.
    Object[] state = this.state;
    PicEditMutipleNewActivity.openPicEditActivity((PicEditMutipleNewActivity) state[0],
        (JoinPoint) state[1]);
    return null;
  }
}
