/*
 * Declares the one inject method that the Hilt activity component implements, since it is
 * installed in ActivityComponent; AutoCountBaseActivity.injectOnce casts its component to this
 * type and calls it.
 */
package injection.countactivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import com.elvivan.autocount.count.AutoCountActivity;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = AutoCountActivity.class)
@GeneratedEntryPoint
public interface AutoCountInjector {

    void inject(AutoCountActivity yourActivity);
}
