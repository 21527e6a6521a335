/*
 * Holds the display, category and location fields of one listing, where only the district id and
 * district name may be null.
 */
package app.promotion

data class ListingInfo(
	val title: String,
	val caption: String,
	val statusText: String,
	val statusColor: String,
	val description: String,
	val imageUrl: String,
	val timeLabel: String,
	val categoryId: Long,
	val rootCategoryId: Long,
	val categoryName: String,
	val rootCategoryName: String,
	val cityId: Long,
	val cityName: String,
	val districtId: Long?,
	val districtName: String?,
	val deeplink: String
)
