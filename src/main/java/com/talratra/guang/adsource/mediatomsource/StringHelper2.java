/*
 * Forwards convert straight to StringHelper.convert and adds nothing of its own.
 */
package com.talratra.guang.adsource.mediatomsource;

public class StringHelper2 {

	public static String convert(String src) {
		return StringHelper.convert(src);
	}
}
