package com.callelor.windows.common;

import javax.swing.JPanel;

/**
 * <b>JCommonPanel</b>
 * 
 * 
 */
public abstract class JCommonPanel  extends JPanel{
	/**
	 * Set by JCommonDialog.init. Until then, cancelPressed would throw NullPointerException.
	 */
	private JCommonDialog dialog; //! referencja do rodzica JCommonDialog

	/**
	 * Klasa abstarktyjna, więc każda klasa dziedzicząca  zmuszona jest do wykonania okPressed.
	 */
	public abstract void okPressed();

	/**
	 * The default cancel only hides the dialog and does not dispose it.
	 */
	public void cancelPressed(){
		dialog.setVisible(false);
	}
	
	public void setDialog(JCommonDialog dialog){
		this.dialog = dialog;
	}
	
	public JCommonDialog getDialog(){
		return dialog; 
	}
}
