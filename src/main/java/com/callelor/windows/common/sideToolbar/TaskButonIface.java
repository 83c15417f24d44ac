/*
 * Callback contract through which task buttons report clicks and a holder selects, enables or
 * disables buttons by name.
 */
package com.callelor.windows.common.sideToolbar;

public interface TaskButonIface {
	
	public void clicked(String name);

	public void selectTaskButton(String name, TaskButton taskButton);
	public void enableTaskButton(String name, TaskButton taskButton);
	public void disableAllTaskButtonsWithout(String name);

	public void clickedAction(String name);

}
