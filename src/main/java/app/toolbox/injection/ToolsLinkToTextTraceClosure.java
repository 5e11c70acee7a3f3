/*
 * AspectJ around closure that, on proceed, calls ToolsLinkToTextActivity.openVideoGallery with its
 * captured state.
 */
package app.toolbox.injection;

import com.elvivan.scan.toolbox.activity.ToolsLinkToTextActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ToolsLinkToTextTraceClosure extends AroundClosure {
    public ToolsLinkToTextTraceClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Expects the activity at state[0] and the join point at state[1]. It ignores the run
        // arguments and yields null.
        ToolsLinkToTextActivity.openVideoGallery((ToolsLinkToTextActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
