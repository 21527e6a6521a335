/*
 * Describes one selectable option: its identifiers, display texts, whole-number price, keys, three
 * Boolean state flags and a remaining count.
 */
package app.promotion

data class ZaldeFenSelectionOption(
    val uId: String,
    val id: Int,
    val title: String,
    val description: String,
    val price: Int,
    val key: String,
    val analyticsKey: String,
    val enabled: Boolean,
    val selected: Boolean,
    val default: Boolean,
    val remaining: Int
)
