/*
 * Plain record of one trade: open time, pl, balance at opening and size; the copy constructor
 * copies all four fields into a new object.
 */
package com.callelor.eaa.logic.equitycontrol;

public class Trade {
	private int openTime;
	public float pl;
	public float balanceOnOpen;
	public float size;
	
	public Trade() {
		
	}
	
	public Trade(int openTime, float pl, float balanceAtOpen, float size) {
		this.openTime = openTime;
		this.pl = pl;
		this.balanceOnOpen = balanceAtOpen;
		this.size = size;
	}
	
	public Trade(Trade item) {
		this.openTime = item.openTime;
		this.pl = item.pl;
		this.balanceOnOpen = item.balanceOnOpen;
		this.size = item.size;
	}
}
