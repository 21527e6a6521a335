/*
 * Text for a dialog, where either button's label may be null.
 */
package dialog

data class DialogData(
    val title: String,
    val message: String,
    val positiveButtonText: String?,
    val negativeButtonText: String?
)
