/*
 * Hilt metadata adding ToolsLinkToTextActivity_GeneratedInjector to ActivityComponent, so that
 * toolbox activity receives its injected fields at creation.
 */
package app.entrypoints;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.elvivan.scan.toolbox.activity.ToolsLinkToTextActivity_GeneratedInjector"
)
public class ToolsLinkToTextActivityInjector {
}
