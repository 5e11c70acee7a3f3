/*
 * Exposes ViewComponentManager's ViewComponentBuilderEntryPoint from ActivityComponent, which Hilt
 * uses to build view components for views attached to activities.
 */
package app.entrypoints;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint"
)
public class ViewComponentBuilderEntryPointInjector {
}
