/*
 * Builds PostAdViewModel from its real use cases over a PostAdRepositoryImpl backed by the
 * database from EntityModule, with network services and outside repositories replaced by dynamic
 * proxies. Most transformers move work to the io scheduler and back to the main thread, so results
 * arrive only after the main looper is idled, which await does by polling. The tests check that a
 * use case composes its injected transformer, the rules for saving and reading back a draft, and
 * the bookkeeping after an image upload.
 */
package com.lorvotro.presentation.ui.postad

import android.app.Application
import android.os.Looper
import app.location.usecase.CitiesByProvinceUseCase
import app.listing.usecase.ListUseCase
import app.listing.usecase.MapUseCase
import app.repository.DataRepository
import app.rx.CompletableTransformerBase
import app.rx.FlowableTransformerBase
import app.rx.MaybeTransformerBase
import app.rx.ObservableTransformerBase
import app.rx.SingleTransformerBase
import app.usecase.*
import app.usecase6.CountUseCase
import com.lorvotro.core.common.data.category.SmartCategoryDataSource
import com.lorvotro.core.common.data.di.EntityModule
import com.lorvotro.data.datasource.postad.SmartPostAdDataSource
import com.lorvotro.data.network.AdImageUploadDataService
import com.lorvotro.data.network.PostAdDataService
import com.lorvotro.data.repository.PostAdRepositoryImpl
import com.lorvotro.domain.entity.PostAdMode
import com.lorvotro.domain.entity.postad.PostAdDraftObject
import com.lorvotro.presentation.common.util.FileUtils
import com.lorvotro.core.common.domain.entity.UploadState
import com.lorvotro.domain.entity.FileName
import com.lorvotro.domain.entity.FilePath
import com.lorvotro.domain.entity.postad.PostAdImageObject
import com.lorvotro.presentation.ui.postad.fragment.main.viewmodel.PostAdActionRunnable
import com.lorvotro.presentation.ui.postad.fragment.main.viewmodel.PostAdViewModel
import com.lorvotro.presentation.ui.postad.fragment.main.viewmodel.UploadImageSuccessFunction
import domain.LocationRepository2
import io.reactivex.*
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.reactivestreams.Publisher
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.PriceControlRepositoryContract

/** The post-ad form's draft rule and image upload results, through the real use cases and the stored database. */
@RunWith(RobolectricTestRunner::class)
class PostAdViewModelTest {

    /**
     * proxy implements an interface at runtime and answers each call by the method's name alone,
     * ignoring its arguments. A null answer for a method with a primitive return type would throw.
     */
    private fun <T> proxy(type: Class<T>, answer: (String) -> Any?): T =
        type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, _ -> answer(m.name) })

    /**
     * Singles, flowables, maybes and completables subscribe on io and deliver on the main thread,
     * so their results wait for the main looper to be idled.
     */
    private val singles = object : SingleTransformerBase() {
        override fun apply(upstream: Single<Any?>): SingleSource<Any?> = upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
    private val flowables = object : FlowableTransformerBase() {
        override fun apply(upstream: Flowable<Any?>): Publisher<Any?> = upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
    private val observables = object : ObservableTransformerBase() {
        // Observables stay on the calling thread, so the use cases built with this transformer run
        // synchronously.
        override fun apply(upstream: Observable<Any?>): ObservableSource<Any?> = upstream
    }
    private val maybes = object : MaybeTransformerBase() {
        override fun apply(upstream: Maybe<Any?>): MaybeSource<Any?> = upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
    private val completables = object : CompletableTransformerBase() {
        override fun apply(upstream: Completable): CompletableSource = upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    private fun await(done: () -> Boolean) {
        // Polls up to 200 times, sleeping 10 ms and running queued main-looper work each time, for
        // about two seconds. On timeout it returns quietly and leaves the following assert to
        // fail.
        repeat(200) { if (done()) return; Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun repository(): PostAdRepositoryImpl {
        // Each call builds repository objects over the database of the running test application.
        val db = EntityModule.database(RuntimeEnvironment.getApplication() as Application)
        return PostAdRepositoryImpl(
            SmartPostAdDataSource(proxy(PostAdDataService::class.java) { null }, proxy(AdImageUploadDataService::class.java) { null },
                db.userDao(), db.attributeDao(), db.categoryDao(), db.attributeOptionDao(), db.excludedAttributeRelationDao(),
                db.postAdDraftDao(), db.attributeVirtualOptionDao(), db.virtualAttributeDao(), db.optionSourceItemDao()),
            SmartCategoryDataSource(db.categoryDao(), db.attributeDao(), db.excludedAttributeRelationDao(), db.attributeOptionDao(), db.placeHolderDao()))
    }

    @Test
    fun thePhoneStreamGoesThroughTheInjectedTransformer() {
        var composed = false
        // marking records that apply ran; the stream itself is never subscribed.
        val marking = object : FlowableTransformerBase() {
            override fun apply(upstream: Flowable<Any?>): Publisher<Any?> = upstream.also { composed = true }
        }
        // Calling t(Unit) builds the stream, and building it is enough to run the transformer.
        GetPhoneNumberUseCase(repository(), marking).t(Unit)
        assertEquals(true, composed)
    }

    @Test
    fun aDraftIsSavedOnlyWhenCreatingWithInputAndComesBackOnCheck() {
        val repository = repository()
        // Every method of the marker emits 0. Every other DataRepository call returns a flowable
        // that never emits, and the price-control repository's singles never finish, so those use
        // cases stay silent.
        val marker = proxy(DataRepository.UserMarker::class.java) { Flowable.just(0L) }
        val data = proxy(DataRepository::class.java) { if (it == "getUserMarker") marker else Flowable.never<Any>() }
        val listing = proxy(PriceControlRepositoryContract::class.java) { Single.never<Any>() }
        val vm = PostAdViewModel(GetAdWithFlagUseCase(repository, singles), UploadImageUseCase2(repository, observables),
            ObserveAdFlagUseCase(repository, observables), GetListUseCase(repository, singles), SubmitPostAdUseCase(repository, singles),
            EditAdUseCase(repository, singles), GetAdByIdUseCase(repository, singles), MapUseCase(listing, singles), ListUseCase(listing, singles),
            SavePostAdDraftUseCase(repository, completables), PostAdUseCase(repository, maybes), ClearPostAdDraftUseCase(repository, completables),
            ListPostUseCase(repository, singles), CountUseCase(data, flowables), FileUtils(), GetPhoneNumberUseCase(repository, flowables),
            CitiesByProvinceUseCase(proxy(LocationRepository2::class.java) { Flowable.never<Any>() }, flowables))
        vm.postMode = PostAdMode.CREATE

        // In CREATE mode with an empty request, saveDraft stores nothing and reports Pair(false,
        // false) at once, with no waiting.
        vm.saveDraft()
        assertEquals(Pair(false, false), vm.dialogState.value)

        vm.postAdRequest.title = "Bike"
        // With a title set, the save runs on io, and the second flag turns true only after the
        // main looper is idled.
        vm.saveDraft()
        await { vm.dialogState.value == Pair(false, true) }
        assertEquals(Pair(false, true), vm.dialogState.value)

        // checkDraft reads the stored draft back from the database, so its title is the one just
        // saved.
        vm.checkDraft()
        await { vm.draftLive.value != null }
        assertEquals("Bike", vm.draftLive.value!!.title)

        vm.postMode = PostAdMode.EDIT
        // EDIT mode saves no draft, even though the request still has a title.
        vm.saveDraft()
        assertEquals(Pair(false, false), vm.dialogState.value)

        // A finished upload replaces its entry as UPLOADED under the returned key; none queued clears the busy flag.
        val name = FileName(1L)
        // A single QUEUED entry keyed by file name 1, with path /a.jpg and no key yet.
        vm.imageMapLive.value = linkedMapOf(name to PostAdImageObject(state = UploadState.QUEUED, filePath = FilePath("/a.jpg"), fileName = name))
        // The success function for that entry is called with k1 as the returned key.
        UploadImageSuccessFunction(vm, vm.imageMapLive.value!!.entries.first())("k1")
        assertEquals(UploadState.UPLOADED to "k1", vm.imageMapLive.value!![name]!!.let { it.state to it.key })
        // Runs after the upload above left no QUEUED entry in the map.
        PostAdActionRunnable(vm, 1).run()
        assertEquals(false, vm.imagesState.value)
    }
}
