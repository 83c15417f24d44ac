/*
 * Spinner editor whose Float bounds make the edited values Float rather than Double.
 */
package com.callelor.windows.panels.propertyPanel;

@SuppressWarnings("serial")
public class CFloatSpinnerCellEditor extends CSpinnerCellEditor {

	public CFloatSpinnerCellEditor(float min, float max, float step) {
		super(Float.valueOf(min), Float.valueOf(max), Float.valueOf(step));
	}
}
