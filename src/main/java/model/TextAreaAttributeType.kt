package model

import org.osmdroid.tileprovider.modules.AttributeKind

/** A free-text field of several lines, such as the listing's description. */
object TextAreaAttributeType : AttributeKind()
