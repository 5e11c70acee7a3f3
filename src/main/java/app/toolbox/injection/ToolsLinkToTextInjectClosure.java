/*
 * AspectJ around closure whose proceed path calls ToolsLinkToTextActivity.convertVideoFile with
 * its captured arguments.
 */
package app.toolbox.injection;

import com.elvivan.scan.toolbox.activity.ToolsLinkToTextActivity;

import contract.ClothesListContract;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ToolsLinkToTextInjectClosure extends AroundClosure {
    public ToolsLinkToTextInjectClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state layout is fixed: activity, then ClothesListContract, then join point. Any
        // other order fails the casts. The closure always returns null.
        ToolsLinkToTextActivity.convertVideoFile((ToolsLinkToTextActivity) state[0], (ClothesListContract) state[1], (JoinPoint) state[2]);
        return null;
    }
}
