/*
 * Only bazaarVersionCode and flavor are non-null in this ZaldeFenAction.
 */
package zaldefen

data class SetData(
    val path: Long?,
    val action: Int?,
    val feature: String?,
    val zaldeFenSource: String?,
    val bazaarVersionCode: Long,
    val bazaarVersionName: String?,
    val flavor: String
) : ZaldeFenAction
