/*
 * Checks, under Robolectric, the view models and helpers behind the log viewer, the chat image
 * route, the support contact and message screens, and notifications. Use cases are built over
 * hand-written repositories and transformers that return their upstream unchanged, so the
 * transformers add no scheduler switches, and results posted to the main thread land once idle()
 * drains the main looper. NotificationStore's live data and list are shared singletons, so cases
 * that read them seed them first, and the chat summary case clears the list again at its end.
 * Repositories a case does not touch come from unused(), which throws on any call.
 */
package com.lorvotro.presentation.ui.support

import android.os.Looper
import app.rx.CompletableTransformerBase
import app.rx.FlowableTransformerBase
import app.rx.SingleTransformerBase
import app.usecase5.FetchActivePackagesUseCase
import app.usecase5.FetchAllPackagesUseCase
import app.usecase5.FetchPackagesByFilterUseCase
import app.repository.DataRepository
import app.usecase6.CountUseCase
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.domain.entity.chat.XmppLogObject
import com.lorvotro.domain.entity.chat.XmppLogType
import com.lorvotro.domain.entity.notifications.ButtonObject
import com.lorvotro.domain.entity.notifications.NotificationObject
import com.lorvotro.domain.usecases.notifications.HandleNotificationButtonUseCase
import com.lorvotro.domain.usecases.notifications.MarkAllNotificationsReadUseCase
import com.lorvotro.domain.usecases.notifications.ObserveNotificationsUseCase
import com.lorvotro.presentation.ui.chat.fragment.image.view.ChatImageArgs
import com.lorvotro.presentation.ui.chat.fragment.view.ActionChatFragmentToChatImageFragment
import com.lorvotro.presentation.ui.log.fragment.viewmodel.LogViewViewModel
import com.lorvotro.presentation.ui.notifications.fragment.viewmodel.NotificationsViewModel
import com.lorvotro.domain.entity.notifications.ChatNotificationObject
import com.lorvotro.presentation.ui.notifications.service.NotificationHandler
import com.lorvotro.presentation.ui.notifications.service.NotificationStore
import com.lorvotro.presentation.ui.support.fragment.contact.viewmodel.ContactViewModel
import com.lorvotro.domain.entity.ContactObject
import usecase.SupportContactUseCase
import com.lorvotro.presentation.ui.support.fragment.message.viewmodel.MessageViewModel
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.reactivestreams.Publisher
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repositories.NotificationRepository
import repositories.SupportRepository

/** Rules of these screens: log viewer, chat image arguments, support contact and message, notifications. */
@RunWith(RobolectricTestRunner::class)
class SupportAndNotificationScreensTest {

    /**
     * Returning the upstream as is means this transformer adds no schedulers, so each Single runs
     * on the thread that subscribes to it.
     */
    private val singles = object : SingleTransformerBase() {
        override fun apply(upstream: Single<Any?>): SingleSource<Any?> = upstream
    }
    /**
     * Same pass-through for Flowables: the notification list is observed on whatever thread the
     * test pushes from.
     */
    private val flowables = object : FlowableTransformerBase() {
        override fun apply(upstream: Flowable<Any?>): Publisher<Any?> = upstream
    }
    /**
     * Same pass-through for Completables: readAll's action runs as soon as it is subscribed.
     */
    private val completables = object : CompletableTransformerBase() {
        override fun apply(upstream: Completable): CompletableSource = upstream
    }

    /**
     * Runs the tasks queued on Robolectric's main looper, so values posted to the main thread are
     * visible to the assertions that follow.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A repository the case under test never calls. */
    private inline fun <reified T> unused(): T = java.lang.reflect.Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as T

    /**
     * Title and query key both get the given key, so the key in the sent feedback map is the same
     * string this helper was given.
     */
    private fun attribute(id: Long, key: String) =
        TopFilterAttributeObject(id = id, title = key, queryKey = key, componentType = 0)

    @Test
    fun logViewerClearEmptiesTheSharedLogAndCopyHandsOnTheText() {
        // The log viewer reads this shared live data, so it is seeded with one entry before the
        // view model is made.
        NotificationStore.notificationsLiveData.value =
            arrayListOf(XmppLogObject(1L, XmppLogType.StanzaSent, "<iq/>"))
        val viewModel = LogViewViewModel()
        val seen = mutableListOf<Int>()
        // Records the size of every emitted list; the first value, 1, comes from the seeded entry.
        viewModel.logs.observeForever { seen += it.size }

        // onAction puts the text into actions unchanged, which is what the copy step hands on.
        viewModel.onAction("<iq/>")
        // clear empties the shared log, so the observer receives a second value of size 0.
        viewModel.clear()

        // Exactly two emissions: the seeded size and the empty list after clear.
        assertEquals(listOf(1, 0), seen)
        assertEquals("<iq/>", viewModel.actions.value)
    }

    @Test
    fun chatImageReadsTheUrlTheChatScreenSends() {
        // fromBundle must read the same key the direction writes, so renaming the argument on only
        // one side fails this case.
        val arguments = ActionChatFragmentToChatImageFragment("https://img.example/1.jpg").arguments
        assertEquals("https://img.example/1.jpg", ChatImageArgs.fromBundle(arguments).imageUrl)
    }

    /**
     * Keeps the map passed to sendFeedback and answers true at once; getContact returns whatever
     * contactAnswer holds.
     */
    private class FakeSupport : SupportRepository {
        var sent: Map<String, Any?>? = null
        /**
         * Defaults to never, so a contact request stays pending unless a case sets an answer
         * first.
         */
        var contactAnswer: Single<*> = Single.never<Any>()
        override fun getContact(): Single<*> = contactAnswer
        override fun getFeedbackForm(): Single<*> = Single.never<Any>()
        override fun sendFeedback(param: Map<String, Any?>): Single<*> = Single.just(true).also { sent = param }
    }

    @Test
    fun supportMessageSendsFilledAttributesAndTheDeviceLast() {
        val support = FakeSupport()
        // The count use case gets an unused() repository, so any call to it during submit throws
        // and fails the case.
        val viewModel = MessageViewModel(
            CountUseCase(unused(), flowables),
            FetchAllPackagesUseCase(support, singles),
            FetchPackagesByFilterUseCase(support, singles)
        )
        // Three attributes: one with a key and a value, one whose key is empty, and one named
        // deviceInfo whose form value should lose to the device text.
        val attributes = arrayListOf(
            TopFilterAttributeObject.createBy(attribute(1, "subject"), "late delivery"),
            TopFilterAttributeObject.createBy(attribute(2, ""), "dropped"),
            TopFilterAttributeObject.createBy(attribute(3, "deviceInfo"), "from form")
        )

        // The device text is passed separately; the expected map shows the empty-key attribute
        // dropped and deviceInfo taken from this argument, not from the form.
        viewModel.submitMessage(attributes, "Pixel, Android 14")
        idle()

        // Map equality ignores order, so this checks keys and values only.
        assertEquals(mapOf("subject" to "late delivery", "deviceInfo" to "Pixel, Android 14"), support.sent)
        // Once the send completes, loading is back to false and submitStatus reports success.
        assertEquals(false, viewModel.loading.value)
        assertEquals(true, viewModel.submitStatus.value)
    }

    @Test
    fun contactAsksForTheSupportPhoneOnlyWhenCalled() {
        // The answer is set before the view model exists; the null check below shows construction
        // alone publishes no phone.
        val support = FakeSupport().apply { contactAnswer = Single.just(ContactObject("02100000000", "", "")) }
        val viewModel = ContactViewModel(SupportContactUseCase(FetchActivePackagesUseCase(support, singles)))
        assertEquals(null, viewModel.supportPhone.value)

        // callSupport starts the fetch; after idle the first ContactObject field becomes
        // supportPhone.
        viewModel.callSupport()
        idle()

        assertEquals("02100000000", viewModel.supportPhone.value)
    }

    @Test
    fun chatMessagesArePostedAsOneSummaryThatCountsThem() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // The list is shared across the app, so it is cleared before the case and again at its
        // end.
        NotificationStore.notificationList.clear()
        NotificationStore.notificationList.add(ChatNotificationObject("hello", "Sara", readyRoomId = "room1@chat"))
        val handler = NotificationHandler()

        // With a single message, the notification under id 1367 takes the sender as its title.
        handler.showChatSummary(context)
        val manager = shadowOf(context.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as android.app.NotificationManager)
        assertEquals("Sara", manager.getNotification(1367).extras.getCharSequence(android.app.Notification.EXTRA_TITLE))

        NotificationStore.notificationList.add(ChatNotificationObject("are you there?", "Sara", readyRoomId = "room1@chat"))
        NotificationStore.notificationList.add(ChatNotificationObject("price?", "Ali", readyRoomId = "room2@chat"))
        // Two more messages, from a second sender and room, are added; the summary is rebuilt from
        // the whole list.
        handler.showChatSummary(context)

        val summary = manager.getNotification(1367).extras
        // Still one posted notification: the new summary replaces the earlier one under the same
        // id instead of adding another.
        assertEquals(1, manager.allNotifications.size)
        // The title carries the count of three messages as the Persian digit ۳, and the text
        // starts with the first message.
        assertTrue(summary.getCharSequence(android.app.Notification.EXTRA_TITLE).toString().contains("۳"))
        assertTrue(summary.getCharSequence(android.app.Notification.EXTRA_TEXT).toString().startsWith("hello\n"))
        NotificationStore.notificationList.clear()
    }

    /**
     * Serves the given Flowable as the notification list and counts readAll only when its
     * Completable is subscribed, since fromAction runs on subscribe; parseSerpQuery prefixes the
     * button link with q=.
     */
    private class FakeNotifications(val list: Flowable<List<NotificationObject>>) : NotificationRepository {
        var readAllCalls = 0
        override fun notifications(): Any = Unit
        override fun getNotifications() = list
        override fun getNotificationsCount(): Flowable<Int> = Flowable.just(0)
        override fun observeUnreadCount(): Flowable<Int> = Flowable.just(0)
        override fun refreshUnreadCount(): Completable = Completable.complete()
        override fun readAll(): Completable = Completable.fromAction { readAllCalls++ }
        override fun getRoom(roomId: String): Completable = Completable.complete()
        override fun remove(roomId: String): Completable = Completable.complete()
        override fun saveNotification(notification: NotificationObject): Completable = Completable.complete()
        override suspend fun sendFirebaseToken(token: String?) {}
        override fun parseSerpQuery(button: ButtonObject): Single<String> = Single.just("q=" + button.link)
    }

    /**
     * Wires all three notification use cases to one repository through the pass-through
     * transformers.
     */
    private fun notificationsViewModel(repository: NotificationRepository) = NotificationsViewModel(
        ObserveNotificationsUseCase(repository, flowables),
        MarkAllNotificationsReadUseCase(repository, completables),
        HandleNotificationButtonUseCase(repository, singles)
    )

    @Test
    fun notificationsShowTheEmptyStateOnlyForAnEmptyListAndReadAllOnStop() {
        val list = PublishSubject.create<List<NotificationObject>>()
        // A PublishSubject lets the case push lists on demand; LATEST keeps only the newest list
        // if the consumer lags.
        val repository = FakeNotifications(list.toFlowable(io.reactivex.BackpressureStrategy.LATEST))
        val viewModel = notificationsViewModel(repository)
        val empty = mutableListOf<Boolean>()
        viewModel.noNotificationsLiveData.observeForever { empty += it }

        // An empty list must set the empty flag to true.
        list.onNext(emptyList())
        idle()
        // One notification must turn the flag to false, giving exactly true then false.
        list.onNext(listOf(NotificationObject(1, "title", "", 3, null, false, 0L)))
        idle()
        // readNotifications has to subscribe to readAll, otherwise readAllCalls stays 0.
        viewModel.readNotifications()

        assertEquals(listOf(true, false), empty)
        assertEquals(1, repository.readAllCalls)
    }

    @Test
    fun aNotificationButtonIsParsedIntoAOneTimeFilterEvent() {
        // Flowable.never keeps the list silent, so only the button path produces output.
        val viewModel = notificationsViewModel(FakeNotifications(Flowable.never()))
        val button = ButtonObject("open", "cars", 0, 9, 0L, 0L, null)

        // The button's link goes through parseSerpQuery, and the resulting query is wrapped in a
        // one-time event.
        viewModel.openGooglePlay(button)
        idle()

        val event = viewModel.serpFilterResult.value!!
        // Reading the content the first time also marks the event handled, which hasBeenHandled
        // then reports.
        assertEquals("q=cars", event.getContentIfNotHandled())
        assertTrue(event.hasBeenHandled)
    }
}
