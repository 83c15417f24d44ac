/*
 * Holds an item's editable parameters: propertyList describes each one for a property table, and
 * map holds its current value under its hash key. The same map is passed to every CPropertyItem.
 * The add methods append a description and store an initial value, and the typed getters read
 * values back from the map.
 */
package com.callelor.windows.panels.dcomponents;

import com.jidesoft.grid.PropertyTable;
import com.callelor.utils.ComboBoxItem;
import com.callelor.windows.panels.propertyPanel.CComboBoxItemList;
import com.callelor.windows.panels.propertyPanel.CFloatSpinnerCellEditor;
import com.callelor.windows.panels.propertyPanel.CIntegerSpinnerCellEditor;
import com.callelor.windows.panels.propertyPanel.CListComboBoxCellEditor;
import com.callelor.windows.panels.propertyPanel.CPropertyItem;
import com.callelor.windows.panels.propertyPanel.CPropertyTable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *  <b>DPropertyTableItem</b>
 * 
 *
 */
public class DPropertyTableItem
{
    public  ArrayList<CPropertyItem> propertyList=new  ArrayList<CPropertyItem>();
    public  HashMap<String,Object>    map=new  HashMap<String,Object>();
    
    public PropertyTable createPropertyTable(){
    	return CPropertyTable.create(propertyList);
    }
    
    protected void addIntParameter(String hashKey, String name, int initValue, int minValue, int maxValue, int step ){
        // min, max and step go only to the spinner editor; the initial value is stored as given.
        propertyList.add(new CPropertyItem(hashKey, name, null,Integer.class, "Basic",map,new CIntegerSpinnerCellEditor(minValue,maxValue,step)));
        map.put(hashKey,new Integer(initValue));
    }
    
    protected void addFloatParameter(String hashKey, String name,float initValue, float minValue, float maxValue, float step ){
        propertyList.add(new CPropertyItem(hashKey, name,null,Float.class, "Basic",map,new CFloatSpinnerCellEditor(minValue,maxValue,step)));
        map.put(hashKey,new Float(initValue));
    }

    protected void addComboBoxParameter(String hashKey,String name, CComboBoxItemList comboboxItemList){
        propertyList.add(new CPropertyItem(hashKey, name,null,ComboBoxItem.class, "Basic",map,new CListComboBoxCellEditor(comboboxItemList))); 
        // The first list entry becomes the initial value, and an empty list stores null.
        map.put(hashKey,comboboxItemList.size()>0 ? comboboxItemList.get(0):null );
    }
    
    protected Object getParameter(String hashKey){
        return map.get(hashKey);
    }

    /**
     * Returns -1 for a missing or null value, a ComboBoxItem's value field for combo parameters,
     * and the int otherwise. For example, a combo added with an empty list returns -1.
     */
    protected int getIntParameterValue(String hashKey){
        Object val=map.get(hashKey);
        if (val==null) return -1;
        if (val instanceof ComboBoxItem) return ((ComboBoxItem)val).value;
        else return ((Integer)val).intValue();
    }

    /**
     * The key must hold a Float; a missing key makes the unboxing fail.
     */
    protected float getFloatParameterValue(String hashKey){
        return ((Float)(map.get(hashKey))).floatValue();
    }

    /**
     * Linear search returning the first property with a matching key, or null when there is none;
     * with duplicate keys the earliest added wins.
     */
    public CPropertyItem findPropertyByKey(String key) {
        for(CPropertyItem p: propertyList){
            if (p.getHashKey().equals(key) ) return p;
        }
        return null;
    }
}
