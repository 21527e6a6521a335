/*
 * Adds an injected repository and Maybe transformer to BooleanIntMapper and defines no members of
 * its own.
 */
package app.favorite.usecase

import app.rx.MaybeTransformerBase
import app.util3.BooleanIntMapper
import contracts.AppRepository
import javax.inject.Inject

class SaveFavoriteFactory @Inject constructor(
    val repository: AppRepository,
    val transformer: MaybeTransformerBase
) : BooleanIntMapper()
