package app.attributes

import com.lorvotro.postlisting.data.model.ValidationData
import app.config.AttributeOptionData
import app.listing.model.AttributeDetails
import app.listing.model.AttributeOption

data class AttributeDetailsData(
        val id: Long,
        val title: String,
        val isRequired: Boolean,
        val attributeType: Int,
        val localyticsKey: String,
        val queryKey: String?,
        val isSeparated: Boolean,
        val analyticsKeyValue: String? = null,
        val groupName: String?,
        val componentType: Int,
        val options: List<AttributeOptionData>?,
        val visibility: Boolean = true,
        val isLast: Boolean,
        val maxLine: Int? = null,
        val attributeRealValue: Boolean? = false,
        val formGroupId: Long,
        val formGroupOrder: Int,
        val validations: List<ValidationData>,
        val placeHolder: String,
        val style: String
) {
    /**
     * The first seven arguments are passed by position, so their order must match the
     * AttributeDetails constructor. analyticsKeyValue, visibility, maxLine and attributeRealValue
     * are not passed on. A null options list stays null, and validations are mapped with
     * mapToDomain into a fresh ArrayList.
     */
    fun toDomain(): AttributeDetails {
        return AttributeDetails(
            id,
            title,
            isRequired,
            attributeType,
            localyticsKey,
            queryKey,
            isSeparated,
            groupName = groupName,
            componentType = componentType,
            options = options?.map {
                // isSelected == true turns a null flag into false, so only an explicit true marks
                // the option as selected.
                AttributeOption(
                    id = it.id,
                    title = it.title,
                    isSelected = it.isSelected == true
                )
            },
            isLast = isLast,
            formGroupId = formGroupId,
            formGroupOrder = formGroupOrder,
            validations = ArrayList(validations.map { it.mapToDomain() }),
            placeHolder = placeHolder,
            style = style
        )
    }

    companion object{
        /**
         * Every field except options is carried over unchanged by copy. Because this extension is
         * declared in the companion, code outside the class must import it from
         * AttributeDetailsData.Companion.
         */
        fun AttributeDetailsData.withOptions(options: List<AttributeOptionData>?): AttributeDetailsData{
            return this.copy(
                options = options
            )
        }
    }
}
