package com.lorvotro.postlisting.presentation.post_ad

import app.location.model.FileName2
import app.postlisting.attribute.ImageUploadItem
import com.lorvotro.core.common.data.category.CategoryCollectFlow
import com.lorvotro.core.common.data.network.response.UploadImage
import com.lorvotro.core.common.domain.entity.UploadState
import com.lorvotro.domain.entity.FileName
import com.lorvotro.domain.entity.FilePath
import com.lorvotro.postlisting.domain.repostiory.PostListingRepository
import com.lorvotro.postlisting.domain.usecase.UploadImageUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

class ImageUploadManagerTest {

    // Only uploadImage is called: "bad" paths fail, others answer the server key "k-<path>".
    private val repository = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(PostListingRepository::class.java)
    ) { _, _, args ->
        val path = args[0] as String
        CategoryCollectFlow(flow {
            if (path == "bad") throw IllegalStateException("upload failed")
            emit(UploadImage("k-$path"))
        }, 15)
    } as PostListingRepository

    private fun item(path: String, state: UploadState) =
        ImageUploadItem("", FileName(1L), FilePath(path), state, "", false)

    @Test
    fun queuedImagesUploadAndFailuresAreMarkedAndReported() = runBlocking {
        val manager = ImageUploadManager(UploadImageUseCase(repository))
        val errors = mutableListOf<Throwable>()
        manager.onError = { errors.add(it) }
        manager.images[FileName2(1)] = item("a", UploadState.QUEUED)
        manager.images[FileName2(2)] = item("bad", UploadState.QUEUED)
        manager.images[FileName2(3)] = item("c", UploadState.UPLOADED)

        manager.uploadImage()
        val done = withTimeout(5000) {
            manager.imagesState.first { list -> list.size == 3 && list.none { it.uploadState == UploadState.QUEUED || it.uploadState == UploadState.UPLOADING } }
        }

        assertEquals(listOf("k-a", "", ""), done.map { it.key })
        assertEquals(listOf(UploadState.UPLOADED, UploadState.ERROR, UploadState.UPLOADED), done.map { it.uploadState })
        assertEquals("upload failed", errors.single().message)
    }
}
