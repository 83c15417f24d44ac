/*
 * Tests the parameter machinery shared by the WhatIf, MonteCarlo and EquityControl subclasses. It
 * covers typed defaults in map, editing through the property table, placeholder substitution in
 * the formatted name, XML, config lines and their parsing back into a registered type, and logging
 * to a named file. Small subclasses declare int, float and combo parameters to exercise each path.
 */
package com.callelor.eaa.logic;

import static org.junit.Assert.*;

import com.callelor.eaa.logic.equitycontrol.EquityControl;
import com.callelor.eaa.logic.equitycontrol.EquityControlTypes;
import com.callelor.eaa.logic.equitycontrol.Trade;
import com.callelor.eaa.logic.mc.MonteCarlo;
import com.callelor.eaa.logic.whatif.WhatIf;
import com.callelor.log.Log;
import com.callelor.strategy.Order;
import com.callelor.utils.ComboBoxItem;
import com.callelor.windows.panels.dcomponents.DCustomClassDataHolder;
import com.callelor.windows.panels.propertyPanel.CComboBoxItemList;
import com.jidesoft.grid.PropertyTable;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JSpinner;

import org.jdom2.Element;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExtendableTest {

	/**
	 * Values 0 and 2, with 2 at index 1; the edit and parse tests expect index 1 or value "2" to
	 * give SHORT.
	 */
	static CComboBoxItemList directions() {
		CComboBoxItemList list = new CComboBoxItemList();
		list.add(new ComboBoxItem(0, "all"));
		list.add(new ComboBoxItem(2, "SHORT"));
		return list;
	}

	/**
	 * Public so DParametersTablePanelTest reuses it; use stays false unless a test sets it.
	 */
	public static class TestWhatIf extends WhatIf {
		public TestWhatIf() {
			setName("Remove losers");
			setFormatedName("Remove #Dir# trades below #Min#");
			setNote("Removes the trades whose P/L is below Min");
			addFloatParameter("#Min#", "Min", 2.5F, -100, 100, 0.5F);
			addComboBoxParameter("#Dir#", "Direction", directions());
		}

		public void filter(ArrayList<Order> orders) {
			// The parameter is read for each order; Dir has no effect on filtering.
			orders.removeIf(o -> o.pl < getFloatParameterValue("#Min#"));
		}
	}

	static class TestMonteCarlo extends MonteCarlo {
		TestMonteCarlo() {
			setName("Skip trades");
			// An int parameter from 0 to 100 with a default of 10, which appears in the config
			// lines as Value=10.
			addIntParameter("Pct", "Probability", 10, 0, 100, 1);
		}

		public void compute(ArrayList<Order> orders) {
		}
	}

	static class TestEquityControl extends EquityControl {
		TestEquityControl() {
			setName("Stop trading");
			addIntParameter("Period", "Period", 20, 1, 500, 1);
			addFloatParameter("Level", "Level", 1.5F, 0, 10, 0.1F);
			addComboBoxParameter("Mode", "Mode", directions());
		}

		// the parameters as a subclass reads them
		public float[] computeBalanceControlLine(Trade[] trades) {
			// A combo parameter read as an int gives the item's value, not its index: "all" gives
			// 0 and SHORT gives 2.
			return new float[] { getIntParameterValue("Period"), getFloatParameterValue("Level"), getIntParameterValue("Mode") };
		}

		public void computeNewTradeSizes(Trade[] oldTrades, float[] newTrades) {
		}
	}

	/**
	 * A fresh folder for each test, removed afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void parametersKeepTheirTypesAndPropertyTableEditsThem() {
		TestEquityControl ec = new TestEquityControl();
		// The map holds boxed Integer and Float values and the ComboBoxItem itself for a combo
		// parameter.
		assertEquals(Integer.valueOf(20), ec.map.get("Period"));
		assertEquals(Float.valueOf(1.5F), ec.map.get("Level"));
		assertEquals("all", ec.map.get("Mode").toString());
		// A delta of 0 demands exact equality of every element.
		assertArrayEquals(new float[] { 20, 1.5F, 0 }, ec.computeBalanceControlLine(null), 0);
		assertEquals("Level", ec.findPropertyByKey("Level").getHashKey());
		assertNull(ec.findPropertyByKey("Missing"));

		PropertyTable table = ec.createPropertyTable();
		assertEquals(3, table.getRowCount());
		assertEquals("Period", table.getValueAt(0, 0));
		// The value cell returns the stored Integer, which is equal to the autoboxed 20.
		assertEquals(20, table.getValueAt(0, 1));

		// editCellAt installs row 0's spinner editor; stopCellEditing commits its value through
		// setValueAt into the map.
		table.editCellAt(0, 1);
		((JSpinner) table.getEditorComponent()).setValue(30);
		table.getCellEditor().stopCellEditing();
		table.editCellAt(1, 1);
		((JSpinner) table.getEditorComponent()).setValue(2.5F);
		table.getCellEditor().stopCellEditing();
		table.editCellAt(2, 1);
		((JComboBox<?>) table.getEditorComponent()).setSelectedIndex(1); // a choice ends the edit
		assertFalse(table.isEditing());
		assertEquals(Integer.valueOf(30), ec.map.get("Period"));
		assertEquals(Float.valueOf(2.5F), ec.map.get("Level"));
		// Choosing index 1 stored SHORT, so Mode now reads as 2.
		assertArrayEquals(new float[] { 30, 2.5F, 2 }, ec.computeBalanceControlLine(null), 0);
	}

	@Test
	public void whatIfParametersStandInNameXmlAndConfigLines() {
		TestWhatIf whatIf = new TestWhatIf();
		whatIf.use = true;
		// #Dir# becomes the chosen item's text, "all", and #Min# becomes 2.5.
		assertEquals("Remove all trades below 2.5", whatIf.getReplacedFormatedName());

		Element xml = whatIf.getXml();
		assertEquals("WhatIfScenario", xml.getName());
		// className holds the simple class name, without the package.
		assertEquals("TestWhatIf", xml.getAttributeValue("className"));
		assertEquals("Remove losers", xml.getChildText("name"));
		assertEquals("Remove all trades below 2.5", xml.getChildText("fullname"));

		String lines = whatIf.getConfigLines();
		// Keys are built from the kind, the simple class name and the parameter key; the Use line
		// comes first.
		assertTrue(lines.startsWith("AppSettings.WhatIfScenario.CustomType.TestWhatIf.Use=true\n"));
		assertTrue(lines.contains("AppSettings.WhatIfScenario.CustomType.TestWhatIf.Property.#Min#.Value=2.5\n"));
		// A combo parameter is written as its item's int value, 0, not as its text.
		assertTrue(lines.contains("AppSettings.WhatIfScenario.CustomType.TestWhatIf.Property.#Dir#.Value=0\n"));

		DCustomClassDataHolder data = whatIf.getData();
		assertEquals("TestWhatIf", data.className);
		// The data holder carries a map equal to the scenario's own.
		assertEquals(whatIf.map, data.map);
	}

	@Test
	public void monteCarloXmlAndConfigLines() {
		TestMonteCarlo mc = new TestMonteCarlo();
		Element xml = mc.getXml();
		assertEquals("MonteCarloRule", xml.getName());
		assertEquals("Skip trades", xml.getChildText("name"));
		// With no formatted name set, fullname falls back to the class name here.
		assertEquals("TestMonteCarlo", xml.getChildText("fullname"));
		// Defaults give exactly two lines: Use=false, then one line per parameter.
		assertEquals("AppSettings.MonteCarlo.CustomType.TestMonteCarlo.Use=false\n"
				+ "AppSettings.MonteCarlo.CustomType.TestMonteCarlo.Property.Pct.Value=10\n", mc.getConfigLines());
	}

	@Test
	public void equityControlConfigLinesParseBackIntoTheRegisteredType() {
		TestEquityControl saved = new TestEquityControl();
		// Typed values are stored as given; the String "2" is matched against the combo list's
		// values and becomes the SHORT item.
		saved.findPropertyByKey("Period").setValue(45);
		saved.findPropertyByKey("Level").setValue(0.7F);
		saved.findPropertyByKey("Mode").setValue("2");
		String lines = saved.getConfigLines();

		TestEquityControl registered = new TestEquityControl();
		// The registry is a process-wide singleton, so this registration stays for any later test
		// in the same run.
		EquityControlTypes.getInstance().types.add(registered);
		for (String line : lines.split("\n")) {
			// Splitting on "=" works because no key or value here contains one.
			String[] parts = line.split("=");
			// Every line, including Use, resolves to the registered instance and applies its value
			// to it.
			assertSame(registered, EquityControl.parseConfigLine(parts[0], parts[1]));
		}
		assertEquals(Integer.valueOf(45), registered.map.get("Period"));
		assertEquals(Float.valueOf(0.7F), registered.map.get("Level"));
		assertEquals("SHORT", registered.map.get("Mode").toString());
		// The expected text lists Mode's value first, then Period and Level, which is not the
		// order of declaration.
		assertEquals("Stop trading (2, 45, 0.7)", registered.toStringNameWithParams());

		// An unknown class, an unknown property and a Use line each give null; the next assertion
		// shows that Period was left unchanged.
		assertNull(EquityControl.parseConfigLine("AppSettings.EquityControl.CustomType.Unknown.Property.Period.Value", "3"));
		assertNull(EquityControl.parseConfigLine("AppSettings.EquityControl.CustomType.TestEquityControl.Property.Missing.Value", "3"));
		assertNull(EquityControl.parseConfigLine("AppSettings.EquityControl.CustomType.TestEquityControl.Use", "true"));
		assertEquals(Integer.valueOf(45), registered.map.get("Period"));
	}

	@Test
	public void logAppendsToTheNamedFile() throws Exception {
		// getDataPath creates the log subfolder under this temporary path.
		Log.dataPath = folder.getRoot().getPath();
		new TestWhatIf().logToFile("custom", "first");
		new TestEquityControl().logToFile("custom", "second");
		// Both writers append to the same custom.log, in call order, each line ending in CRLF.
		assertEquals("first\r\nsecond\r\n", new String(Files.readAllBytes(new File(folder.getRoot(), "log/custom.log").toPath())));
	}
}
