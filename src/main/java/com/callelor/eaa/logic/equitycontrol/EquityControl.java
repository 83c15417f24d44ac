/*
 * Abstract equity-control strategy whose subclasses derive a balance control line from trades and
 * write new trade sizes into a passed array. Its properties are written as
 * "AppSettings.EquityControl.CustomType.<class>.Property.<key>.Value=" lines by getConfigLines,
 * and parseConfigLine reads one such line back onto the instance found for that class name.
 */
package com.callelor.eaa.logic.equitycontrol;

import com.callelor.eaa.logic.ExtendablePropertyClass;
import com.callelor.eaa.utils.Utils;
import com.callelor.utils.ComboBoxItem;
import com.callelor.windows.panels.propertyPanel.CPropertyItem;

import java.util.Map;

public abstract class EquityControl extends ExtendablePropertyClass {
	public final static float VALUE_UNDEFINED = -1000000000;
	
	public abstract float[] computeBalanceControlLine(Trade[] trades);
	public abstract void computeNewTradeSizes(Trade[] oldTrades, float[] newTrades);
	
	public boolean isPredeffined() {
		return predefinedClass;
	}
	
	public String getConfigLines() {
		String lines = "";
		String value = null;
		
		for (Map.Entry<String, Object> entry : map.entrySet())  {
			// ComboBoxItem values are saved as their integer value only, so key "Mode" holding an
			// item with value 2 in class FixedRisk gives "...FixedRisk.Property.Mode.Value=2".
			if (entry.getValue() instanceof ComboBoxItem) {
				// Store just a value
				ComboBoxItem item = (ComboBoxItem) entry.getValue();
				value = Integer.valueOf(item.value).toString();
			} else {
				value = entry.getValue().toString();
			}
			
			lines += "AppSettings.EquityControl.CustomType." + getClassName() + ".Property." + entry.getKey()
					+ ".Value=" + value + "\n";
		}
		
		return lines;
	}
	
	public static EquityControl parseConfigLine(String lValue, String rValue) {
		lValue = lValue.replaceAll("AppSettings.EquityControl.CustomType.", "");
		String className = null;
		String propertyKey = null;
		
		if (lValue.contains(".Property.")) {
			lValue = Utils.stripExtension(lValue);
			
			String[] data = lValue.split(".Property.");
			if (data.length == 2) {
				className = data[0].trim();
				propertyKey = data[1].trim();
			}
			
			// If the key did not split into exactly two parts, className is still null at this
			// lookup.
			EquityControl ec = EquityControlTypes.getInstance().findEquityControlByClassName(className);
			if (ec == null)
				return null;
			
			CPropertyItem property = ec.findPropertyByKey(propertyKey);
			if (property == null)
				return null;
			
			// The raw right-hand string is set on the found instance, and that same instance is
			// returned.
			property.setValue(rValue);
			
			return ec;
		}
		
		return null;
	}
	
}
