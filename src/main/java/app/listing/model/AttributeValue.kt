package app.listing.model

/**
 * The value of one attribute in a posted listing: StringValue, NumberValue or FileValue.
 */
sealed class AttributeValue
