/*
 * Holds a group header's title, image and color, along with its collapsible and hidden flags.
 */
package app.promotion

data class HeaderInfo(
	val title: String,
	val image: String,
	val color: String,
	val isCollapsible: Boolean,
	val isHidden: Boolean
)
