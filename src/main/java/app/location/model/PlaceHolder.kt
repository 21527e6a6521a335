/*
 * Holds a placeholder with -1 and empty defaults and an optional parent.
 */
package app.location.model

data class PlaceHolder(
    val id: Long = -1,
    val categoryId: Long = -1,
    val title: String = "",
    val description: String = "",
    val image: String = "",
    val parentPlacerHolders: PlaceHolder? = null
)
