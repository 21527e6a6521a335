package zaldefen

/**
 * An outcome of a paid-features modal; ModalResult carries it back as an action.
 */
interface ZaldeFenResult
