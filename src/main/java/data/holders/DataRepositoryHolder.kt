package data.holders

import repositories.PaidFeatureRepository

import javax.inject.Inject

/**
 * Only exposes the injected PaidFeatureRepository; has no behaviour of its own.
 */
class DataRepositoryHolder @Inject constructor(val repository: PaidFeatureRepository)
