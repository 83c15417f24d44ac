/*
 * Table model whose column count, names and classes all come from columnsDef, which a subclass
 * fills in initColumns. registerTable puts the model on a JTable and installs each column's own
 * renderer.
 */
package com.callelor.utils;

import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Table model whose columns are described by columnsDef, filled by the subclass in initColumns().
 */
@SuppressWarnings("serial")
public abstract class ExtendedTableModel extends AbstractTableModel {
	protected Vector<ColumnDefinition> columnsDef = new Vector<ColumnDefinition>();
	protected DefaultTableCellRenderer defaultRendererAlignLeft = new DefaultTableCellRenderer();

	public ExtendedTableModel() {
		defaultRendererAlignLeft.setHorizontalAlignment(JLabel.LEFT);
		// initColumns runs inside this constructor, before a subclass's field initializers, so
		// subclass fields that it reads are still null or zero.
		initColumns();
	}

	protected abstract void initColumns();

	public Vector<ColumnDefinition> getColumnsDef() {
		return columnsDef;
	}

	@Override
	public int getColumnCount() {
		return columnsDef.size();
	}

	@Override
	public String getColumnName(int column) {
		return columnsDef.get(column).name;
	}

	@Override
	public Class<?> getColumnClass(int column) {
		return columnsDef.get(column).type;
	}

	// puts the model on the table, with each column's own renderer
	public void registerTable(JTable table, boolean sortable) {
		table.setModel(this);
		// With sorting on, view row indexes can differ from model row indexes.
		table.setAutoCreateRowSorter(sortable);
		// setModel rebuilds the columns in model order, so view column i is definition i here; a
		// null renderer leaves the table's default renderer in place.
		for (int i = 0; i < columnsDef.size(); i++) {
			if (columnsDef.get(i).renderer != null)
				table.getColumnModel().getColumn(i).setCellRenderer(columnsDef.get(i).renderer);
		}
	}
}
