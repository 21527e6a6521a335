package suggestion

/** A picked suggested price, under the name the payment view model uses. */
typealias SuggestedPriceSelectItem = amount.AmountAction
