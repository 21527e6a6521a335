package org.osmdroid.tileprovider.modules

import app.listing.model.AttributeOption
import app.postlisting.attribute.AttributeOptionItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * One validation rule of a post-listing field, chained to the next: t checks a value and gives
 * whether it passed and the message to show when it did not.
 */
abstract class UseCaseRxKt {
    abstract fun g(): UseCaseRxKt?

    abstract fun t(o: Any?): Pair<Boolean, String>
}

/** The options as the form shows them. */
fun List<AttributeOptionItem>.toFormOptions(): ImmutableList<AttributeOption> =
    map { AttributeOption(it.id, it.title, it.selected) }.toImmutableList()
