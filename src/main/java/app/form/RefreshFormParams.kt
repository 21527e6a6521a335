package app.form

/**
 * Input for GetFormUseCase: the address of the form to load, set after construction.
 */
class RefreshFormParams {
    var url: String? = null
}
