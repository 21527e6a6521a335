/*
 * Reads the "from" and "adId" arguments from the fragment and asks its view model to load that
 * ad's details.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

internal class LoadAdDetailAction(
    private val fragment: AdDetailsChildFragment
) : () -> Unit {
    override fun invoke() {
        // With no arguments bundle, both values fall back to -1. A bundle that lacks a key yields
        // 0 from getInt or getLong instead.
        val from = fragment.arguments?.getInt("from") ?: -1
        val adId = fragment.arguments?.getLong("adId") ?: -1L
        fragment.viewModel.getAdDetail(from, adId)
    }
}
