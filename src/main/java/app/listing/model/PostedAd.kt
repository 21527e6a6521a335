/*
 * Gathers a posted listing's id, title, location, description, images, category, phone number and
 * user type, together with its filled attribute values and the details of those attributes. images
 * is an untyped list, so readers must check each element's type before using it.
 */
package app.listing.model

import com.lorvotro.core.common.domain.entity.Category
import com.lorvotro.postlisting.domain.entity.FilledAttribute
import com.lorvotro.postlisting.domain.entity.PostedAdLocation

data class PostedAd(val id: Long,
                    val title: String,
                    val location: PostedAdLocation,
                    val description: String,
                    val images: List<*>,
                    val category: Category,
                    val phoneNumber: String,
                    val userType: Int,
                    val filledAttributes: List<FilledAttribute>,
                    val attributesDetails: List<AttributeDetails>)
