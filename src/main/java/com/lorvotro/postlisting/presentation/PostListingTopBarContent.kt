/*
 * Renders the post-listing screen's top bar as a Material 3 TopAppBar over a divider, both inside
 * a Column on the light grey background. The navigation icon, actions and title are read from
 * MutableState holders during composition. Whoever owns those states can swap them, and the bar
 * recomposes with the new content. Colors come partly from the passed colorScheme and partly from
 * LocalDSColorScheme.
 */
package com.lorvotro.postlisting.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.lorvotro.trumpetds.ui.theme.AppTypography
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme
import com.lorvotro.trumpetds.ui.theme.ThemeColors
import dimens.Dimens

internal class PostListingTopBarContent(
    private val colorScheme: ThemeColors,
    private val navIconComposable: MutableState<@Composable () -> Unit>,
    private val actionComposable: MutableState<@Composable RowScope.() -> Unit>,
    private val appBarTitle: MutableState<String>
) : @Composable () -> Unit {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        // The Column background uses the same light grey background as the bar's container. This
        // lets the area left by the bar's padding blend in with the bar.
        Column(
            modifier = Modifier
                .background(colorScheme.greyLightScheme.background),
            verticalArrangement = Arrangement.Top
        ) {
            // The navigation icon and actions are read through .value here, so replacing either
            // state's lambda changes what the bar shows on the next recomposition.
            TopAppBar(
                modifier = Modifier
                    .padding(Dimens.padding),
                navigationIcon = navIconComposable.value,
                title = {
                    Text(
                        modifier = Modifier
                            .padding(start = Dimens.startPadding),
                        text = appBarTitle.value,
                        color = LocalDSColorScheme.current.greyDarkScheme.color,
                        style = AppTypography.titleStyle
                    )
                },
                actions = actionComposable.value,
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colorScheme.greyLightScheme.background
                )
            )
            // The divider follows the bar to separate it from the content below. It uses the light
            // grey scheme's color rather than its background.
            HorizontalDivider(
                color = LocalDSColorScheme.current.greyLightScheme.color
            )
        }
    }

}
