/*
 * Names two transformer variants for callers to choose between.
 */
package app.model2

enum class TransformerType {
    TRANSFORMER_3D,

    TRANSFORMER_ALPHA_SCALE,
}
