package com.lorvotro.mobile

import androidx.core.content.FileProvider

/**
 * A class that extends the FileProvider class.
 */
class GenericFileProvider : FileProvider()
