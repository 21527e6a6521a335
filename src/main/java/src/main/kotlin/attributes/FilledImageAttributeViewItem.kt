package attributes

import util.collections.ReadOnlyListMarker

/**
 * Supplies id for FilledAttributeViewItem; equality compares id and attachments together.
 */
data class FilledImageAttributeViewItem(
    override val id: String,
    val attachments: ReadOnlyListMarker<ImageUploadViewItem>,
) : FilledAttributeViewItem()
