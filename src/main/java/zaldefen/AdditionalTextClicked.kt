/*
 * ZaldeFenAction identifying a click by featureUId and groupId strings.
 */
package zaldefen

data class AdditionalTextClicked(
    val featureUId: String,
    val groupId: String
) : ZaldeFenAction
