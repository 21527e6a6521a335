package app.usecase

import app.rx.MaybeTransformerBase
import app.util3.BooleanIntMapper
import domain.PostAdRepository
import io.reactivex.Maybe
import javax.inject.Inject

/**
 * Only stores the repository and transformer. Its behavior comes from BooleanIntMapper.
 */
class PostAdUseCase @Inject constructor(
    @JvmField val repository: PostAdRepository,
    @JvmField val transformer: MaybeTransformerBase
) : BooleanIntMapper() {

    /** The stored draft, or an empty Maybe when none is saved. */
    fun execute(param: Unit): Maybe<*> = repository.loadDraft().compose(transformer)
}
