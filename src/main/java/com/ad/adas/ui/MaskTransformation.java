/*
 * Hides key field characters through the password transformation it extends, adding no behaviour
 * of its own.
 */
package com.ad.adas.ui;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;

/**
 * Masks the characters of a key field.
 */
final class MaskTransformation extends PasswordTransformationMethod {
	MaskTransformation(Context context, byte marker) {
	}
}
