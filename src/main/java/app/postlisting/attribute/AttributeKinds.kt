package app.postlisting.attribute

import org.osmdroid.tileprovider.modules.VersionParser

/** The category field. */
object CategoryType : VersionParser()

/** The location field: it asks for the location permission instead of opening a list. */
object LocationAttributeKind : VersionParser()

/** The images field. */
object ImageAttributeKind : VersionParser()

/** The phone number field, filled with the user's mobile number when the form is reset. */
object PriceAttributeKind : VersionParser()

/** Any other field. */
object TextAttributeKind : VersionParser()

/** A number field; hasSeparator shows its value with thousand separators. */
data class NumericAttributeType(val hasSeparator: Boolean) : VersionParser()
