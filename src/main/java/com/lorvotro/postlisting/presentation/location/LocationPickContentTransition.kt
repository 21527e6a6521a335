/*
 * Builds the content transform for an animated switch between integer levels: new content slides
 * in horizontally while old content slides out, with offsets from the enter and exit helpers.
 */
package com.lorvotro.postlisting.presentation.location

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.with

// Slide direction follows whether the user moves forward or back through the levels
@OptIn(ExperimentalAnimationApi::class)
private fun LocationPickContentTransition(
    isForward: Boolean
): AnimatedContentTransitionScope<Int>.() -> ContentTransform =
    transition@{
        // With width 400 going forward, incoming content starts at +400 and outgoing ends at -400,
        // so both move toward negative x; going back reverses both.
        slideInHorizontally(
            initialOffsetX = LocationPickContentEnterOffset(isForward)
        ) with slideOutHorizontally(
                targetOffsetX = LocationPickContentExitOffset(isForward)
            )
    }
