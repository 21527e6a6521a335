package usecase

/** The promotion view model's name for the paid-features loader that the graph builds. */
typealias PaidFeatureGetRepository = data.holders.DataRepositoryHolder
