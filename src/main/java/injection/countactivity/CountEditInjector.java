/*
 * One-method entry point installed in ActivityComponent. CountEditBaseActivity casts its component
 * to it and calls inject at most once per Activity instance.
 */
package injection.countactivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import com.elvivan.autocount.count.CountEditActivity;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = CountEditActivity.class)
@GeneratedEntryPoint
public interface CountEditInjector {

    void inject(CountEditActivity yourActivity);
}
