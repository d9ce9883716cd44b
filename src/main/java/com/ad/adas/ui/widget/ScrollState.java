/*
 * The three scroll phases of the horizontal list: idle, finger-driven scrolling and fling.
 */
package com.ad.adas.ui.widget;

/**
 * 滚动状态
 */
public enum ScrollState
{
	SCROLL_STATE_IDLE, SCROLL_STATE_TOUCH_SCROLL,SCROLL_STATE_FLING
}
