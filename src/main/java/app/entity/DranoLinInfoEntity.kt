/*
 * Value-compared data holder of optional title and icon strings and an optional integer percent.
 */
package app.entity

data class DranoLinInfoEntity(
	val title: String?,
	val icon: String?,
	val percent: Int?
)
