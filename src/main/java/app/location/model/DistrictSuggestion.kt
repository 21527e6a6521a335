/*
 * Holds one matched district suggestion and its alternatives; its parentLocation getter always
 * returns null.
 */
package app.location.model

data class DistrictSuggestion(
    override val id: Long,
    override val name: String,
    val matchedName: String,
    val alternatives: List<*>
) : FileInfo {

    override val parentLocation: FileInfo?
        get() = null
}
