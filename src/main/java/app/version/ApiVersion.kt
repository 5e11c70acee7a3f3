package app.version

// Empty marker function, available from Kotlin API version 1.6.
@SinceKotlin("1.6")
fun apiVersionMarker() {
}
