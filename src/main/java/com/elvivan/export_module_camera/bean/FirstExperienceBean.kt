/*
 * Keeps one entry's remote image URLs and local file paths for each filter result, and maps an
 * integer filter type to the matching field. Reading and writing paths use the same type-to-field
 * mapping, so a path stored with a type is read back with that same type. Because the class is
 * Serializable, the whole bean, with its paths, can be passed along as one object.
 */
package com.elvivan.export_module_camera.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The androidx Keep annotation stops code shrinking from removing or renaming this class and its
 * members.
 */
@Keep
data class FirstExperienceBean(
    val id: Int,
    val textin_route: String,
    val popup_title: String,
    val popup_image: String,
    val popup_subtitle: String,
    val popup_number: Int,
    val camera_image: String,
    val result_original_image: String,
    val result_plus_sharpening_image: String,
    val result_plus_image: String,
    val result_grayscale_image: String,
    val result_bw_image: String,
    val json: String,
    var camera_image_path: String,
    var result_original_image_path: String,
    var result_plus_sharpening_image_path: String,
    var result_plus_image_path: String,
    var result_grayscale_image_path: String,
    var result_bw_image_path: String,
    var result_original_image_dehand_path: String? = null,
    var result_brightening_image: String? = null,
    var result_ink_image: String? = null,
    var result_brightening_image_path: String,
    var result_ink_image_path: String,
) : Serializable {

    // Filter types: 1 plus sharpening, 2 plus, 3 brightening, 4 grayscale,
    // 5 black-and-white, 6 ink; any other value means the original image.
    fun getFilterImagePathWithType(type: Int): String {
        // Paths are non-null, so type 6 returns result_ink_image_path even when result_ink_image
        // is null.
        return when (type) {
            1 -> result_plus_sharpening_image_path
            2 -> result_plus_image_path
            3 -> result_brightening_image_path
            4 -> result_grayscale_image_path
            5 -> result_bw_image_path
            6 -> result_ink_image_path
            else -> result_original_image_path
        }
    }

    fun getFilterImageUrlWithType(type: Int): String {
        return when (type) {
            1 -> result_plus_sharpening_image
            2 -> result_plus_image
            // The cast runs only after the null-or-empty check, so a null URL for type 3 yields
            // "".
            3 -> if (result_brightening_image.isNullOrEmpty()) "" else result_brightening_image as String
            4 -> result_grayscale_image
            5 -> result_bw_image
            6 -> if (result_ink_image.isNullOrEmpty()) "" else result_ink_image as String
            else -> result_original_image
        }
    }

    /**
     * An unknown type, such as 0 or 7, overwrites result_original_image_path.
     */
    fun setFilterImagePathWithType(type: Int, path: String) {
        when (type) {
            1 -> result_plus_sharpening_image_path = path
            2 -> result_plus_image_path = path
            3 -> result_brightening_image_path = path
            4 -> result_grayscale_image_path = path
            5 -> result_bw_image_path = path
            6 -> result_ink_image_path = path
            else -> result_original_image_path = path
        }
    }
}
