/*
 * The two states of BNaviMapActivity's main button.
 */
package com.ad.adas.navigator;

enum Mode
{
	LOCATION,
	NAVIGATOR
}
