/*
 * Wraps one nullable, mutable content string in a Serializable data class.
 */
package com.elvivan.module.common.bean

import java.io.Serializable

data class ChatMessageBean(var content: String? = null) : Serializable
