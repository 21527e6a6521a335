package app.postlisting.attribute

import org.osmdroid.tileprovider.modules.AttributeKind

/** The category field. */
object CategoryType : AttributeKind()

/** The location field: it asks for the location permission instead of opening a list. */
object LocationAttributeKind : AttributeKind()

/** The images field. */
object ImageAttributeKind : AttributeKind()

/** The phone number field, filled with the user's mobile number when the form is reset. */
object PriceAttributeKind : AttributeKind()

/** Any other field. */
object TextAttributeKind : AttributeKind()

/** A number field; hasSeparator shows its value with thousand separators. */
data class NumericAttributeType(val hasSeparator: Boolean) : AttributeKind()
