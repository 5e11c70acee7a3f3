/*
 * Entry point installed in ActivityComponent, so the activity component implements inject.
 * CountModelListBaseActivity casts its component to this type and passes itself in.
 */
package injection.countactivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import com.elvivan.autocount.count.CountModelListActivity;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = CountModelListActivity.class)
@GeneratedEntryPoint
public interface CountModelListInjector {

    void inject(CountModelListActivity yourActivity);
}
