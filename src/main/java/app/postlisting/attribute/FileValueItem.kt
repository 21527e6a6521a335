package app.postlisting.attribute

import app.listing.model.AttributeValue
import app.listing.model.FileValue

/**
 * [AttributeUpdate] holding the image attachments of a file attribute.
 * Shows the primary attachment's path and converts the whole list to a
 * [FileValue].
 */
data class FileValueItem(val attachments: List<ImageUploadItem>) : AttributeUpdate() {
	/**
	 * Empty when the list is empty or no attachment is primary.
	 */
	override val displayText: String
		get() = attachments.firstOrNull { it.isPrimary }?.filePath?.path.orEmpty()

	override fun toValue(): AttributeValue {
		return FileValue(
			attachments.map {
				// Every attachment becomes an image entry keyed by its key, keeping its primary
				// flag.
				app.listing.model.Media(
					key = it.key,
					isPrimary = it.isPrimary,
					type = com.lorvotro.postlisting.domain.entity.MediaType.IMAGE,
					fileName = it.fileName,
					filePath = it.filePath,
					url = it.remoteUrl,
				)
			},
		)
	}
}
