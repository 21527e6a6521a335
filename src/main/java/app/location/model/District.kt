/*
 * Holds one district with its city and province references, display flags and a caller-supplied
 * parent location.
 */
package app.location.model

data class District(
    override val id: Long,
    override val name: String,
    val cityId: Long,
    val cityName: String,
    val provinceName: String,
    val provinceId: Long,
    val showInPostListing: Boolean,
    val showInFilters: Boolean,
    override val parentLocation: FileInfo?
) : FileInfo
