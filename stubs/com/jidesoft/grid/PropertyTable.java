/*
 * Stand-in for JIDE Grids' PropertyTable (com.jidesoft.grid), a commercial library that no registry here serves.
 * It is a plain JTable: the property rows, values and editors are the project's own CPropertyTable.
 */
package com.jidesoft.grid;

import javax.swing.JTable;
import javax.swing.table.TableModel;

@SuppressWarnings("serial")
public class PropertyTable extends JTable {

	public PropertyTable(TableModel model) {
		super(model);
	}
}
