/*
 * Tests DParametersTablePanel: one row per item showing a use checkbox and the formatted name, the
 * selected row's note and name shown as labels, property edits updating that row's name, and
 * ticking a checkbox putting the item in getSeletectedItems.
 */
package com.callelor.windows.panels.dcomponents;

import static org.junit.Assert.*;

import com.callelor.eaa.logic.ExtendableTest.TestWhatIf;
import com.callelor.eaa.logic.whatif.WhatIf;
import com.callelor.windows.panels.propertyPanel.CPropertyTable;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.Test;

public class DParametersTablePanelTest {

	/**
	 * Depth-first recursive search that collects matches in component order; CommonTest reuses it.
	 */
	public static <C extends Component> ArrayList<C> find(Container parent, Class<C> type, ArrayList<C> found) {
		for (Component c : parent.getComponents()) {
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof Container)
				find((Container) c, type, found);
		}
		return found;
	}

	@Test
	public void rowsShowTheItemsAndTheSelectedOnesPropertiesAndNote() {
		TestWhatIf first = new TestWhatIf();
		TestWhatIf second = new TestWhatIf();
		second.setName("Second");
		second.setNote("Second note");
		ArrayList<WhatIf> items = new ArrayList<WhatIf>(Arrays.asList(first, second));
		DParametersTablePanel<WhatIf> panel = new DParametersTablePanel<WhatIf>(items, true);

		JTable table = find(panel, JTable.class, new ArrayList<JTable>()).get(0);
		assertEquals(2, table.getRowCount());
		// The checkbox starts false because TestWhatIf leaves use unset.
		assertEquals(false, table.getValueAt(0, 0));
		assertEquals("Remove all trades below 2.5", table.getValueAt(0, 1));

		table.setRowSelectionInterval(1, 1);
		ArrayList<String> labels = new ArrayList<String>();
		for (JLabel label : find(panel, JLabel.class, new ArrayList<JLabel>()))
			labels.add(label.getText());
		// Label texts come in component order: the note, then the name.
		assertEquals(Arrays.asList("Second note", "Second"), labels);

		CPropertyTable properties = find(panel, CPropertyTable.class, new ArrayList<CPropertyTable>()).get(0);
		// Row 0 of the properties is Min of the selected second item; the new value shows up in
		// that item's name cell.
		properties.setValueAt(7.5F, 0, 1);
		assertEquals("Remove all trades below 7.5", table.getValueAt(1, 1));

		table.setValueAt(true, 1, 0);
		// Only ticked items count, not the selected row.
		assertEquals(Arrays.asList(second), panel.getSeletectedItems());
		assertEquals(items, panel.getItems());
	}
}
