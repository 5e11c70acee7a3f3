/*
 * AspectJ around-closure that resumes the advised dispatchClick call on a PicEditActivity with the
 * captured clicked View and join point.
 */
package app.picedit;

import android.view.View;

import com.elvivan.picedit.edit.PicEditActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PicEditViewClosure extends AroundClosure {
  public PicEditViewClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // The state is read as activity, View and join point in slots 0 to 2; the run args are unused.
    Object[] state = this.state;
    PicEditActivity.dispatchClick((PicEditActivity) state[0], (View) state[1],
        (JoinPoint) state[2]);
    return null;
  }
}
