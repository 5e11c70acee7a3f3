package filevisit

import java.nio.file.LinkOption

/**
 * The link options of a visit: none when symbolic links are followed, NOFOLLOW_LINKS otherwise.
 */
internal object LinkOptionsProvider {
    private val followLinks = arrayOf<LinkOption>()
    private val noFollowLinks = arrayOf(LinkOption.NOFOLLOW_LINKS)

    fun linkOptions(followLinks: Boolean): Array<LinkOption> =
        if (followLinks) this.followLinks.clone() else noFollowLinks.clone()
}
