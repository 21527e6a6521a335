/*
 * Collects filled static attributes by string key and dynamic attributes by numeric id, and turns
 * them into an AdRequest. toRequest converts each entry's AttributeUpdate with toValue. Static
 * values are passed on as they are, while dynamic values are flattened to strings.
 */
package app.postlisting.attribute

import app.listing.model.AdRequest
import app.listing.model.CategoryValue
import app.listing.model.NumberValue
import app.listing.model.StringValue
import app.listing.model.UserTypeValue
import com.lorvotro.postlisting.domain.entity.FilledAttribute
import com.lorvotro.postlisting.domain.entity.FilledStaticAttribute

data class PostAdRequest(
    val adId: Long? = null,
    val attributeValues: LinkedHashMap<Number, AttributeUpdate>,
    val staticAttributes: LinkedHashMap<String, AttributeUpdate>,
) {
    fun toRequest(): AdRequest {
        val staticFilledAttributes = staticAttributes.map {
            FilledStaticAttribute(it.key, it.value.toValue())
        }
        // Number keys are narrowed with toLong, so a Double key of 3.7 becomes id 3. Any value
        // type other than the four listed becomes an empty string.
        val filledAttributes = attributeValues.map {
            FilledAttribute(
                id = it.key.toLong(), value = when (val attributeValue = it.value.toValue()) {
                    is StringValue -> attributeValue.value
                    is NumberValue -> "${attributeValue.value}"
                    is CategoryValue -> "${attributeValue.value}"
                    is UserTypeValue -> "${attributeValue.value}"
                    else -> ""
                }
            )
        }
        // Both lists follow LinkedHashMap insertion order; the third argument is 0L when adId is null.
        return AdRequest(
            staticAttributes = staticFilledAttributes, dynamicAttributes = filledAttributes, adId = adId ?: 0L
        )
    }
}
