package com.lorvotro.presentation.ui.serp.fragment.view

class LoadMoreRetryAction(private val fragment: SerpFragment) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            with(viewModel) {
                // Retries only while pages remain, and clears the request flag before loading the
                // next page.
                if (currentPage < lastPage) {
                    isLoadMoreRequested = false
                    loadNextPage()
                }
            }
        }
    }
}
