package data.holders

import repositories.PaidFeatureRepository

import javax.inject.Inject

/**
 * Same shape as DataRepositoryHolder: just the injected PaidFeatureRepository.
 */
class DataRepositoryConsumer @Inject constructor(val repository: PaidFeatureRepository)
