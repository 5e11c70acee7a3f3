package com.elvivan.scan.bean

import androidx.annotation.Keep

/** The picture the face-attribute services (age, sex) make from the uploaded photo. */
@Keep
class FaceAttributeBean {
    var imageUrl: String? = null
}
