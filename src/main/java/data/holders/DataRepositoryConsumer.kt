package data.holders

import zaldefen.ZaldeFenRepository

import javax.inject.Inject

/**
 * Same shape as DataRepositoryHolder: just the injected ZaldeFenRepository.
 */
class DataRepositoryConsumer @Inject constructor(val repository: ZaldeFenRepository)
