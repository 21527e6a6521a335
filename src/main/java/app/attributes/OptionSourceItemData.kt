/*
 * Holds one option item with a nullable value and the id of the related option it points to.
 */
package app.attributes

data class OptionSourceItemData(
    val id: Long,
    val value: String?,
    val relatedOptionId: Long
)
