/*
 * AspectJ around-closure that resumes the advised dispatchClick call on a PicEditMutipleActivity
 * with the captured clicked View and join point.
 */
package app.picedit;

import android.view.View;

import com.elvivan.picedit.edit.PicEditMutipleActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PicEditMutipleViewClosure extends AroundClosure {
  public PicEditMutipleViewClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // The slot order is activity, then View, then join point, and each slot is cast to that type.
    Object[] state = this.state;
    PicEditMutipleActivity.dispatchClick((PicEditMutipleActivity) state[0], (View) state[1],
        (JoinPoint) state[2]);
    return null;
  }
}
