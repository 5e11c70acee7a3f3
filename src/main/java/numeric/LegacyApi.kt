/*
 * Two methods with empty bodies that do nothing, callable from Java as static methods through
 * @JvmStatic.
 */
package numeric

object LegacyApi {
    @SinceKotlin("1.2")
    @JvmStatic
    fun legacyZero() {}

    @SinceKotlin("1.2")
    @JvmStatic
    fun legacyOne() {}
}
