package com.elvivan.implement_module_function.bean

/**
 * The high-price guidance offer shown before paying: its picture, style 1 (centre popup) or
 * another (bottom popup), and the lifetime package id its lifetime-card button buys.
 */
data class HighPriceGuidanceBean(var image: String? = null, var style: Int = 0, var lifelong: Long = 0)
