/*
 * Groups optional PromotionBase content items with an action text and a mutable list of selection
 * options.
 */
package app.promotion

data class ZaldeFenModalDetails(
    val contentItems: List<PromotionBase>?,
    val actionText: String,
    val selectionOptions: ArrayList<ZaldeFenSelectionOption>
)
