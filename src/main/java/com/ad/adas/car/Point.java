/*
 * Mutable row and column pair; the two-argument constructor takes the column first.
 */
package com.ad.adas.car;

public final class Point {
	public int row;
	public int col;

	public Point() {

	}

	public Point(int col, int row) {
		this.col = col;
		this.row = row;
	}
}
