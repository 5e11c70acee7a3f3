/*
 * Holds a captured activity and join point so AspectJ can resume an advised MainActivity call. run
 * passes them to MainActivity.openCameraActivity and returns null.
 */
package app.entrance.activity;

import com.elvivan.scan.entrance.activity.MainActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/** AspectJ around-closure that runs the original MainActivity body without extra arguments. */
public class MainActivityCloseClosure extends AroundClosure {

    public MainActivityCloseClosure(Object[] state){
        super(state);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] _args) {
        Object[] state = ((Object[]) this.state);
        // Slot 0 must be the MainActivity and slot 1 the JoinPoint; other types fail the casts.
        MainActivity.openCameraActivity((MainActivity)state[0], (JoinPoint)state[1]);
        return null;
    }
}
