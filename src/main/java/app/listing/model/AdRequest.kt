package app.listing.model

import com.lorvotro.postlisting.domain.entity.FilledAttribute
import com.lorvotro.postlisting.domain.entity.FilledStaticAttribute

/**
 * A listing to post or save as draft: the static attributes by name, the category's attributes by id.
 */
data class AdRequest(
        val staticAttributes: List<FilledStaticAttribute>,
        val dynamicAttributes: List<FilledAttribute>,
        val adId: Long
)
