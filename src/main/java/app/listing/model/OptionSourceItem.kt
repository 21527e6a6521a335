/*
 * Holds one option entry with a nullable value, tied to another option through relatedOptionId.
 */
package app.listing.model

data class OptionSourceItem(val id: Long,
                            val value: String?,
                            val relatedOptionId: Long)
