/*
 * Marker interface that declares no methods or constants.
 */
package com.ad.adas.ui.widget;

public interface ViewStateMarker
{
}
