/*
 * Maps a form group read from JSON with capitalised keys, whose numbers arrive as strings, to a
 * database entity.
 */
package app.config

import com.google.gson.annotations.SerializedName
import com.lorvotro.core.common.data.db.entity.FormGroupEntity

data class FormGroup(
  @SerializedName("ID")
  val id: String,

  @SerializedName("Name")
  val name: String,

  @SerializedName("Description")
  val description: String,

  @SerializedName("SortOrder")
  val sortOrder: String
) {

  /**
   * Parses id with toLong and sortOrder with toInt, so "7" becomes 7. A non-numeric string throws
   * NumberFormatException.
   */
  fun toFormGroupEntity(): FormGroupEntity {
    return FormGroupEntity(
      id.toLong(), name, description, sortOrder.toInt()
    )
  }
}
