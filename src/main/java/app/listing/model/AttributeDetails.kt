/*
 * Holds one listing-form attribute's description: its id and title, its type and component codes,
 * its required, visible and last flags, its options and validations, and the form group it sits
 * in, with that group's order.
 */
package app.listing.model

import java.util.ArrayList

/**
 * visibility defaults to true and attributeRealValue to false; queryKey, groupName and options may
 * be null, and validations is a raw list of unknown element type.
 */
data class AttributeDetails(val id: Long,
                            val title: String,
                            val isRequired: Boolean,
                            val attributeType: Int,
                            val localyticsKey: String,
                            val queryKey: String?,
                            val isSeparated: Boolean,
                            val analyticsKeyValue: String? = null,
                            val groupName: String?,
                            val componentType: Int,
                            val options: List<AttributeOption>?,
                            val visibility: Boolean = true,
                            val isLast: Boolean,
                            val maxLine: Int? = null,
                            val attributeRealValue: Boolean? = false,
                            val formGroupId: Long,
                            val formGroupOrder: Int,
                            val validations: ArrayList<*>,
                            val placeHolder: String,
                            val style: String)
