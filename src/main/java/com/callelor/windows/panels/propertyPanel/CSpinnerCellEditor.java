/*
 * One JSpinner is reused for every edit: each edit loads the cell value into it, and stopping
 * first commits any text typed into it.
 */
package com.callelor.windows.panels.propertyPanel;

import java.awt.Component;
import java.text.ParseException;

import javax.swing.AbstractCellEditor;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;
import javax.swing.table.TableCellEditor;

/**
 * Spinner editor of a number property; the value keeps the class of the spinner's bounds.
 */
@SuppressWarnings("serial")
abstract class CSpinnerCellEditor extends AbstractCellEditor implements TableCellEditor {
	private JSpinner spinner;

	CSpinnerCellEditor(Number min, Number max, Number step) {
		// The initial value is min, because SpinnerNumberModel needs min <= value <= max; the
		// class of the bounds fixes the class of the values.
		spinner = new JSpinner(new SpinnerNumberModel(min, (Comparable<?>) min, (Comparable<?>) max, step));
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		// Loads the current cell value so the spinner starts from what the map holds.
		spinner.setValue(value);
		return spinner;
	}

	@Override
	public Object getCellEditorValue() {
		return spinner.getValue();
	}

	@Override
	public boolean stopCellEditing() {
		try {
			// Parses the typed text into the model; if the text does not parse, editing stays open
			// instead of saving the previous value.
			spinner.commitEdit();
		} catch (ParseException e) {
			return false;
		}
		return super.stopCellEditing();
	}
}
