/*
 * AspectJ around closure that proceeds by calling ToolsMd5Activity.openVideoGallery with its
 * captured state.
 */
package app.toolbox.injection;

import com.elvivan.scan.toolbox.activity.ToolsMd5Activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ToolsMd5InjectClosure extends AroundClosure {
    public ToolsMd5InjectClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state holds the activity first and the join point second. Run arguments go unused,
        // and null is returned.
        ToolsMd5Activity.openVideoGallery((ToolsMd5Activity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
