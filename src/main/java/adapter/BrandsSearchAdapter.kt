package adapter

import com.lorvotro.domain.entity.DomainObject

/**
 * The brand/model search screen as its brands list sees it: the graph hands the parent fragment
 * to BrandsFragment under this type (FragmentInjector4).
 */
interface BrandsSearchAdapter {
    /** The brand list loaded for the chosen category. */
    fun submitFilterItems(items: List<DomainObject>)

    /** A click on one brand row. */
    fun submitItems(item: DomainObject)
}
