/*
 * Static helpers that classify strings as numbers by regular expression, null-check boxed numbers
 * and search Integer lists. Every string test goes through isMatch, and isWholeNumber and
 * isRealNumber combine the narrower tests.
 */
package com.garvoza.zbx.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumericUtil {

	/**
	 * Two nulls count as equal and one null as unequal; otherwise values are compared, not
	 * references.
	 */
	public static boolean equals(Integer a, Integer b) {
		if (a == null && b == null) {
			return true;
		} else if (a == null) {
			return false;
		} else {
			return a.equals(b);
		}
	}

	/**
	 * check if it is Decimal number
	 */
	public static boolean isDecimal(String str) {
		// Digits before the point are optional but at least one must follow it, so "-3.14" and
		// ".5" match while "3." and "7" do not.
		String reg = "[-+]{0,1}\\d+\\.[0-9][0-9]*|[-+]{0,1}\\d*\\.[0-9][0-9]*";
		return isMatch(reg, str);
	}

	/**
	 * if the string match the pattern in reg
	 */
	private static boolean isMatch(String reg, String str) {
		// Null or blank input is false; matches() needs the whole string to fit, so "12a" fails.
		if (str == null || str.trim().equals("")) {
			return false;
		}
		Pattern pattern = Pattern.compile(reg);
		Matcher matcher = pattern.matcher(str);
		return matcher.matches();
	}

	public static boolean isNegativeDecimal(String str) {
		String reg = "^-[0]\\.[1-9]*|^-[1-9]\\d*\\.\\d*";
		return isMatch(reg, str);
	}

	public static boolean isNegativeInteger(String str) {
		String reg = "^-[1-9]\\d*";
		return isMatch(reg, str);
	}

	/**
	 * True only for strictly positive values, so -1 fails both this and isNullOr0.
	 */
	public static boolean isNotNullOr0(Byte a) {
		return a != null && a.byteValue() > 0;
	}

	public static boolean isNotNullOr0(Double a) {
		return a != null && a.doubleValue() > 0.0;
	}

	public static boolean isNotNullOr0(Integer a) {
		return a != null && a.intValue() > 0;
	}

	public static boolean isNotNullOr0(Long a) {
		return a != null && a.longValue() > 0L;
	}

	public static boolean isNullOr0(Byte a) {
		return a == null || a.byteValue() == 0;
	}

	public static boolean isNullOr0(Double a) {
		return a == null || a.doubleValue() == 0.0;
	}

	public static boolean isNullOr0(Integer a) {
		return a == null || a.intValue() == 0;
	}

	public static boolean isNullOr0(Long a) {
		return a == null || a.longValue() == 0L;
	}

	public static boolean isPositiveDecimal(String str) {
		String reg = "\\+{0,1}[0]\\.[1-9]*|\\+{0,1}[1-9]\\d*\\.\\d*";
		return isMatch(reg, str);
	}

	public static boolean isPositiveInteger(String str) {
		String reg = "^\\+{0,1}[1-9]\\d*";
		return isMatch(reg, str);
	}

	public static boolean isRealNumber(String str) {
		return isWholeNumber(str) || isDecimal(str);
	}

	/**
	 * Zero may carry a sign; other integers need no leading zero, so "007" fails.
	 */
	public static boolean isWholeNumber(String str) {
		String reg = "[+-]{0,1}0";
		return isMatch(reg, str) || isPositiveInteger(str)
				|| isNegativeInteger(str);
	}

	/**
	 * Removes only the first equal value; a null element throws NullPointerException.
	 */
	public static void removeIntFromList(List<Integer> list, int ele) {
		Iterator<Integer> it = list.iterator();
		while (it.hasNext()) {
			Integer i = it.next();
			if (i.equals(ele)) {
				it.remove();
				break;
			}
		}
	}

	public static boolean existIntInList(List<Integer> list, int origin) {
		for (Integer one : list) {
			if (one.equals(origin)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns a new list, empty for null, else holding the one value.
	 */
	public static List<Integer> intToArray(Integer integer) {
		List<Integer> ids = null;
		if (integer == null) {
			ids = new ArrayList<Integer>();
		} else {
			ids = new ArrayList<Integer>();
			ids.add(integer);
		}
		return ids;
	}

	public void isDecimal(int i) {
	}
}
