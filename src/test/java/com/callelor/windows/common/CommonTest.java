/*
 * Tests the common dialog, the title border and the task button. OK calls the panel's okPressed
 * and leaves the dialog open, while Cancel hides it. The button set depends on the help arguments,
 * and the title border wraps a TitledBorder. A task button reports presses by name, repaints when
 * selected, and ignores presses once its task is disabled.
 */
package com.callelor.windows.common;

import static org.junit.Assert.*;

import com.callelor.windows.common.sideToolbar.TaskButonIface;
import com.callelor.windows.common.sideToolbar.TaskButton;
import com.callelor.windows.panels.dcomponents.DParametersTablePanelTest;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;

import org.junit.Test;

public class CommonTest {

	/**
	 * Counts the OK presses that reach the panel.
	 */
	static class CountingPanel extends JCommonPanel {
		int okCount = 0;

		public void okPressed() {
			okCount++;
		}
	}

	/**
	 * Buttons come in component order; the tests rely on OK being first and Cancel second.
	 */
	static ArrayList<JButton> buttons(JCommonDialog dialog) {
		return DParametersTablePanelTest.find(dialog.getContentPane(), JButton.class, new ArrayList<JButton>());
	}

	@Test
	public void dialogOkCallsThePanelAndCancelHides() {
		CountingPanel panel = new CountingPanel();
		JCommonDialog dialog = new JCommonDialog(panel, (JFrame) null, false, "Title", 300, 200);
		assertEquals("Title", dialog.getTitle());
		assertSame(dialog, panel.getDialog());
		dialog.setVisible(true);
		ArrayList<JButton> buttons = buttons(dialog);
		// doClick fires the action synchronously, so the count is ready straight away.
		buttons.get(0).doClick();
		assertEquals(1, panel.okCount);
		assertTrue(dialog.isVisible());
		buttons.get(1).doClick();
		assertFalse(dialog.isVisible());

		dialog.setButtonsEnabled(false);
		// Disabling turns off both the OK and Cancel buttons.
		assertFalse(buttons.get(0).isEnabled() || buttons.get(1).isEnabled());
		dialog.dispose();
	}

	/**
	 * Lists the texts of the visible buttons in order, then disposes the dialog.
	 */
	static String visibleButtons(JCommonDialog dialog) {
		ArrayList<String> visible = new ArrayList<String>();
		for (JButton button : buttons(dialog))
			if (button.isVisible())
				visible.add(button.getText());
		dialog.dispose();
		return visible.toString();
	}

	@Test
	public void dialogShowsHelpWithATopicAndOnlyCloseWhenOnlyHelp() {
		// The trailing true leaves only Close visible; a topic and a help file add Help after OK
		// and Cancel.
		assertEquals("[Close]", visibleButtons(new JCommonDialog(new CountingPanel(), (JFrame) null, false, "Help", 300, 200, true)));
		assertEquals("[OK, Cancel, Help]", visibleButtons(new JCommonDialog(new CountingPanel(), (JFrame) null, false, "Help", 300, 200, "orders", "help.chm")));
	}

	@Test
	public void titleBorderCarriesTheTitle() {
		CompoundBorder border = (CompoundBorder) JTBorderFactory.createTitleBorder("Scenarios");
		// createTitleBorder returns a compound border whose inside border is titled.
		assertEquals("Scenarios", ((TitledBorder) border.getInsideBorder()).getTitle());
	}

	@Test
	public void taskButtonPaintsAndCallsClickedUnlessDisabled() {
		final ArrayList<String> clicked = new ArrayList<String>();
		TaskButton button = new TaskButton("Orders", null, "tip", "orders", new TaskButonIface() {
			public void clicked(String name) {
				clicked.add(name);
			}

			public void selectTaskButton(String name, TaskButton taskButton) {
			}

			public void enableTaskButton(String name, TaskButton taskButton) {
			}

			public void disableAllTaskButtonsWithout(String name) {
			}

			public void clickedAction(String name) {
			}
		});
		// Painting into an offscreen image of the button's size gives a pixel to compare before
		// and after selection.
		BufferedImage image = new BufferedImage(74, 64, BufferedImage.TYPE_INT_RGB);
		button.setSize(74, 64);
		button.paint(image.getGraphics());
		int idle = image.getRGB(1, 1);

		JButton inner = (JButton) button.getComponent(0);
		// Pressing the inner button, its first child, reports the name "orders" rather than the
		// label.
		inner.dispatchEvent(new MouseEvent(inner, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
		assertEquals("[orders]", clicked.toString());
		button.paint(image.getGraphics());
		assertNotEquals(idle, image.getRGB(1, 1)); // the selected image

		// Turning off the task blocks presses even though the component itself stays enabled.
		button.setTaskEnabled(false);
		button.setEnabled(true);
		inner.dispatchEvent(new MouseEvent(inner, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
		assertEquals("[orders]", clicked.toString());
	}
}
