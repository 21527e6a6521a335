package attributes

import com.lorvotro.postlisting.presentation.post_ad.model.ComponentType
import app.listing.model.AttributeOption
import kotlinx.collections.immutable.ImmutableList
import org.osmdroid.tileprovider.modules.AttributeKind

/**
 * options are the field's choices; null differs from empty.
 */
data class AttributeViewItem(
    val id: String,
    val title: String,
    val isRequired: Boolean,
    val componentType: ComponentType,
    val placeHolder: String,
    val options: ImmutableList<AttributeOption>?,
    val sectionOrder: Int,
    val visibility: Boolean,
    val attributeType: AttributeKind,
    val isLast: Boolean,
    val maxLine: Int? = null,
    val isSeparated: Boolean = false,
    val canModify: Boolean = true,
)
