package com.elvivan.picedit.bean

import java.io.Serializable

/**
 * The text recognition of one picture: its regions, each with its text blocks and their lines.
 */
data class OcrResultBean(
    var region: MutableList<OcrRegion>?
) : Serializable

/**
 * A recognised area of the picture and the text blocks in it.
 */
data class OcrRegion(
    var regions: List<RegionX>?
) : Serializable
