/*
 * Declares a serializable DomainObject with no fields or members.
 */
package com.lorvotro.domain.entity.zaldefen

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

class ZaldeFenNoticeObject : Serializable, DomainObject
