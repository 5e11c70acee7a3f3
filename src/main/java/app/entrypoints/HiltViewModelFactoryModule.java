/*
 * Installs the Hilt view-model factory module into ViewModelComponent, which supplies the bindings
 * Hilt uses when creating view models.
 */
package app.entrypoints;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule"
)
public class HiltViewModelFactoryModule {
}
