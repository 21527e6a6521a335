/*
 * Wraps a text attribute value as one kind of AttributeValue.
 */
package app.listing.model

data class StringValue(val value: String) : AttributeValue()
