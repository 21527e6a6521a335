/*
 * ZaldeFenAction holding the same two ids as AdditionalTextClicked.
 */
package zaldefen

data class CardClicked(
    val featureUId: String,
    val groupId: String
) : ZaldeFenAction
