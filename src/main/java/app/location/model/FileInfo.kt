package app.location.model

/**
 * A province, city, district or district suggestion, with its parent location when known.
 */
interface FileInfo {
    val id: Long

    val name: String

    val parentLocation: FileInfo?
}
