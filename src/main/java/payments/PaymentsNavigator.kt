package payments

/** The host of the payments list: it opens a link and the details of a payment. */
interface PaymentsNavigator {
    fun openLink(link: String)

    fun openPaymentDetails(paymentId: Long)
}
