package com.elvivan.implement_module_function.bean

/** One line of the VIP centre's scrolling text banner. */
data class CarouselTextBean(var content: String? = null)
