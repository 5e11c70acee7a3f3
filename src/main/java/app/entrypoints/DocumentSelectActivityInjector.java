/*
 * Registers DocumentSelectActivity_GeneratedInjector with ActivityComponent, letting Hilt fill the
 * fields that the document selection activity declares for injection.
 */
package app.entrypoints;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.elvivan.implement_module_function.pack_document.activity.DocumentSelectActivity_GeneratedInjector"
)
public class DocumentSelectActivityInjector {
}
