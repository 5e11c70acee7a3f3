/*
 * AspectJ around-closure that resumes the advised showFilterPopupAspect call on a
 * PicEditMutipleActivity, using its captured activity and join point.
 */
package app.picedit;

import com.elvivan.picedit.edit.PicEditMutipleActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PicEditMutipleSecondClosure extends AroundClosure {
  public PicEditMutipleSecondClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // The state holds the activity in slot 0 and the join point in slot 1; the args given to run
    // are ignored.
    Object[] state = this.state;
    PicEditMutipleActivity.showFilterPopupAspect((PicEditMutipleActivity) state[0],
        (JoinPoint) state[1]);
    return null;
  }
}
