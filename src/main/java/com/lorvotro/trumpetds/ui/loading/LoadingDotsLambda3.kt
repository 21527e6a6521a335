/*
 * Shows LoadingDots in a fixed 200 by 50 dp box, the sample that LoadingDotsLambda4 wraps in
 * right-to-left layout for the dark preview.
 */
package com.lorvotro.trumpetds.ui.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable

internal fun LoadingDotsLambda3() {
    Box(
        modifier = Modifier
            .width(200.dp)
            .height(50.dp)
    ) {
        // fillMaxSize first takes the whole 200x50 area, then wrapContentSize lets the dots keep
        // their own size, centred in it.
        LoadingDots(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize()
        )
    }
    
}
