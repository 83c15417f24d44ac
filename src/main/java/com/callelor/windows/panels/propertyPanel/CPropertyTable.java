/*
 * Two-column property grid over a list of CPropertyItem. Column 0 shows the name, and column 1
 * shows the value read from the item and written through it, so edits land in the owning map. Only
 * column 1 is editable, and it uses each row's own editor rather than an editor chosen by class.
 */
package com.callelor.windows.panels.propertyPanel;

import com.jidesoft.grid.PropertyTable;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;

/**
 * Table of the properties: a row a property, its name and its value, edited with the property's own editor.
 */
@SuppressWarnings("serial")
public class CPropertyTable extends PropertyTable {
	private ArrayList<CPropertyItem> propertyList;

	/**
	 * Private: instances are made through create.
	 */
	private CPropertyTable(final ArrayList<CPropertyItem> propertyList) {
		super(new AbstractTableModel() {
			@Override
			public int getRowCount() {
				return propertyList.size();
			}

			@Override
			public int getColumnCount() {
				return 2;
			}

			@Override
			public Object getValueAt(int rowIndex, int columnIndex) {
				CPropertyItem property = propertyList.get(rowIndex);
				return columnIndex == 0 ? property.name : property.getValue();
			}

			@Override
			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return columnIndex == 1;
			}

			@Override
			public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
				// setValue turns a String into the property's type before storing it, then the
				// changed cell is repainted.
				propertyList.get(rowIndex).setValue(aValue);
				fireTableCellUpdated(rowIndex, columnIndex);
			}
		});
		this.propertyList = propertyList;
		// JTable stops the edit when focus leaves the table, so a value still being typed is
		// committed before okPressed reads it.
		putClientProperty("terminateEditOnFocusLost", Boolean.TRUE); // OK takes the value being edited
	}

	public static PropertyTable create(ArrayList<CPropertyItem> propertyList) {
		return new CPropertyTable(propertyList);
	}

	@Override
	public TableCellEditor getCellEditor(int row, int column) {
		// Column 0 is never edited, so only the value column needs the per-row editor.
		if (column == 1)
			return propertyList.get(row).cellEditor;
		return super.getCellEditor(row, column);
	}
}
