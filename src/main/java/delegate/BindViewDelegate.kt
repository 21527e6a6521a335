package delegate

import binding.ViewBindingDelegate

/** The Epoxy items' findViewById property delegate, under the name the chat rows and SERP items import. */
typealias BindViewDelegate<V> = ViewBindingDelegate<V>
