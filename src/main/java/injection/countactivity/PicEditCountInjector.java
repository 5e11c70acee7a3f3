/*
 * Entry point installed in ActivityComponent whose inject method the activity component
 * implements; PicEditCountBaseActivity casts its component to it and passes itself in.
 */
package injection.countactivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import com.elvivan.autocount.count.PicEditCountActivity;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = PicEditCountActivity.class)
@GeneratedEntryPoint
public interface PicEditCountInjector {

    void inject(PicEditCountActivity yourActivity);
}
