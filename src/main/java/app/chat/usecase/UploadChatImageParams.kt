/*
 * Holds the image to upload and the roomJid it is sent with.
 */
package app.chat.usecase

import com.lorvotro.domain.entity.chat.ChatImageObject

class UploadChatImageParams(val imageObject: ChatImageObject, val roomJid: String)
