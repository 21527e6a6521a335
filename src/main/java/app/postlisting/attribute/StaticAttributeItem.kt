/*
 * Describes a fixed attribute of the ad form and turns it into a form view item. The secondary
 * constructor fills the layout and dependency fields with defaults. withVisibility gives a changed
 * copy. toFormItem builds the view item with a placeholder override and an edit flag, both
 * supplied by the caller.
 */
package app.postlisting.attribute

import com.lorvotro.postlisting.presentation.post_ad.model.ComponentType
import org.osmdroid.tileprovider.modules.UseCaseRxKt
import org.osmdroid.tileprovider.modules.AttributeKind
import org.osmdroid.tileprovider.modules.toFormOptions
import attributes.AttributeViewItem

data class StaticAttributeItem(
    val id: Long,
    val title: String,
    val isRequired: Boolean,
    val attributeType: AttributeKind,
    val localyticsKey: String,
    val analyticsKey: String,
    val groupName: String?,
    val componentType: ComponentType,
    val options: List<AttributeOptionItem>?,
    val visibility: Boolean,
    val isLast: Boolean,
    val sectionId: Long,
    val sectionOrder: Int,
    val validation: UseCaseRxKt?,
    val placeHolder: String,
    val dependedAttribute: Long
) {

    /**
     * Sets isLast to false, groupName to null and dependedAttribute to -1, and passes every other
     * field straight through.
     */
    constructor(
        id: Long,
        title: String,
        isRequired: Boolean,
        attributeType: AttributeKind,
        localyticsKey: String,
        analyticsKey: String,
        componentType: ComponentType,
        options: List<AttributeOptionItem>?,
        visibility: Boolean,
        sectionId: Long,
        sectionOrder: Int,
        validation: UseCaseRxKt?,
        placeHolder: String
    ) : this(
        id = id,
        title = title,
        isRequired = isRequired,
        attributeType = attributeType,
        localyticsKey = localyticsKey,
        analyticsKey = analyticsKey,
        isLast = false,
        groupName = null,
        componentType = componentType,
        options = options,
        visibility = visibility,
        sectionId = sectionId,
        sectionOrder = sectionOrder,
        validation = validation,
        placeHolder = placeHolder,
        dependedAttribute = -1
    )

    /**
     * Returns a new item, and the receiver keeps its old visibility.
     */
    fun withVisibility(visibility: Boolean) = this.copy(visibility = visibility)

    /**
     * The id gets the prefix STATIC_, so id 7 becomes STATIC_7, which keeps it apart from the
     * DYNAMIC- ids of AttributeItem. A null customPlaceHolder falls back to the stored
     * placeHolder. The analytics keys, section id, validation and dependedAttribute are not passed
     * on.
     */
    fun toFormItem(customPlaceHolder: String?, canModify: Boolean) = AttributeViewItem(
        id = "STATIC_$id",
        title = this.title,
        isRequired = this.isRequired,
        componentType = this.componentType,
        placeHolder = customPlaceHolder ?: this.placeHolder,
        options = this.options?.toFormOptions(),
        sectionOrder = this.sectionOrder,
        visibility = visibility,
        attributeType = this.attributeType,
        isLast = isLast,
        canModify = canModify
    )
}
