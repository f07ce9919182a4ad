package app.media

import com.ellerix.aimaker.test.model.MakerImageBean
import java.io.File

/**
 * Replaces the file name in the original path with a new file name.
 *
 * @param path Full path to the original file.
 * @param newName New file name to replace (with extension).
 * @return New full path with replaced file name, or [path] if it has no parent.
 */
fun replaceFileName(path: String, newName: String): String {
    val file = File(path)
    // A bare name such as "a.jpg" has no parent, so the path comes back unchanged.
    val parentDir = file.parent ?: return path
    val newFile = File(parentDir, newName)
    // Example: "/x/y/old.png" with "new.jpg" becomes "/x/y/new.jpg".
    return newFile.path
}

/**
 * Marks all image beans in this list as failed.
 */
fun List<MakerImageBean>.markAllFailed() {
    for (bean in this) {
        bean.setFail()
    }
}
