package filevisit

import java.nio.file.Path

/**
 * Each entry visit returns a FileVisitResult that decides how the walk goes on.
 */
@SinceKotlin("1.8")
public interface FileVisitor {

    /**
     * Invoked for an entry being visited.
     *
     * @param path the path to visit
     * @param relative the destination path
     * @param isFile `true` to follow symbolic links
     * @return [FileVisitResult]
     */
    public fun visitEntry(path: Path, relative: Path, isFile: Boolean): FileVisitResult
}
