package com.lorvotro.postlisting.presentation

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorvotro.presentation.R
import com.lorvotro.presentation.nav.idle
import com.lorvotro.presentation.nav.startApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ApiServer

/** From the start, signed in: the Post tab's form, drawn from the server's static attributes and their rules. */
@RunWith(RobolectricTestRunner::class)
class PostTabTest {
    private val server = ApiServer.start(0)

    @After
    fun stop() = server.stop()

    private fun roots(v: View): List<RootForTest> = when {
        !v.isShown -> emptyList()
        v is RootForTest -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    private fun Activity.nodes() = roots(window.decorView).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
    private fun Activity.texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Clicks the innermost clickable node that shows [text]. */
    private fun Activity.tap(text: String) {
        val hits = nodes().filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.all().any { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
        hits.first { n -> hits.none { o -> o !== n && o in n.all() } }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun openPostTab(): Activity {
        val host = startApp(server, "09120000001")
        host.requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.fragmentPost
        idle()
        return host.requireActivity()
    }

    @Test
    fun emptySubmitShowsTheFormsRequiredMessages() {
        val activity = openPostTab()
        assertTrue(activity.texts().containsAll(listOf("Category", "Title", "Description", "Location", "Phone number")))
        activity.tap("ثبت رایگان آگهی")
        assertTrue(activity.texts().containsAll(listOf("Title is required", "Category is required", "Location is required")))
    }
}
