/*
 * Abstract Monte Carlo rule that computes over a list of orders. It is saved two ways, as a
 * MonteCarloRule XML element and as AppSettings.MonteCarlo lines, and both use the runtime simple
 * class name as the key.
 */
package com.callelor.eaa.logic.mc;

import com.callelor.eaa.logic.ExtendableParameterClass;
import com.callelor.strategy.Order;
import com.callelor.utils.ComboBoxItem;

import java.util.ArrayList;
import java.util.Map;

import org.jdom2.Element;

public abstract class MonteCarlo extends ExtendableParameterClass {

	public abstract void compute(ArrayList<Order> orders);
	
	public Element getXml() {
		// The class name appears twice, as the className attribute and as the fullname child.
		Element monteCarloEl = new Element("MonteCarloRule").setAttribute("className", getClassName());
		monteCarloEl.addContent(new Element("name").setText(getName()));
		monteCarloEl.addContent(new Element("fullname").setText(getClassName()));
		return monteCarloEl;
	}
	
	public String getConfigLines() {
		// A Use line comes first and property lines follow, e.g.
		// "AppSettings.MonteCarlo.CustomType.Shuffle.Use=true" before Shuffle's properties.
		String lines = "AppSettings.MonteCarlo.CustomType." + getClassName() + ".Use=" + Boolean.valueOf(use).toString() + "\n";
		String value = null;
		
		for (Map.Entry<String, Object> entry : map.entrySet())  {
			if (entry.getValue() instanceof ComboBoxItem) {
				// Store just a value
				ComboBoxItem item = (ComboBoxItem) entry.getValue();
				value = Integer.valueOf(item.value).toString();
			} else {
				value = entry.getValue().toString();
			}
			
			lines += "AppSettings.MonteCarlo.CustomType." + getClassName() + ".Property." + entry.getKey()
					+ ".Value=" + value + "\n";
		}
		
		return lines;
	}
	
}
