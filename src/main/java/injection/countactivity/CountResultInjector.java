/*
 * Member-injection entry point installed in ActivityComponent; CountResultBaseActivity casts its
 * component to this interface and calls inject with itself.
 */
package injection.countactivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import com.elvivan.autocount.count.CountResultActivity;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = CountResultActivity.class)
@GeneratedEntryPoint
public interface CountResultInjector {

    void inject(CountResultActivity yourActivity);
}
