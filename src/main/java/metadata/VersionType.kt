/*
 * Three version kinds: language, compiler and API; available since Kotlin 1.2.
 */
package metadata

@SinceKotlin("1.2")
enum class VersionType {
    LANGUAGE_VERSION,
    COMPILER_VERSION,
    API_VERSION
}
