package app.listing.model

/**
 * A chosen option of a posted listing (the seller type among them): the option's id.
 */
data class UserTypeValue(val value: Long) : AttributeValue()
