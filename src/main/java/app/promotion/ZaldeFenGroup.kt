/*
 * A titled group with an id, a HeaderInfo header and its ZaldeFenItem list.
 */
package app.promotion

data class ZaldeFenGroup(
	val id: String,
	val title: String,
	val header: HeaderInfo,
	val items: ArrayList<ZaldeFenItem>
)
