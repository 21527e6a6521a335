/*
 * Ties an attribute and one of its options to a related attribute, together with the items that
 * apply to it.
 */
package app.attributes

data class OptionSourceAttributeData(
    val id: String,
    val attributeId: Long,
    val optionId: Long,
    val relatedAttributeId: Long,
    val options: ArrayList<OptionSourceItemData>
)
