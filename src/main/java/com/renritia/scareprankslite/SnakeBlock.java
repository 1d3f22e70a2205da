/*
 * Holds one block's grid position and previous position, both starting at the constructor's
 * coordinates.
 */
package com.renritia.scareprankslite;

public class SnakeBlock {
	int x_loc;
	int y_loc;
	int prev_x;
	int prev_y;
	
	public SnakeBlock(int x, int y){
		this.x_loc= x;
		this.y_loc= y;
		this.prev_x= x;
		this.prev_y= y;
	}

}
