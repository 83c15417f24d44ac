package com.callelor.eaa.logic.equitycontrol;

import java.util.ArrayList;

/**
 * Registry of the Equity Control types; the caller adds its own to types.
 */
public class EquityControlTypes {
	private static EquityControlTypes instance = null;

	public ArrayList<EquityControl> types = new ArrayList<EquityControl>();

	public static EquityControlTypes getInstance() {
		if (instance == null)
			instance = new EquityControlTypes();
		return instance;
	}

	/**
	 * Gives the first registered type with that class name, or null. Later duplicates are never
	 * found.
	 */
	public EquityControl findEquityControlByClassName(String className) {
		for (EquityControl ec : types) {
			if (ec.getClassName().equals(className))
				return ec;
		}
		return null;
	}
}
