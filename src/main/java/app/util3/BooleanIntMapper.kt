package app.util3

/**
 * Base of the Maybe use cases (PostAdUseCase, SaveFavoriteFactory): they only hold their
 * repository and transformer.
 */
abstract class BooleanIntMapper {
    companion object {
        /** A copy of the bytes (null stays null), so a payload keeps its own array (app/payload). */
        @JvmStatic
        fun copy(bytes: ByteArray?): ByteArray? = bytes?.clone()
    }
}
