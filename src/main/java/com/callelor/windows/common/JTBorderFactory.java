package com.callelor.windows.common;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;

/**
 *
 *
 * <b>JTBorderFactory</b>
 *
 */
public class JTBorderFactory {
	
//für alle Border gleich
	private static Border etchedBdr = null;
	private static Border lineBdr;
	
	/**
	 * Dummy, damit man nicht aus Versehen zur Instanzierung kommt.
	 */
	private JTBorderFactory (){}

	/**
	 * Statische Methode um einen Border mit vorgegebenen Eigenschaften zu erhalten.
	 * @param text Der Rahmen-Text.
	 * @return Ein Border
	 */
	public static Border createTitleBorder(String text){
		
		// Both shared borders are created together on the first call and reused by every titled
		// border. Checking etchedBdr alone is therefore enough.
		if (etchedBdr == null) {
			etchedBdr = BorderFactory.createEtchedBorder();
			lineBdr = BorderFactory.createLineBorder(new Color(160, 160, 160));
		}
		TitledBorder tborder = BorderFactory.createTitledBorder(etchedBdr, text);
		// The title is drawn above the top edge instead of over the line.
		tborder.setTitlePosition(TitledBorder.ABOVE_TOP);
		tborder.setTitleFont(new Font("Arial Unicode MS", Font.PLAIN, 11));
		
		// Linienrahmen außen, TitledBorder innen
		CompoundBorder cBdr = BorderFactory.createCompoundBorder(lineBdr, tborder);
		return cBdr;
	}
}
