package attributes

import com.lorvotro.postlisting.presentation.post_ad.model.ComponentType
import org.osmdroid.tileprovider.modules.c
import util.collections.ReadOnlyListMarker

/**
 * options is star-projected, so its elements read only as Any?; null differs from empty.
 */
data class AttributeViewItem(
    val id: String,
    val title: String,
    val isRequired: Boolean,
    val componentType: ComponentType,
    val placeHolder: String,
    val options: ReadOnlyListMarker<*>?,
    val sectionOrder: Int,
    val visibility: Boolean,
    val attributeType: c,
    val isLast: Boolean,
    val maxLine: Int? = null,
    val isSeparated: Boolean = false,
    val canModify: Boolean = true,
)
