/*
 * Pairs a post-ad request object with a Long id, both reassignable.
 */
package com.lorvotro.domain.entity.postad

class EditAdParam(var postAdRequestObject: PostAdRequestObject,
                  var id: Long)
