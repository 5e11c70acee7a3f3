package com.elvivan.picedit.bean

import java.io.Serializable

/**
 * The page the OCR result screen shows, shared by the result tabs so that each follows the others.
 */
data class IndexBean(var index: Int) : Serializable
