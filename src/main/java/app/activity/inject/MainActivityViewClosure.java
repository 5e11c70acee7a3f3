/*
 * Around-advice closure that, when run, forwards the captured MainActivity, clicked View and
 * JoinPoint to MainActivity.handleTabClick and returns null.
 */
package app.activity.inject;

import android.view.View;

import com.elvivan.scan.entrance.activity.MainActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MainActivityViewClosure extends AroundClosure {

    public MainActivityViewClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The run argument is ignored; state must hold the activity at index 0, the View at 1 and
        // the JoinPoint at 2.
        Object[] state = this.state;
        MainActivity.handleTabClick((MainActivity)state[0], (View)state[1], (JoinPoint) state[2]);
        return null;
    }
}
