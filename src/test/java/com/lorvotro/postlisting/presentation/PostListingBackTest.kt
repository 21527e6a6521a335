package com.lorvotro.postlisting.presentation

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import com.lorvotro.domain.entity.FileName
import com.lorvotro.domain.entity.FilePath
import com.lorvotro.postlisting.api.ParentNavigator
import com.lorvotro.postlisting.api.PostAdResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Back in the post-listing flow: the inner steps pop first, the parent screen takes over at the root. */
@RunWith(RobolectricTestRunner::class)
class PostListingBackTest {

    private class Parent : ParentNavigator {
        var previews = 0
        override fun navigateToParentStep(canSkip: Int) = Unit
        override fun popParentScreen() = Unit
        override fun setResultListener(callback: ((List<Pair<FileName, FilePath>>) -> Unit)?) = Unit
        override fun closeParentFlow() = Unit
        override fun finishPosting() = Unit
        override fun showPostResult(postAdResponse: PostAdResponse, postDraftId: String) = Unit
        override fun showProgress() = Unit
        override fun resetPostingFlow() = Unit
        override fun openPreviewScreen() { previews++ }
    }

    private fun steps() = NavHostController(RuntimeEnvironment.getApplication()).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(startDestination = "categories") {
            composable("categories") {}
            composable("form") {}
        }
    }

    @Test
    fun backPopsTheInnerStepThenHandsOverToTheParent() {
        val nav = steps()
        val parent = Parent()
        val onBack = PostListingOnBack(nav, parent)
        nav.navigate("form")

        onBack()
        assertEquals("categories", nav.currentDestination?.route)
        assertEquals(0, parent.previews)

        onBack()
        assertEquals("categories", nav.currentDestination?.route)
        assertEquals(1, parent.previews)
    }
}
