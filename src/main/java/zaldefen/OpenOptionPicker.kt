/*
 * UiAction giving a feature's sheet title, modal item and selected option id.
 */
package zaldefen

import app.modal.ZaldeFenModalViewItem

data class OpenOptionPicker(
    val featureUId: String,
    val sheetTitle: String,
    val modal: ZaldeFenModalViewItem,
    val selectedOptionId: String
) : UiAction
