/*
 * One table column: its header name, a width, an optional renderer and the value class that the
 * model reports.
 */
package com.callelor.utils;

import javax.swing.table.TableCellRenderer;

public class ColumnDefinition {
	public String name;
	public int width;
	public TableCellRenderer renderer;
	public Class<?> type;

	public ColumnDefinition(String name, int width, TableCellRenderer renderer, Class<?> type) {
		this.name = name;
		this.width = width;
		this.renderer = renderer;
		this.type = type;
	}
}
