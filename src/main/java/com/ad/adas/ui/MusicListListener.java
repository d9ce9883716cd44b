/*
 * Empty interface; MusicListLayout holds an instance of it as its touch callback.
 */
package com.ad.adas.ui;

public interface MusicListListener {

}
