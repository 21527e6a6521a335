/*
 * Holds a titled text with button text, URL defaulting empty, flag false.
 */
package app.modal

data class BnplInfoItem(
    val title: String,
    val description: String,
    val buttonText: String,
    val buttonUrl: String = "",
    val isBnpl: Boolean = false
)
