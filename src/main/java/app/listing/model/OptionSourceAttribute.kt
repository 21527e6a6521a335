/*
 * Links an attribute and one of its options, by ids plus a virtualId, to a raw list of further
 * options.
 */
package app.listing.model

import java.util.ArrayList

data class OptionSourceAttribute(val id: String,
                                 val attributeId: Long,
                                 val optionId: Long,
                                 val virtualId: Long,
                                 val options: ArrayList<*>)
