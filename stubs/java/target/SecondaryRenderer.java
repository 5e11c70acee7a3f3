package target;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in (a renderer, not rebuilt) for the HUAWEI AR Engine renderer of the AR screen's second
 * measuring mode; with no AR Engine on this host it behaves as PrimaryRenderer.
 */
public class SecondaryRenderer extends PrimaryRenderer {
    public SecondaryRenderer(Activity activity, Context context) {
        super(activity, context);
    }
}
