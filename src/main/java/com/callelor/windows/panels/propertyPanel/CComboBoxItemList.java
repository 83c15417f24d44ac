/*
 * A named list type for the ComboBoxItem choices of a combo parameter.
 */
package com.callelor.windows.panels.propertyPanel;

import com.callelor.utils.ComboBoxItem;

import java.util.ArrayList;

@SuppressWarnings("serial")
public class CComboBoxItemList extends ArrayList<ComboBoxItem> {
}
