/*
 * Attribute value held as a single text, which may be null.
 */
package attributes

data class FilledPlainAttributeViewItem(
    override val id: String,
    val value: String?
) : FilledAttributeViewItem()
