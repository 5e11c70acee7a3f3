/*
 * Holds relative server endpoint paths as compile-time constants, each rooted at /index/ followed
 * by a module segment and action name.
 */
package app.config2

object ApiPaths {
    const val BEAUTIFY_PIC_PATH = "/index/face/beautifyPic"

    const val TEMPLATE_LIST_PATH = "/index/Synthesis/template_list"

    const val CLOTHING_CATEGORY_LIST_PATH = "/index/Synthesis/clothing_category_list"

    const val POS_INFO_PATH = "/index/aliapi/get_pos_info"

    const val TEXTIN_MAIN_PATH = "/index/textin/main"

    const val CLOTHING_LIST_PATH = "/index/Synthesis/clothing_list"
}
