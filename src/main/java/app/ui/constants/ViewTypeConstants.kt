/*
 * Integer codes marking a row as empty, an item or a footer.
 */
package app.ui.constants

object ViewTypeConstants {
    public const val TYPE_NONE = 0
    public const val TYPE_ITEM = 1
    public const val TYPE_FOOTER = 2
}
