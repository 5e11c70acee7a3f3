/*
 * Pairs one BodyParts with one Location; neither may be null.
 */
package com.elvivan.implement_module_identification.bean

data class PersonInfo(
    val body_parts: BodyParts,
    val location: Location
)
