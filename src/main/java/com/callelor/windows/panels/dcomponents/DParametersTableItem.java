/*
 * Table row item that adds a display name, a usage note, a class name and a use flag to the
 * parameter map and property list it inherits. getReplacedFormatedName builds the row's visible
 * text from the current map values, and getData copies the item's state into a
 * DCustomClassDataHolder.
 */
package com.callelor.windows.panels.dcomponents;

import java.util.Iterator;
import java.util.Map;

public abstract class DParametersTableItem extends DPropertyTableItem{
	public String name = null; 					// nazwa pola wlasciwa
	public String formatedName = null; 		// nazwa pola do wyswietlenia razem z wypelnieniami parametrow (chodzi o zastapienie znaczków $par w stringu wartością)
	public String note = null;					// informacja o sposobie uzycia
	public String className = null; 			// klasa dla klasy customowej
	public boolean use = false;					// czy uzyte
	public String fullname = null;

	public String getName() {
		return name;
	}

	public String getFormatedName() {
		return formatedName;
	}

	public String getNote() {
		return note;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public void setFormatedName(String formatedName) {
		this.formatedName = formatedName;
	}

	public void setNote(String note) {
		this.note = note;
	}

	/**
	 * Replaces each map key literally with its value's toString, in HashMap iteration order. For
	 * example, "Width $w" with map {"$w"=5} gives "Width 5". formatedName and every map value must
	 * be non-null.
	 */
	public String getReplacedFormatedName(){
		String replacedName = formatedName;
	    Iterator<Map.Entry<String,Object>> iter = map.entrySet().iterator();
	    while (iter.hasNext()) {
	        Map.Entry<String,Object> entry = iter.next();
	        replacedName = replacedName.replace(entry.getKey(),entry.getValue().toString());
	    }
		return replacedName;
	}


	/**
	 * The holder gets its own new map, but the value objects in it are the same ones this item
	 * holds.
	 */
	public DCustomClassDataHolder getData(){
		DCustomClassDataHolder dataHolder = new DCustomClassDataHolder();
		dataHolder.className = className;
		dataHolder.use = use;
	    Iterator<Map.Entry<String,Object>> iter = map.entrySet().iterator();
	    while (iter.hasNext()) {
	        Map.Entry<String,Object> entry = iter.next();
	        dataHolder.map.put(entry.getKey(),entry.getValue());
	    }
		return dataHolder;
	}
	
}
