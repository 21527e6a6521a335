/*
 * Action naming an attribute and its new, possibly null, value.
 */
package com.lorvotro.postlisting.presentation.post_ad

import app.postlisting.attribute.AttributeUpdate

data class UpdateAttribute(
  val attributeId: String,
  val value: AttributeUpdate?
) : PostAdAction
