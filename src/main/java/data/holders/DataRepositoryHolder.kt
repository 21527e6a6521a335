package data.holders

import zaldefen.ZaldeFenRepository

import javax.inject.Inject

/**
 * Only exposes the injected ZaldeFenRepository; has no behaviour of its own.
 */
class DataRepositoryHolder @Inject constructor(val repository: ZaldeFenRepository)
