/*
 * Extends FileProvider without changes, giving the app its own provider class.
 */
package com.lorvotro.mobile.feature.intent_image_picker;

import android.support.v4.content.FileProvider;

public class ShyepoorFileProvider extends FileProvider {
}
