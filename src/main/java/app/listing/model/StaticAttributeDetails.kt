/*
 * Describes one form attribute: its title, type codes, analytics and query keys, optional choices,
 * layout flags and validation rules, plus its form group and order. Its validations list is a
 * mutable ArrayList, so its contents can change after construction.
 */
package app.listing.model

data class StaticAttributeDetails(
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
    val options: List<AttributeOption>?,
    val visibility: Boolean,
    val isLast: Boolean,
    val maxLine: Int?,
    val attributeRealValue: Boolean?,
    val formGroupId: Long,
    val formGroupOrder: Int,
    val validations: ArrayList<DomainValidation>,
    val placeHolder: String,
    val dependedAttribute: Long
)
