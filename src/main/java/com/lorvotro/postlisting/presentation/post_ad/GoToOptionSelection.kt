/*
 * A PostAdAction that carries one AttributeViewItem; as a data class, actions with equal
 * attributes compare equal.
 */
package com.lorvotro.postlisting.presentation.post_ad

import attributes.AttributeViewItem

data class GoToOptionSelection(val attribute: AttributeViewItem) : PostAdAction
