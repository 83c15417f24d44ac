/*
 * Loads the Order elements under the root of the XML file named by the first argument, then shows
 * a dialog with a task button and a table of What-If scenarios. On OK, each scenario ticked in the
 * table prints its config lines and pretty-printed XML, filters a fresh copy of the loaded orders,
 * and prints the orders that remain. okPressed filters only copies, so every scenario starts from
 * the full list. Pressing the task button refreshes the table.
 */
package com.callelor.example;

import com.callelor.eaa.logic.whatif.WhatIf;
import com.callelor.strategy.Order;
import com.callelor.strategy.OrderConst;
import com.callelor.utils.ComboBoxItem;
import com.callelor.windows.common.JCommonDialog;
import com.callelor.windows.common.JCommonPanel;
import com.callelor.windows.common.JTBorderFactory;
import com.callelor.windows.common.sideToolbar.TaskButonIface;
import com.callelor.windows.common.sideToolbar.TaskButton;
import com.callelor.windows.panels.dcomponents.DParametersTablePanel;
import com.callelor.windows.panels.propertyPanel.CComboBoxItemList;

import java.awt.BorderLayout;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JFrame;

import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

/**
 * Example: reads the orders of an XML file, lets the user pick What-If scenarios and prints their result on OK.
 * Usage: OrdersExample orders.xml
 */
@SuppressWarnings("serial")
public class OrdersExample extends JCommonPanel implements TaskButonIface {

	// What-If scenario: removes the trades of one direction whose P/L is below a minimum
	public static class ExcludeLosers extends WhatIf {
		/**
		 * Registers MinPL as a float from -10000 to 10000 in steps of 10, with a default of 0, and
		 * Direction as a combo box; setting use makes the scenario's config lines report Use=true.
		 */
		public ExcludeLosers() {
			setName("Exclude losers");
			setFormatedName("Exclude #Direction# trades with P/L below #MinPL#");
			setNote("Removes the trades of the chosen direction whose P/L is below MinPL.");
			// The #-marked keys are the placeholders in the formatted name, so the name shows the
			// current parameter values.
			addFloatParameter("#MinPL#", "MinPL", 0, -10000, 10000, 10);
			CComboBoxItemList directions = new CComboBoxItemList();
			// Value 0 is the choice that filter treats as matching every direction.
			directions.add(new ComboBoxItem(0, "all"));
			directions.add(new ComboBoxItem(OrderConst.ORDER_BUY, "LONG"));
			directions.add(new ComboBoxItem(OrderConst.ORDER_SELL, "SHORT"));
			addComboBoxParameter("#Direction#", "Direction", directions);
			use = true;
		}

		/**
		 * Both parameters are read once, before any order is tested.
		 */
		public void filter(ArrayList<Order> orders) {
			int direction = getIntParameterValue("#Direction#");
			float minPL = getFloatParameterValue("#MinPL#");
			// An order is removed when its direction matches (or Direction is 0) and its pl is
			// strictly below MinPL. With SHORT and a MinPL of 0, a short at -5 is removed, a long
			// at -5 stays, and a short at exactly 0 stays.
			orders.removeIf(o -> (direction == 0 || o.type == direction) && o.pl < minPL);
		}
	}

	/**
	 * Kept as loaded; okPressed copies it for each scenario.
	 */
	private ArrayList<Order> orders;
	private DParametersTablePanel<WhatIf> scenariosPanel;

	public OrdersExample(ArrayList<Order> orders, ArrayList<WhatIf> scenarios) {
		this.orders = orders;
		setLayout(new BorderLayout(5, 5));
		add(new TaskButton("What-If", null, "What-If scenarios", "whatIf", this), BorderLayout.WEST);
		scenariosPanel = new DParametersTablePanel<WhatIf>(scenarios, true);
		scenariosPanel.setBorder(JTBorderFactory.createTitleBorder("What-If scenarios"));
		add(scenariosPanel, BorderLayout.CENTER);
	}

	public void okPressed() {
		XMLOutputter outputter = new XMLOutputter(Format.getPrettyFormat());
		for (WhatIf whatIf : scenariosPanel.getSeletectedItems()) {
			System.out.print(whatIf.getConfigLines());
			System.out.println(outputter.outputString(whatIf.getXml()));
			// Copying each order through the copy constructor keeps one scenario's removals out of
			// the next scenario's input.
			ArrayList<Order> remaining = new ArrayList<Order>();
			for (Order order : orders)
				remaining.add(new Order(order));
			whatIf.filter(remaining);
			for (Order order : remaining)
				System.out.println(order);
		}
		// Hides the dialog instead of disposing it; main disposes it after setVisible returns.
		getDialog().setVisible(false);
	}

	public void clicked(String name) {
		// Refreshes the table whatever the button name is.
		scenariosPanel.refresh();
	}

	/**
	 * The remaining TaskButonIface callbacks do nothing here, because this panel reacts only to
	 * clicked.
	 */
	public void selectTaskButton(String name, TaskButton taskButton) {
	}

	public void enableTaskButton(String name, TaskButton taskButton) {
	}

	public void disableAllTaskButtonsWithout(String name) {
	}

	public void clickedAction(String name) {
	}

	/**
	 * args[0] must be the path to the orders file; each order is parsed as format "2.0".
	 */
	public static void main(String[] args) throws Exception {
		ArrayList<Order> orders = new ArrayList<Order>();
		// Only direct children of the root named Order are read; other elements are ignored.
		for (Element element : new SAXBuilder().build(new File(args[0])).getRootElement().getChildren("Order"))
			orders.add(new Order(element, "2.0"));

		ArrayList<WhatIf> scenarios = new ArrayList<WhatIf>();
		scenarios.add(new ExcludeLosers());
		JCommonDialog dialog = new JCommonDialog(new OrdersExample(orders, scenarios), (JFrame) null, true, "What-If scenarios", 720, 300);
		dialog.setVisible(true);
		dialog.dispose();
	}
}
