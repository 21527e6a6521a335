package zaldefen

/**
 * Taps on the page's fixed buttons.
 */
enum class ButtonAction : ZaldeFenAction {
    Submit,
    ListingInfo,
    BnplPackages
}
