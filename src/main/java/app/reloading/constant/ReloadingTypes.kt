/*
 * Defines integer codes for the none, list, diversion, special and bean reloading types.
 */
package app.reloading.constant

/**
 * 重载类型
 */
interface ReloadingTypes {

    companion object{
        const val typeNone = 0
        const val typeList = 2
        const val typeDiversion = 4
        const val typeSpecial = 3
        const val typeBean = 5
    }
}
