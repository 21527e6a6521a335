package zaldefen

/**
 * Wraps any ZaldeFenResult so modal outcomes travel as a ZaldeFenAction.
 */
data class ModalResult(
    val result: ZaldeFenResult
) : ZaldeFenAction
