/*
 * Wraps a path string; equals and hashCode use only that string, so equal paths give equal hashes,
 * and toString delegates to the static formatPath.
 */
package app.location.model

class FilePath(val path: String) {

    override fun hashCode(): Int {
        return path.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (other !is FilePath) return false
        val path = other.path
        return this.path == path
    }

    override fun toString(): String {
        return formatPath(path)
    }

    companion object {
        @JvmStatic
        fun formatPath(path: String): String {
            return "FilePath(path=$path)"
        }
    }
}
