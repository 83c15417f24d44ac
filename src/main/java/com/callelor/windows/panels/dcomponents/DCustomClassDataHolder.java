package com.callelor.windows.panels.dcomponents;

import java.util.HashMap;

/**
 * Bazowa klasa danych do przechowywania parametrów klasy customowej
 *
 */
public class DCustomClassDataHolder {
	/**
	 * Filled by DParametersTableItem.getData. map holds parameter values by key.
	 */
	public String className;
	public HashMap<String, Object> map = new HashMap<String, Object>();
	public boolean use;
}
