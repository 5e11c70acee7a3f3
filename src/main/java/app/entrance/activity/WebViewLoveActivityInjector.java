/*
 * Hilt entry point installed in the activity component; its one method fills the injected members
 * of a WebViewLoveActivity passed in.
 */
package app.entrance.activity;

import com.elvivan.scan.entrance.activity.WebViewLoveActivity;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = com.elvivan.scan.entrance.activity.WebViewLoveActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface WebViewLoveActivityInjector {

    void inject(WebViewLoveActivity webLoveActivity);
}
