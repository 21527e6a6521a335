/*
 * Carries an injected PostListingRepository as a public property, with an empty class body.
 */
package com.lorvotro.postlisting.domain.usecase

import com.lorvotro.postlisting.domain.repostiory.PostListingRepository
import javax.inject.Inject

class LoadDraftUseCase @Inject constructor(
    val repository: PostListingRepository
)
