package app.listing.model

import java.util.ArrayList

/**
 * attachments is star-projected, so its elements are read only as Any?.
 */
data class FileValue(val attachments: ArrayList<*>) : AttributeValue()
