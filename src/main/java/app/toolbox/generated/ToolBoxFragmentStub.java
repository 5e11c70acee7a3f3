/*
 * Declares an empty final subclass of GeneratedBase that adds no members of its own.
 */
package app.toolbox.generated;

final public class ToolBoxFragmentStub extends GeneratedBase {
}
