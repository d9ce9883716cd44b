/*
 * A PopupWindow subclass that adds no behaviour of its own.
 */
package com.ad.adas.ui.widget;

import android.widget.PopupWindow;

public final class SimplePopupWindow extends PopupWindow
{
}
