package app.injection;

import dagger.hilt.android.components.FragmentComponent;

/**
 * Binds the activity's generated injector entry point into the activity component.
 */
@FragmentComponent(components = "dagger.hilt.android.components.ActivityComponent", entryPoints = "com.elvivan.implement_module_function.pack_mine.activity.CallShowManageActivity_GeneratedInjector")
public class CallShowManageEntry {
}
