package com.lorvotro.presentation.ui.chat

import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.ChatMessageAdapter
import app.rx.CompletableTransformerBase
import app.rx.FlowableTransformerBase
import app.rx.MaybeTransformerBase
import app.rx.ObservableTransformerBase
import app.rx.SingleTransformerBase
import app.viewmodel.ViewModelProviderFactory
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.domain.entity.chat.ChatStatus
import com.lorvotro.domain.entity.chat.MessageObject
import com.lorvotro.domain.entity.chat.MessageOwner
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.util.ImageProvider2
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel
import com.lorvotro.presentation.ui.chat.fragment.view.ChatFragment
import com.lorvotro.presentation.ui.chat.fragment.viewmodel.ChatViewModel
import com.lorvotro.presentation.ui.chat.fragment.viewmodel.ToggleChatLogsViewModel
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import com.lorvotro.presentation.ui.pres.PresScreensTest
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Proxy
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The chat screen opens on its chat with the send button; a typed text goes into the message list. */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {

    /** A view model through its first constructor: repositories answer with never-ending streams, transformers pass through. */
    private fun build(type: Class<*>): Any = when {
        type == FlowableTransformerBase::class.java -> object : FlowableTransformerBase() { override fun apply(upstream: Flowable<Any?>) = upstream }
        type == MaybeTransformerBase::class.java -> object : MaybeTransformerBase() { override fun apply(upstream: Maybe<Any?>) = upstream }
        type == ObservableTransformerBase::class.java -> object : ObservableTransformerBase() { override fun apply(upstream: Observable<Any?>) = upstream }
        type == SingleTransformerBase::class.java -> object : SingleTransformerBase() { override fun apply(upstream: Single<Any?>) = upstream }
        type == CompletableTransformerBase::class.java -> object : CompletableTransformerBase() { override fun apply(upstream: Completable) = upstream }
        type.isAssignableFrom(Application::class.java) -> RuntimeEnvironment.getApplication()
        type == Fragment::class.java -> Fragment()
        type == SharedPreferences::class.java -> RuntimeEnvironment.getApplication().getSharedPreferences("chat", 0)
        type.isInterface -> Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
            // Streams declared as Any are read as the use cases cast them.
            when (if (m.returnType != Any::class.java) m.returnType else if (m.name.startsWith("receive") || m.name.startsWith("monitor")) Observable::class.java else Single::class.java) {
                Flowable::class.java -> Flowable.never<Any>()
                Observable::class.java -> Observable.never<Any>()
                Single::class.java -> Single.never<Any>()
                Maybe::class.java -> Maybe.never<Any>()
                Completable::class.java -> Completable.complete()
                else -> if (m.returnType.isInterface) build(m.returnType) else null
            }
        }
        else -> type.constructors.first().let { c -> c.newInstance(*c.parameterTypes.map { build(it) }.toTypedArray()) }
    }

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    class Host : AppCompatActivity(), HasAndroidInjector {
        lateinit var factory: ViewModelProviderFactory
        lateinit var images: ImageProvider2
        override fun androidInjector() = AndroidInjector<Any> { target ->
            (target as ChatFragment).analytics = EventDispatcher()
            target.activityContext = this
            target.viewModelProviderFactory = factory
            target.factory = factory
            target.imageProvider = images
        }
    }

    private fun <T : ViewModel> provide(type: Class<T>) = Provider<ViewModel> { build(type) as ViewModel }

    @Test
    fun theChatOpensAndATypedTextJoinsTheList() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.images = build(ImageProvider2::class.java) as ImageProvider2
        activity.factory = ViewModelProviderFactory(mapOf(
            ChatUnreadCountViewModel::class.java to Provider<ViewModel> { PresScreensTest.unreadCount() },
            ChatViewModel::class.java to provide(ChatViewModel::class.java),
            ToggleChatLogsViewModel::class.java to provide(ToggleChatLogsViewModel::class.java),
            // The screen only hides and shows the activity's bottom bar through MainViewModel.setVisible.
            MainViewModel::class.java to Provider<ViewModel> {
                (unsafe.allocateInstance(MainViewModel::class.java) as MainViewModel).also {
                    MainViewModel::class.java.getDeclaredField("visibleState").apply { isAccessible = true }.set(it, MutableLiveData(true))
                }
            }
        ))
        val chat = ChatObject("42", "room@chat", "Bike", "", null, "Ana", "", 0L, false, lastMessageId = "", status = ChatStatus.Normal)
        val fragment = ChatFragment().apply { arguments = Bundle().apply { putSerializable("chatObject", chat) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val root = fragment.requireView()

        assertEquals(chat, fragment.viewModel.chatObject.value)
        assertEquals(View.GONE, root.findViewById<View>(R.id.chatActionCard)!!.visibility)
        root.findViewById<AppCompatEditText>(R.id.chatTextEdit)!!.setText("hello")
        root.findViewById<AppCompatImageButton>(R.id.chatSendButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val adapter = root.findViewById<RecyclerView>(R.id.chatMessagesRecyclerView)!!.adapter as ChatMessageAdapter
        assertEquals(listOf("hello"), adapter.items.filterIsInstance<MessageObject.TextMessageObject>().filter { it.owner == MessageOwner.Me }.map { it.body })
    }
}
