/*
 * Holds one province with its slug and flags; its parentLocation getter always returns null.
 */
package app.location.model

data class Province(
    override val id: Long,
    override val name: String,
    val slug: String,
    val allowedToFilterByCity: Boolean,
    val isTop: Boolean
) : FileInfo {

    override val parentLocation: FileInfo?
        get() = null
}
