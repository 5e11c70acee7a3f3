package app.bean

/** The server's answer to a shared video link: path is the address of the video without the logo. */
data class ParsedLinkBean(
    val path: String = ""
)
