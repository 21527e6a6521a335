package com.microsoft.clarity.payment

import javax.inject.Inject

/**
 * Built with no arguments for the paid-features data source, which keeps no reference to it.
 */
class PopulatePaymentWaysData @Inject constructor()
