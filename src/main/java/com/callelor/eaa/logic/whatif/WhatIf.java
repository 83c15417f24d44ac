/*
 * Abstract what-if scenario that filters a list of orders. It is saved as a WhatIfScenario XML
 * element and as AppSettings.WhatIfScenario settings lines, both keyed by the runtime simple class
 * name.
 */
package com.callelor.eaa.logic.whatif;

import com.callelor.eaa.logic.ExtendableParameterClass;
import com.callelor.strategy.Order;
import com.callelor.utils.ComboBoxItem;

import java.util.ArrayList;
import java.util.Map;

import org.jdom2.Element;

public abstract class WhatIf extends ExtendableParameterClass {

	public abstract void filter(ArrayList<Order> orders);
	
	public Element getXml() {
		Element whatIfEl = new Element("WhatIfScenario").setAttribute("className", getClassName());
		whatIfEl.addContent(new Element("name").setText(getName()));
		// Unlike the Monte Carlo rule, fullname takes the inherited formatted name rather than the
		// class name.
		whatIfEl.addContent(new Element("fullname").setText(getReplacedFormatedName()));
		return whatIfEl;
	}
	
	public String getConfigLines() {
		String lines = "AppSettings.WhatIfScenario.CustomType." + getClassName() + ".Use=" + Boolean.valueOf(use).toString() + "\n";
		String value = null;
		
		for (Map.Entry<String, Object> entry : map.entrySet())  {
			// ComboBoxItem values are written as their integer value; any other value is written
			// via its toString.
			if (entry.getValue() instanceof ComboBoxItem) {
				// Store just a value
				ComboBoxItem item = (ComboBoxItem) entry.getValue();
				value = Integer.valueOf(item.value).toString();
			} else {
				value = entry.getValue().toString();
			}
			
			lines += "AppSettings.WhatIfScenario.CustomType." + getClassName() + ".Property." + entry.getKey()
					+ ".Value=" + value + "\n";
		}
		
		return lines;
	}
	
	
}
