package usecase

/** The promotion view model's name for the paid-features sender that the graph builds. */
typealias SendSelectedPaidFeature = data.holders.DataRepositoryConsumer
