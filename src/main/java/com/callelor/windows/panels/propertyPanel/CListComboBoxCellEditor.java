/*
 * Combo box editor built from an array copy of the list, so items added later do not appear in the
 * combo; the list is kept for value lookup.
 */
package com.callelor.windows.panels.propertyPanel;

import com.callelor.utils.ComboBoxItem;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

@SuppressWarnings("serial")
public class CListComboBoxCellEditor extends DefaultCellEditor {
	public CComboBoxItemList list;

	public CListComboBoxCellEditor(CComboBoxItemList list) {
		super(new JComboBox<ComboBoxItem>(list.toArray(new ComboBoxItem[0])));
		this.list = list;
	}
}
