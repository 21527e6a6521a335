/*
 * Mutable title and link pair, both nullable and defaulting to null.
 */
package com.lorvotro.data.entity.model.remote.staticdata

data class Button(var title: String? = null,
                  var link: String? = null)
