/*
 * Installs the Hilt SavedStateHandle module into ActivityRetainedComponent, so view models can
 * receive a SavedStateHandle.
 */
package app.entrypoints;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule"
)
public class SavedStateHandleModule {
}
