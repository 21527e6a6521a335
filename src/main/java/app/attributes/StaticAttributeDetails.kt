/*
 * Holds an attribute's details in the same shape as AttributeDetailsData, with no method to map
 * them elsewhere.
 */
package app.attributes

import com.lorvotro.postlisting.data.model.ValidationData
import app.config.AttributeOptionData

/**
 * Unlike AttributeDetailsData, no field has a default value, analyticsKey cannot be null, there is
 * no style, and dependedAttribute is added.
 */
data class StaticAttributeDetailsData(
    val id: Long,
    val title: String,
    val isRequired: Boolean,
    val attributeType: Int,
    val localyticsKey: String,
    val queryKey: String?,
    val isSeparated: Boolean,
    val analyticsKey: String,
    val groupName: String?,
    val componentType: Int,
    val options: List<AttributeOptionData>?,
    val visibility: Boolean,
    val isLast: Boolean,
    val maxLine: Int?,
    val attributeRealValue: Boolean?,
    val formGroupId: Long,
    val formGroupOrder: Int,
    val validations: List<ValidationData>,
    val placeHolder: String,
    val dependedAttribute: Long
)
