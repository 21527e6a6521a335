/*
 * Attribute value made of uploaded images, keyed by attribute id.
 */
package attributes

import kotlinx.collections.immutable.ImmutableList

data class FilledImageAttributeViewItem(
    override val id: String,
    val attachments: ImmutableList<ImageUploadViewItem>,
) : FilledAttributeViewItem()
