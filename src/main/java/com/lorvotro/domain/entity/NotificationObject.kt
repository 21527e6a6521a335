/*
 * Every property is mutable and defaults to null, so NotificationObject() can be built empty and
 * filled in field by field.
 */
package com.lorvotro.domain.entity

data class NotificationObject(var uid: String? = null,
                              //   for detect type of notification:
                              var type: Int? = null,
                              var title: String? = null,
                              var description: String? = null,
                              var buttons: List<ButtonObject>? = null,
                              var temporary: Boolean? = null,
                              var dismissible: Boolean? = null)
