/*
 * Marker class whose Hilt annotation registers an activity's generated injector as an entry point
 * of the activity component.
 */
package app.injection;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.ActivityComponent", entryPoints = "com.elvivan.implement_module_function.pack_mine.activity.CallShowManageActivity_GeneratedInjector")
public class CallShowManageEntry {
}
