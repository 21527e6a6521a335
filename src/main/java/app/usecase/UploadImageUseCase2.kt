/*
 * Uploads an image file: doObserve builds a request body from the file at the given FilePath, keys
 * it by a name holding the file name, and passes the one-entry map to the repository's uploadImage
 * with the injected transformer.
 */
package app.usecase

import app.rx.ObservableTransformerBase
import app.util2.MiscUtils
import com.lorvotro.domain.entity.FilePath
import domain.PostAdRepository
import io.reactivex.Observable
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

class UploadImageUseCase2 @Inject constructor(
    @JvmField val repository: PostAdRepository,
    @JvmField val transformer: ObservableTransformerBase
) : MiscUtils() {

    override fun doObserve(param: Any): Observable<*> {
        param as FilePath
        val input = File(param.path)
        var mediaType: MediaType? = null
        try {
            mediaType = "image/*".toMediaType()
        } catch (e: IllegalArgumentException) {
            // an unparsable type leaves the body without a media type
        }
        val body = RequestBody.create(mediaType, input)
        // For a file named cat.jpg the key is photo"; filename="cat.jpg", quotes included.
        val map = mutableMapOf("photo\"; filename=\"" + input.name + "\"" to body)
        return repository.uploadImage(map).compose(transformer)
    }
}
