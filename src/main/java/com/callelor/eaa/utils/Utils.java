package com.callelor.eaa.utils;

public class Utils {

	// text before its last dot
	public static String stripExtension(String text) {
		// Without a dot the text comes back unchanged; "a.b.c" gives "a.b".
		int dot = text.lastIndexOf('.');
		return dot == -1 ? text : text.substring(0, dot);
	}
}
