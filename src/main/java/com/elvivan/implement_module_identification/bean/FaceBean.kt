/*
 * Serializable holder for face landmark and pose floats, plus a face count.
 */
package com.elvivan.implement_module_identification.bean

import java.io.Serializable

data class FaceBean(
    val Landmarks: List<Float>,
    val FaceCount: Int,
    val PoseList: List<Float>
): Serializable
