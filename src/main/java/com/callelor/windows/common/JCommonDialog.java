package com.callelor.windows.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * <b>JCommonDialog</b>
 * 
 * 
 */
public class JCommonDialog extends JDialog {

	public final JCommonPanel contentPanel; //! rozne typy JCommonPanel
	private JButton okButton; //! okno buttonu zatwierdzenia danych
	private JButton cancelButton; //! okno buttonu anulowania danych
	private JButton btnHelp;

	private String topic; //!krotka nazwa sekcji hierarchicznego nagłówka w pliku pomocy
	private String file =	null;

	/**
	 * Delegates with onlyHelp false, so both OK and Cancel are shown.
	 */
	public JCommonDialog(JCommonPanel commonPanel, JFrame parentFrame, boolean modal,  String title, int width, int height) {
		this(commonPanel, parentFrame, modal,  title, width, height, false);
	}

	public JCommonDialog(JCommonPanel commonPanel, JDialog parentDialog, boolean modal,  String title, int width, int height, boolean onlyHelp) {
		super(parentDialog, modal);
		this.contentPanel = commonPanel;
		init(modal, title, width, height, onlyHelp);
	}
	
	public JCommonDialog(JCommonPanel commonPanel, JFrame parentFrame, boolean modal,  String title, int width, int height, boolean onlyHelp) {
		super(parentFrame, modal);
		this.contentPanel = commonPanel;
		init(modal, title, width, height, onlyHelp);
	}
	/**
	 * Tworzy CommonDialog
	 * @param owner Komponent rodzica JFrame lub JDialog
	 * @param modal Czy ma być okno modalne
	 * @param title Tytuł
	 * @param width Szerokość początkowa
	 * @param height Wysokość początkowa
	 * @param onlyHelp Jeżeli true, przycisk OK jest ukryty, a Cancel staje się przyciskiem Close
	 */
	public JCommonDialog(JCommonPanel commonPanel, Window owner, boolean modal,  String title, int width, int height, boolean onlyHelp) {
		// This super constructor takes no modality flag, so setModal is called separately.
		super(owner);
		this.contentPanel = commonPanel;
		setModal(modal);
		init(modal, title, width, height, onlyHelp);
	}
	/**
	 * Tworzy CommonDialog
	 * @param owner Komponent, względem którego okno jest ustawiane
	 * @param modal Czy ma być okno modalne
	 * @param title Tytuł
	 * @param width Szerokość początkowa
	 * @param height Wysokość początkowa
	 * @param onlyHelp Jeżeli true, przycisk OK jest ukryty, a Cancel staje się przyciskiem Close
	 */
	public JCommonDialog(JCommonPanel commonPanel, Component owner, boolean modal,  String title, int width, int height, boolean onlyHelp) {
		// The owner is not passed to super, so the dialog has no owner window. The owner is used
		// only in the setLocationRelativeTo call.
		this.contentPanel = commonPanel;
		this.setModal(modal);
		this.setLocationRelativeTo(owner);
		init(modal, title, width, height, onlyHelp);
	}	
	
	/**
	 * This is the only constructor that shows the Help button. The topic and file are set after
	 * init, because init creates the button hidden.
	 */
	public JCommonDialog(JCommonPanel commonPanel, JFrame parentFrame, boolean modal,  String title, int width, int height, String topic, String file) {
		this(commonPanel, parentFrame, modal,  title, width, height, false);
		this.topic = topic;
		this.file = file;
		btnHelp.setVisible(true);
	}
	
	/**
	 * contentPanel must be non-null. setDialog runs first so that the panel's cancelPressed can
	 * hide this dialog.
	 */
	private void init(boolean modal,  String title, int width, int height, boolean onlyHelp) {
		contentPanel.setDialog(this);
		setTitle(title);
		setFont(new Font("Arial Unicode MS", Font.PLAIN, 12));
		// Initial position is 100,100 on screen, with the requested size.
		setBounds(100, 100, width, height);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		{
			JPanel buttonPane = new JPanel();
			buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
			getContentPane().add(buttonPane, BorderLayout.SOUTH);
			{
				okButton = new JButton("OK");
				okButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						contentPanel.okPressed();
					}
				});
				okButton.setActionCommand("OK");
				buttonPane.add(okButton);
			}
			{
				cancelButton = new JButton("Cancel");
				cancelButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						contentPanel.cancelPressed();
					}
				});
				cancelButton.setActionCommand("Cancel");
				buttonPane.add(cancelButton);
			}
			{
				btnHelp = new JButton("Help");
				btnHelp.setVisible(false);
				btnHelp.addActionListener(new ActionListener() {
					public void actionPerformed(final ActionEvent e) {
						openHelp();
					}
				});
				buttonPane.add(btnHelp);
			}
			// In help-only mode OK is hidden. The relabelled Close button still calls
			// contentPanel.cancelPressed.
			if (onlyHelp) {
				okButton.setVisible(false);
				cancelButton.setText("Close");
			}
				
		}
	}
	/**
	 * Otwiera plik pomocy na wskazanym temacie w przeglądarce KeyHH.
	 */
	protected void openHelp() {
		// With no help file set, pressing Help does nothing.
		if (file == null) return;
		File f = new File(file);
		try {
			// The argument is the absolute file path + "::/" + topic + ".htm". For example, file
			// h.chm and topic intro give ".../h.chm::/intro.htm".
			Runtime.getRuntime().exec(new String[] {"KeyHH.EXE", "-gb", f.getAbsolutePath() + "::/" + topic + ".htm"});
		} catch (IOException e1) {
			// A launch failure is only printed, and the dialog stays open.
			e1.printStackTrace();
		}
	}

	/**
	 * Wymuszenie aktywności przycisków.
	 * @param b Czy przyciski OK i Cancel są aktywne
	 */
	public void setButtonsEnabled(boolean b){
			// The Help button is never affected by this.
			okButton.setEnabled(b);
			cancelButton.setEnabled(b);
	}
}
