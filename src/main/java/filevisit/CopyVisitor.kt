/*
 * Copies one walked entry to its destination path, keeping an existing target directory instead of
 * copying over it, and returns CONTINUE every time.
 */
package filevisit

import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path

object CopyVisitor : FileVisitor {
    override fun visitEntry(path: Path, target: Path, isFile: Boolean): FileVisitResult {
        // isFile chooses the link options used for both the directory check and the copy.
        val linkOption = LinkOptionsProvider.linkOptions(isFile)
        if (Files.isDirectory(path, *linkOption) && Files.isDirectory(target, LinkOption.NOFOLLOW_LINKS)) {
            // an existing target directory is left as it is
        } else {
            Files.copy(path, target, *linkOption)
        }

        return FileVisitResult.CONTINUE
    }
}
