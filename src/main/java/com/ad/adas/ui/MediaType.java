/*
 * Distinguishes the two kinds of media handled here, video and picture.
 */
package com.ad.adas.ui;

enum MediaType {
	VIDEO, PICTURE;
	
	private MediaType(){
		
	}
}
