/*
 * Tests ImageUploadManager against a reflection proxy that stands in for the repository and
 * records every path it is asked to upload. Each test fills manager.images, keyed by FileName2,
 * calls uploadImage, and waits with idle() before it reads imagesState. The first test checks
 * three things: queued items get a server key, a failed upload becomes ERROR and is passed to
 * onError, and an item already UPLOADED keeps its state. The second test checks that eight quick
 * uploads each run once and leave activeJobs empty.
 */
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
import com.lorvotro.presentation.nav.idle
import java.lang.reflect.Proxy
import java.util.Collections
import kotlinx.coroutines.flow.flow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageUploadManagerTest {

    /**
     * Uploads may be recorded from more than one thread, so a synchronized list keeps concurrent
     * adds from being lost.
     */
    private val uploads = Collections.synchronizedList(mutableListOf<String>())

    // Only uploadImage is called: "bad" paths fail, others answer the server key "k-<path>" at once.
    private val repository = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(PostListingRepository::class.java)
    ) { _, _, args ->
        val path = args[0] as String
        uploads.add(path)
        // The exception is thrown only when the flow is collected, so the failure reaches the
        // manager's collector and not the proxy call.
        CategoryCollectFlow(flow {
            if (path == "bad") throw IllegalStateException("upload failed")
            emit(UploadImage("k-$path"))
        }, 15)
    } as PostListingRepository

    /**
     * Every item shares FileName(1L), so only the FileName2 key in the images map tells the items
     * apart.
     */
    private fun item(path: String, state: UploadState) =
        ImageUploadItem("", FileName(1L), FilePath(path), state, "", false)

    @Test
    fun queuedImagesUploadAndFailuresAreMarkedAndReported() {
        val manager = ImageUploadManager(UploadImageUseCase(repository))
        val errors = mutableListOf<Throwable>()
        manager.onError = { errors.add(it) }
        manager.images[FileName2(1)] = item("a", UploadState.QUEUED)
        manager.images[FileName2(2)] = item("bad", UploadState.QUEUED)
        manager.images[FileName2(3)] = item("c", UploadState.UPLOADED)

        manager.uploadImage()
        idle()
        val done = manager.imagesState.value

        // "a" was QUEUED and receives "k-a". "bad" fails and keeps its empty key. "c" is already
        // UPLOADED and keeps its empty key. Both lists follow the insertion order 1, 2, 3.
        assertEquals(listOf("k-a", "", ""), done.map { it.key })
        assertEquals(listOf(UploadState.UPLOADED, UploadState.ERROR, UploadState.UPLOADED), done.map { it.uploadState })
        // single() fails on zero errors or on more than one, so only the "bad" upload may report.
        assertEquals("upload failed", errors.single().message)
    }

    /** Eight photos picked at once, each answered at once: every one goes up once and no finished upload keeps a slot. */
    @Test
    fun quickUploadsEachRunOnceAndFreeTheirSlots() {
        val manager = ImageUploadManager(UploadImageUseCase(repository))
        (1L..8L).forEach { manager.images[FileName2(it)] = item("p$it", UploadState.QUEUED) }

        manager.uploadImage()
        idle()

        // Uploads may finish in any order, hence the sort. Equality with the eight names also
        // proves that no path was sent twice.
        assertEquals((1..8).map { "p$it" }, uploads.sorted())
        // An empty key set shows that every finished job removed its own entry.
        assertEquals(emptySet<FileName2>(), manager.activeJobs.keys)
        assertEquals(List(8) { UploadState.UPLOADED }, manager.imagesState.value.map { it.uploadState })
    }
}
