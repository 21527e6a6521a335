package zaldefen

/**
 * This is a ZaldeFenResult; ModalResult wraps it to deliver it as an action.
 */
data class OptionSelected(
    val featureUId: String,
    val selectedOptionId: String
) : ZaldeFenResult
