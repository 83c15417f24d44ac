/*
 * Pairs an int value with display text; combo boxes show the text.
 */
package com.callelor.utils;

public class ComboBoxItem {
	public int value;
	public String text;

	public ComboBoxItem(int value, String text) {
		this.value = value;
		this.text = text;
	}

	public String toString() {
		return text;
	}
}
