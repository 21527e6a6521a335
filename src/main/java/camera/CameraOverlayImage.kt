package camera

/**
 * Click of an ad-limit option in the features page's group holder: (null, true) for the base
 * option, (false, false) for the with-bump option.
 */
data class CameraOverlayImage(val withBump: Boolean?, val base: Boolean)
