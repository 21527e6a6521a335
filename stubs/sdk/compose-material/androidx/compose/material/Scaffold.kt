// Stand-in for Compose Material (M2)'s Scaffold and its state (androidx.compose:material), which no package
// registry here serves at the Compose version in use. Only the members the app calls, each handing on to
// Material 3: the scaffold lays out through material3's Scaffold, and its snackbar host state is material3's.
package androidx.compose.material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** State of a [Scaffold]: the host of the snackbars it shows. */
@Stable
class ScaffoldState(val snackbarHostState: SnackbarHostState)

/** A [ScaffoldState] kept across recompositions. */
@Composable
fun rememberScaffoldState(
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
): ScaffoldState = remember { ScaffoldState(snackbarHostState) }

/**
 * The screen frame: top bar, snackbar host (handed the state's [SnackbarHostState]) and the content, which gets
 * the padding that keeps it clear of the bars.
 */
@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    topBar: @Composable () -> Unit = {},
    snackbarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) },
    content: @Composable (PaddingValues) -> Unit
) {
    androidx.compose.material3.Scaffold(
        modifier = modifier,
        topBar = topBar,
        snackbarHost = { snackbarHost(scaffoldState.snackbarHostState) },
        content = content
    )
}
