/*
 * Draws a fixed-size side-toolbar tile: a transparent, borderless JButton with its text under the
 * icon, laid over a background image that this panel paints. The image is chosen from the button's
 * enabled state and the selected and hover flags. Mouse listeners on the inner button keep hover
 * up to date, and on a press they mark the tile selected and pass taskName to the TaskButonIface.
 * The taskEnabled flag decides whether plain setEnabled calls can change the inner button.
 */
package com.callelor.windows.common.sideToolbar;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * <b>TaskButton</b>
 * 
 * 
 */
public class TaskButton extends JPanel implements MouseMotionListener, MouseListener {
	private String name;
	private ImageIcon icon;
	private String toolTip;
	public String taskName;
	private TaskButonIface taskButonIface;
	
	/**
	 * Set by mouseMoved only while the tile is not selected, and cleared by mouseExited;
	 * paintComponent reads it.
	 */
	private boolean hover = false;		// mouse nad buttonem
	/**
	 * Set to true on a press and changed otherwise only through setSelected; when it is set, the
	 * selected image wins over the hover image.
	 */
	private boolean selected = false;	// z tego butona uruchomiono task
	private JButton btn;

	
	/**
	 * While false, setEnabled is ignored, so only setTaskEnabled(true) can enable the inner button
	 * again.
	 */
	public boolean taskEnabled = true; // czy mozliwe wlaczenie tej zakladki

	public TaskButton(String name, ImageIcon icon, String toolTip, String taskName, TaskButonIface ti) {
		super();
		this.name = name;
		this.icon = icon;
		this.toolTip = toolTip;
		this.taskName = taskName;
		this.taskButonIface = ti;
		initComponents();
	}
	
	public void setSelected(boolean selected) {
		this.selected = selected;
		// Repaints at once so that the background image follows the new selection state.
		this.invalidate();
		this.repaint();
	}

	/**
	 * Czy przycisk może być w ogóle aktywowany.
	 * @param taskEnabled Czy przycisk enabled
	 */
	public void setTaskEnabled(boolean taskEnabled) {
		this.taskEnabled = taskEnabled;
		btn.setEnabled(taskEnabled);
	}

	/**
	 * Działa tylko jeżeli taskEnabled jest true. 
	 * @param enabled Czy button jest aktywny
	 */
	public void setEnabled(boolean enabled) {
		// A task-disabled tile stays disabled whatever the caller passes.
		if(!taskEnabled) return;
		btn.setEnabled(enabled);
	}

	private void initComponents() {
		setLayout(new BorderLayout(0, 0));
		
		btn = new JButton("New button");
		btn.setFont(new Font("Arial Unicode MS", Font.PLAIN, 11));
		// The HTML text lets long names wrap onto several centred lines below the icon.
		btn.setText("<html><p align=center>" + name + "</p></html>");
		btn.setHorizontalTextPosition( SwingConstants.CENTER );
		btn.setVerticalTextPosition( SwingConstants.BOTTOM );
		btn.setIcon(icon);
		if(this.toolTip != null) btn.setToolTipText(toolTip);
		add(btn);
		
		ImageIcon hoverIcon = new ImageIcon(TaskButton.class.getResource("/com/callelor/arrowLeft_pressed.png"));

		// With no opaque fill, content area or border, the background image drawn in
		// paintComponent shows through the button.
		btn.setOpaque(false);
		btn.setContentAreaFilled(false);
		btn.setBorderPainted(false);
		btn.setMargin(new Insets(0,0,0,0));

		// Equal preferred, maximum and minimum sizes keep the tile at exactly 74x64 in any layout.
		setPreferredSize(new Dimension(74, 64));
		setMaximumSize(new Dimension(74, 64));
		setMinimumSize(new Dimension(74, 64));

		// The listeners are on the inner button because it fills the panel and therefore receives
		// the mouse events.
		btn.addMouseMotionListener(this);
		btn.addMouseListener(this);
	}

	/**
	 * Chooses the image: a disabled button always gets the default image, and on an enabled one
	 * selected comes before hover. For example, enabled, selected and hovered gives
	 * button_selected.png.
	 */
	public void paintComponent(Graphics g) {
		Image im = new ImageIcon(TaskButton.class.getResource("/com/callelor/silver3.png")).getImage();
		
		if(btn.isEnabled()){
			if(selected) {
				im = new ImageIcon(TaskButton.class.getResource("/com/callelor/button_selected.png")).getImage();
			} else if(hover) {
				im = new ImageIcon(TaskButton.class.getResource("/com/callelor/button_selectedHover.png")).getImage();
			}
		}

		// Drawn at the origin at the image's own size, without scaling.
		g.drawImage(im, 0, 0, null);
	}

	@Override
	public void mouseDragged(MouseEvent arg0) {}
	
	@Override
	public void mouseMoved(MouseEvent e) {
		if(!selected) hover = true;
	}

	@Override
	public void mouseClicked(MouseEvent arg0) {}
	
	@Override
	public void mouseEntered(MouseEvent arg0) {}

	@Override
	public void mouseExited(MouseEvent arg0) {
		hover = false;
	}

	/**
	 * A press on a disabled button does nothing; otherwise the tile marks itself selected before
	 * reporting taskName (not the displayed name) to the callback.
	 */
	@Override
	public void mousePressed(MouseEvent arg0) {
		if(btn.isEnabled()) {
			selected = true;
			taskButonIface.clicked(taskName);
		}
	}

	@Override
	public void mouseReleased(MouseEvent arg0) {}

}
