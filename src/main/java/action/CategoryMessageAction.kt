package action

/** A click on a category suggestion row: the built row item [app.filter.CategorySuggestionItem]. */
typealias CategoryMessageAction = app.filter.CategorySuggestionItem
