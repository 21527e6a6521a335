package mapper

import app.attributes.AttributeDetailsData
import app.crypto.CryptoUtils
import com.lorvotro.core.common.data.db.entity.AttributeEntity

/**
 * Options are left null: callers load them separately by attribute id.
 */
fun AttributeEntity.toAttributeObject(): AttributeDetailsData =
    AttributeDetailsData(
        id = id,
        title = title,
        isRequired = isRequired,
        attributeType = attributeType,
        localyticsKey = localyticsKey,
        queryKey = queryKey,
        isSeparated = isSeparated,
        groupName = groupName,
        componentType = componentType,
        options = null,
        isLast = isLast,
        formGroupId = formGroupId,
        formGroupOrder = formGroupOrder,
        validations = CryptoUtils.parseValidations(validations),
        placeHolder = placeHolder,
        style = style
    )
