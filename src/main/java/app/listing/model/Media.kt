/*
 * Describes one media attachment by a nullable key, a file name, an optional path and a url;
 * unless given, its type is IMAGE, it is not primary and its path is null.
 */
package app.listing.model

import com.lorvotro.postlisting.domain.entity.MediaType
import com.lorvotro.domain.entity.FileName
import com.lorvotro.domain.entity.FilePath

data class Media(val key: String?,
                 val isPrimary:Boolean=false,
                 val type: MediaType = MediaType.IMAGE,
                 val fileName: FileName,
                 val filePath: FilePath? =null,
                 val url:String="")
