package com.callelor.windows.panels.propertyPanel;

import com.callelor.utils.ComboBoxItem;

import java.util.HashMap;

import javax.swing.table.TableCellEditor;

/**
 * One parameter of a DPropertyTableItem; its value lives in the item's map under hashKey.
 * The table shows no description or category.
 */
public class CPropertyItem {
	private String hashKey;
	public String name;
	public Class<?> type;
	private HashMap<String, Object> map;
	public TableCellEditor cellEditor;

	public CPropertyItem(String hashKey, String name, String description, Class<?> type, String category,
			HashMap<String, Object> map, TableCellEditor cellEditor) {
		this.hashKey = hashKey;
		this.name = name;
		this.type = type;
		this.map = map;
		this.cellEditor = cellEditor;
	}

	public String getHashKey() {
		return hashKey;
	}

	public Object getValue() {
		return map.get(hashKey);
	}

	// a String, as getConfigLines wrote it, becomes the property's own type
	public void setValue(Object value) {
		// Only Strings are converted. Any other value is stored exactly as given.
		if (value instanceof String) {
			// Trimming lets config text with spaces, such as " 2", parse.
			String text = ((String) value).trim();
			if (type == Integer.class)
				value = Integer.valueOf(text);
			else if (type == Float.class)
				value = Float.valueOf(text);
			else if (type == ComboBoxItem.class) {
				// Non-numeric text throws here and leaves the map unchanged.
				int itemValue = Integer.parseInt(text);
				// A number matching no item stores null.
				value = null;
				// A ComboBoxItem property must use a CListComboBoxCellEditor, or this cast throws.
				for (ComboBoxItem item : ((CListComboBoxCellEditor) cellEditor).list) {
					// If values repeat, the last matching item wins.
					if (item.value == itemValue)
						value = item;
				}
			}
		}
		map.put(hashKey, value);
	}
}
