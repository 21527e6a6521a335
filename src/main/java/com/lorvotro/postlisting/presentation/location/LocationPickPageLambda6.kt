/*
 * Its one call nests LocationPickPageLambda5 inside TrumpetDSTheme's trailing content lambda.
 */
package com.lorvotro.postlisting.presentation.location

import androidx.compose.runtime.Composable
import com.lorvotro.trumpetds.ui.theme.TrumpetDSTheme

@Composable
fun LocationPickPageLambda6() {
    TrumpetDSTheme {
        LocationPickPageLambda5()
    }
}
