package com.elvivan.implement_module_function.bean

/** One picture of the VIP centre's endless picture strip. */
data class CarouselTextImageBean(var image: String? = null)
