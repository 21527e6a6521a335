/*
 * Holds one city with its province, district flags, coordinates and a parent location supplied
 * through the FileInfo interface.
 */
package app.location.model

data class City(
    override val id: Long,
    val provinceId: Long,
    val provinceName: String,
    override val name: String,
    val slug: String,
    val isCapital: Boolean,
    val allowedToFilterByDistrict: Boolean,
    val allowedToPostInDistrict: Boolean,
    val latitude: Double,
    val longitude: Double,
    override val parentLocation: FileInfo?
) : FileInfo
