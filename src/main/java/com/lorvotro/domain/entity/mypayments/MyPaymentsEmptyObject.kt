/*
 * Stateless marker row; as a plain class, its instances compare by identity.
 */
package com.lorvotro.domain.entity.mypayments

import com.lorvotro.domain.entity.DomainObject

class MyPaymentsEmptyObject : DomainObject
