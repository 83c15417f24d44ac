/*
 * Spinner editor whose Integer bounds make the edited values Integer rather than Long.
 */
package com.callelor.windows.panels.propertyPanel;

@SuppressWarnings("serial")
public class CIntegerSpinnerCellEditor extends CSpinnerCellEditor {

	public CIntegerSpinnerCellEditor(int min, int max, int step) {
		super(Integer.valueOf(min), Integer.valueOf(max), Integer.valueOf(step));
	}
}
