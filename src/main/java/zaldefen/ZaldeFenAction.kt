package zaldefen

/**
 * An input the paid-features view model handles in submitAction.
 */
interface ZaldeFenAction
