package com.lorvotro.mobile.di

/**
 * The graph of one offer's details rows (used by the gallery row holder):
 * `DetailsComponent.builder().offerId(id).inject(target)` fills the target from that offer's
 * graph, [InjectorComponent.offerDetailsComponent].
 */
class DetailsComponent private constructor() {

    class Builder {
        private var offerId: Long = 0

        fun offerId(offerId: Long): Builder {
            this.offerId = offerId
            return this
        }

        fun inject(target: Any) {
            Injector.getAppComponent().offerDetailsComponent(offerId).inject(target)
        }
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
