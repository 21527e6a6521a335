package app.chat.usecase

import com.lorvotro.data.repository.SmartChatRepository
import domain.ChatRepository
import io.reactivex.Observable
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import app.rx.ObservableTransformerBase
import app.usecase.ObservableUseCase

class UploadChatImageUseCase @Inject constructor(
        private val repository: ChatRepository,
        private val transformer: ObservableTransformerBase
) : ObservableUseCase<UploadChatImageParams>() {

    override fun doObserve(param: UploadChatImageParams): Observable<Any> {
        val file = File(param.imageObject.url)
        val mediaType = "image/*".toMediaTypeOrNull()
        val requestBody = file.asRequestBody(mediaType)
        // The quotes embed a filename in the part key, so for a.jpg the key reads photo";
        // filename="a.jpg.
        val name = "photo\"; filename=\"${file.name}\""
        val map = mutableMapOf(name to requestBody)
        // uploadFile is reached only through SmartChatRepository; any other ChatRepository
        // implementation throws ClassCastException here.
        return (repository as SmartChatRepository).uploadFile(map, param.roomJid)
                .compose(transformer)
    }
}
