/*
 * Wraps a numeric attribute value as one kind of AttributeValue, beside the string and file kinds.
 */
package app.listing.model

data class NumberValue(val value: Number) : AttributeValue()
