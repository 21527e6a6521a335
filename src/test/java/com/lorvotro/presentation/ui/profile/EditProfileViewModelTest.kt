/*
 * Checks EditProfileViewModel's Done path, with every use case built over one proxy
 * DataRepository. getFlowableRepository never emits, updateUserProfile records its request and
 * fails with an offline error, and any other method throws with its name. Every transformer passes
 * its stream through unchanged, so the work runs on the calling thread, and the main looper is
 * idled only where the update's result is read.
 */
package com.lorvotro.presentation.ui.profile

import android.os.Looper
import app.repository.DataRepository
import app.rx.CompletableTransformerBase
import app.rx.FlowableTransformerBase
import app.rx.ObservableTransformerBase
import app.rx.SingleTransformerBase
import app.usecase2.GetCurrentUserUseCase
import app.usecase2.GetUserDetailsUseCase
import app.usecase2.SearchTextUseCase
import app.usecase6.FlowableRepositoryUseCase
import app.usecase6.UpdateUserProfileUseCase
import com.lorvotro.common.util.UpdateState
import com.lorvotro.core.common.domain.entity.UploadState
import com.lorvotro.domain.entity.profile.UserProfileObject
import com.lorvotro.presentation.ui.profile.edit.viewmodel.EditProfileViewModel
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.reactivestreams.Publisher
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Edit profile's Done: a malformed email stops before any request; a valid one sends name and email. */
@RunWith(RobolectricTestRunner::class)
class EditProfileViewModelTest {

    /**
     * Every request that reaches updateUserProfile, in order; empty means validation stopped the
     * call.
     */
    private val requests = mutableListOf<UserProfileObject.Request>()

    private val viewModel: EditProfileViewModel = run {
        // Any unexpected repository method fails with error(m.name), naming the method that was
        // called.
        val data = DataRepository::class.java.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DataRepository::class.java)) { _, m, args ->
            when (m.name) {
                "getFlowableRepository" -> Flowable.never<Any>()
                "updateUserProfile" -> { requests += args!![0] as UserProfileObject.Request; Single.error<Any>(RuntimeException("offline")) }
                else -> error(m.name)
            }
        })
        val singles = object : SingleTransformerBase() { override fun apply(upstream: Single<Any?>): SingleSource<Any?> = upstream }
        val flowables = object : FlowableTransformerBase() { override fun apply(upstream: Flowable<Any?>): Publisher<Any?> = upstream }
        val completables = object : CompletableTransformerBase() { override fun apply(upstream: Completable): CompletableSource = upstream }
        val observables = object : ObservableTransformerBase() { override fun apply(upstream: Observable<Any?>): ObservableSource<Any?> = upstream }
        // Two UpdateUserProfileUseCase classes from different packages are both passed, one over
        // completables and one over singles.
        EditProfileViewModel(FlowableRepositoryUseCase(data, flowables), GetUserDetailsUseCase(data, singles), UpdateUserProfileUseCase(data, completables),
            app.usecase2.UpdateUserProfileUseCase(data, singles), SearchTextUseCase(data, observables), GetCurrentUserUseCase(data, singles))
    }

    @Test
    fun malformedEmailIsRejectedBeforeAnyRequest() {
        // The input sara@ has nothing after the @, so emailError turns true and isUpdating stays
        // false, with nothing sent.
        viewModel.updateProfileAndUploadAvatar("sara@", "Sara")
        assertEquals(true, viewModel.emailError.value)
        assertEquals(false, viewModel.isUpdating.value)
        assertEquals(0, requests.size)
    }

    @Test
    fun validEmailSendsNameAndEmailAndReportsTheFailure() {
        // A well-formed address reaches the repository once, with the name first and the email
        // second in the request.
        viewModel.updateProfileAndUploadAvatar("sara@mail.example", "Sara")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(UserProfileObject.Request("Sara", "sara@mail.example")), requests)
        // uploadState reads UPLOADED even though the request failed, while updateState reports the
        // offline error as ERROR.
        assertEquals(UploadState.UPLOADED, viewModel.uploadState.value)
        assertEquals(UpdateState.ERROR, viewModel.updateState.value)
    }

    @Test
    fun aFinishedUpdateWithoutANewAvatarEndsTheBusyState() {
        viewModel.updateProfileAndUploadAvatar("sara@mail.example", "Sara")
        shadowOf(Looper.getMainLooper()).idle()
        // Even though the request failed, with no avatar chosen isUpdating returns to false once
        // the looper has run.
        assertEquals(false, viewModel.isUpdating.value)
    }
}
