// Stand-in for the Myket billing library's inventory (no registry serves the library): the purchases the store holds.
package billing

import models.Purchase

class Inventory(val allPurchases: List<Purchase>)
