package model

import org.osmdroid.tileprovider.modules.VersionParser

/** A free-text field of several lines, such as the listing's description. */
object TextAreaAttributeType : VersionParser()
