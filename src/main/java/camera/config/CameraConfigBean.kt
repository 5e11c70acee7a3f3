/*
 * Holds camera capture and image-processing toggles with their defaults. Because it is
 * Serializable, an instance can be put into a Bundle or an object stream.
 */
package camera.config

import java.io.Serializable

data class CameraConfigBean(
    var bending_correction: Boolean = false,//弯曲矫正
    var deMoirePattern: Boolean = false,//去摩尔纹
    var flash_type: Int = 2,
    var remove_handwriting: Boolean = false, //是否去手写
    var camera_orientation: Int = 1,
    var auto_trimming_correction: Boolean = true,
    var auto_pic_enhancement: Boolean = true,
    var auto_take_photo: Boolean = false,
    var grid_lines: Boolean = false
) : Serializable
