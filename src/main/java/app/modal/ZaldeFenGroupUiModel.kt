/*
 * Pairs one header with the list of feature items shown beneath it.
 */
package app.modal

data class ZaldeFenGroupUiModel(
    val header: ZaldeFenTitleViewItem,
    val features: List<ZaldeFenViewItem>
)
