package com.lorvotro.data.datasource.favorite

import io.reactivex.functions.Consumer

class DispatchConsumer(
    val function: (Any?) -> Any?,
    val caseId: Int
) : Consumer<Any?> {

    override fun accept(value: Any?) {
        // Ids 0 to 2 go through the matching helper's consume. Any other id calls function
        // directly.
        when (caseId) {
            0 -> FavoriteInsertFunction.consume(function, value)
            1 -> SyncFavoritesFunction.consume(function, value)
            2 -> SyncFavoritesResultFunction.consume(function, value)
            else -> function.invoke(value)
        }
    }
}
