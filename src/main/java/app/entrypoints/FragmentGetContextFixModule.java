/*
 * Installs the HiltWrapper_FragmentGetContextFix module into SingletonComponent, so its bindings
 * are available application-wide to every other Hilt component.
 */
package app.entrypoints;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule"
)
public class FragmentGetContextFixModule {
}
