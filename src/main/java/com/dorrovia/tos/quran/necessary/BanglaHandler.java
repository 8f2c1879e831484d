/*
 * Both methods return their text argument unchanged, with no formatting applied.
 */
package com.dorrovia.tos.quran.necessary;

public class BanglaHandler {

	public static String formatToDisplay(String text) {

		return text;

	}

	public static String formatBangla(String arText) {
		return arText;
	}

}
