/*
 * Turns a list of domain validations into one linked validator chain. Each entry is mapped by its
 * type to a validator built from its message, its value where it has one, and the chain built so
 * far.
 */
package app.postlisting.attribute

import app.listing.model.DomainValidation
import app.listing.model.MaxValidation
import app.listing.model.MinValidation
import app.listing.model.RegexValidation
import app.listing.model.RequiredValidation
import org.osmdroid.tileprovider.modules.UseCaseRxKt

abstract class ValidationMapper {

    companion object {

        // Each validator wraps the one built before it as its next link.
        fun buildValidationChain(domainValidations: ArrayList<DomainValidation>): UseCaseRxKt? {
            // Starts as null, so the first entry's validator has no next link, and an empty list
            // returns null.
            var mapped: UseCaseRxKt? = null
            domainValidations.forEach { domainItem ->
                mapped = when (domainItem) {
                    is RequiredValidation -> {
                        Required(domainItem.message, mapped)
                    }

                    is MaxValidation -> Max(domainItem.message, domainItem.value, mapped)

                    is MinValidation -> Min(domainItem.message, domainItem.value, mapped)

                    is RegexValidation -> Regex(domainItem.message, domainItem.value, mapped)
                }
            }
            // The returned head is built from the last list entry, so for Required then Max it is
            // the Max validator, whose next link is the Required one.
            return mapped
        }
    }
}
