/*
 * Edits a posted ad: convert unpacks an EditAdParam into its request object and id, passes them to
 * the repository's edit, and applies the injected transformer.
 */
package app.usecase

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.domain.entity.postad.EditAdParam
import com.lorvotro.domain.entity.postad.PostAdRequestObject
import domain.PostAdRepository
import io.reactivex.Single
import javax.inject.Inject

class EditAdUseCase @Inject constructor(
    @JvmField val repository: PostAdRepository,
    @JvmField val transformer: SingleTransformerBase
) : CryptoUtils() {

    /**
     * edit takes the request object first and the id second.
     */
    override fun convert(param: Any?): Single<*> {
        // Smart-casts param for the lines below; any other type throws ClassCastException here.
        param as EditAdParam
        val postAdRequestObject: PostAdRequestObject = param.postAdRequestObject
        val id = param.id
        return repository.edit(postAdRequestObject, id).compose(transformer)
    }
}
