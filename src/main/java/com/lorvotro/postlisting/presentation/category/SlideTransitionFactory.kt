/*
 * Builds the horizontal slide animation for changes to the category list content, with its
 * direction set by the forward flag.
 */
package com.lorvotro.postlisting.presentation.category

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.with
import com.lorvotro.postlisting.api.model.CategoryItem

/**
 * Build a direction-aware slide transition for AnimatedContent.
 */
class SlideTransitionFactory(
    private val forward: Boolean
) : (AnimatedContentTransitionScope<List<CategoryItem>>) -> ContentTransform {
    /**
     * The infix with, which pairs the enter and exit animations, needs this experimental opt-in.
     */
    @OptIn(ExperimentalAnimationApi::class)
    override fun invoke(scope: AnimatedContentTransitionScope<List<CategoryItem>>): ContentTransform {
        // Going forward, new content enters from the right (+width) and old content exits left
        // (-width), while going backward mirrors both.
        return slideInHorizontally { if (!forward) -it else it } with
            slideOutHorizontally { if (forward) -it else it }
    }
}
