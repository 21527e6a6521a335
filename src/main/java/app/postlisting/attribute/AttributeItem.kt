/*
 * Carries one dynamic attribute of the ad form, with its type, options, section placement and
 * validations, and maps it to a form view item.
 */
package app.postlisting.attribute

import com.lorvotro.postlisting.presentation.post_ad.model.ComponentType
import org.osmdroid.tileprovider.modules.UseCaseRxKt
import org.osmdroid.tileprovider.modules.AttributeKind
import org.osmdroid.tileprovider.modules.toFormOptions
import attributes.AttributeViewItem

data class AttributeItem(
    val id: Long,
    val title: String,
    val isRequired: Boolean,
    val attributeType: AttributeKind,
    val localyticsKey: String,
    val queryKey: String?,
    val isSeparated: Boolean,
    val analyticsKeyValue: String? = null,
    val groupName: String?,
    val componentType: ComponentType,
    val options: List<AttributeOptionItem>?,
    val visibility: Boolean,
    val isLast: Boolean,
    val maxLine: Int? = null,
    val attributeRealValue: Boolean? = false,
    val sectionId: Long,
    val sectionOrder: Int,
    val validations: UseCaseRxKt?,
    val placeHolder: String
) {
    /**
     * Only the display fields are copied, and the analytics keys, query key, group, maxLine,
     * attributeRealValue, section id and validations are left out. The id becomes DYNAMIC- plus
     * the number, so 42 gives DYNAMIC-42. Options go through toFormOptions only when they are not
     * null, and a null list stays null.
     */
    fun toFormItem() = AttributeViewItem(
        id = "DYNAMIC-$id",
        title = this.title,
        isRequired = this.isRequired,
        componentType = this.componentType,
        placeHolder = this.placeHolder,
        options = this.options?.toFormOptions(),
        sectionOrder = this.sectionOrder,
        visibility = visibility,
        attributeType = this.attributeType,
        isLast = isLast,
        isSeparated = isSeparated
    )
}
