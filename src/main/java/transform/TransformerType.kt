/*
 * Lists the two transformer kinds a caller can choose between.
 */
package transform

enum class TransformerType {
    TRANSFORMER_3D, TRANSFORMER_ALPHA_SCALE
}
