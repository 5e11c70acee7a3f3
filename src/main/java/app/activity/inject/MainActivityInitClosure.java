/*
 * Around-advice closure that, when run, forwards the captured MainActivity and JoinPoint to
 * MainActivity.openCameraActivity and returns null.
 */
package app.activity.inject;

import com.elvivan.scan.entrance.activity.MainActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MainActivityInitClosure extends AroundClosure {

    public MainActivityInitClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The run argument is ignored; state must hold the activity at index 0 and the JoinPoint
        // at index 1, or the casts fail.
        Object[] state = this.state;
        MainActivity.openCameraActivity((MainActivity)state[0], (JoinPoint) state[1]);
        return null;
    }
}
