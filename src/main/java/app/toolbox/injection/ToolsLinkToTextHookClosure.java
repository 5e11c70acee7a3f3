/*
 * AspectJ around closure that, when the advice proceeds, runs
 * ToolsLinkToTextActivity.recognizeImage on the captured state.
 */
package app.toolbox.injection;

import com.elvivan.scan.toolbox.activity.ToolsLinkToTextActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ToolsLinkToTextHookClosure extends AroundClosure {
    public ToolsLinkToTextHookClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[0] must hold the activity and state[1] the join point. The run arguments are
        // ignored, and null is always returned.
        ToolsLinkToTextActivity.recognizeImage((ToolsLinkToTextActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
