package image.decode

/** The options a [Decoder] is given with each source (the placeholder decoder reads none). */
class Options
