package zaldefen

/**
 * A one-off event the paid-features view model emits to the page.
 */
interface UiAction
