package app.util3

/**
 * Base of the Maybe use cases (PostAdUseCase, SaveFavoriteFactory): they only hold their
 * repository and transformer.
 */
abstract class BooleanIntMapper
