package com.lorvotro.postlisting.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.lorvotro.trumpetds.ui.icon.AppIcon
import com.lorvotro.trumpetds.ui.icon.FontIcons
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme
import dimens.Dimens

/**
 * Matches the type of the navIconComposable slot, with onBack bound up front.
 */
class PostListingNavIconDefault(private val onBack: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() = PostListingNavIcon(onBack)
}

@Composable
fun PostListingNavIcon(onBack: () -> Unit) {
    Box(
        modifier =
            Modifier
                .clickable(onClick = onBack)
                .background(LocalDSColorScheme.current.greyLightScheme.background, RoundedCornerShape(Dimens.cornerRadius))
                .padding(Dimens.padding),
        contentAlignment = Alignment.Center,
    ) {
        AppIcon(
            icon = FontIcons.rightArrowIcon,
            size = Dimens.iconSize,
        )
    }
}
