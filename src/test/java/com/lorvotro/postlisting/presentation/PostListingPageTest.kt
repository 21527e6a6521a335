package com.lorvotro.postlisting.presentation

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.postlisting.api.ParentNavigator
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The page the graph injects draws its screen with the view model of the factory it is handed, one per owner. */
@RunWith(RobolectricTestRunner::class)
class PostListingPageTest {

    @Test
    fun contentAndSharedLambdaReuseOneViewModelFromTheFactory() {
        var created = 0
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PostListingViewModel().also { created++ } as T
        }
        val parent = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ParentNavigator::class.java)) { _, _, _ -> null } as ParentNavigator
        val page = PostListingPageImpl()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            page.Content(factory, parent, emptyFlow(), -1L, "PostListing", EventDispatcher())
            page.content().invoke(factory, parent, emptyFlow<Any>(), 7L, "EditListing", EventDispatcher(), currentComposer, 0)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, created)
    }
}
