package com.lorvotro.presentation.common.util

import java.io.File

/** File checks for the post-ad images. */
class FileUtils {
    fun fileExists(path: String): Boolean = File(path).exists()
}
