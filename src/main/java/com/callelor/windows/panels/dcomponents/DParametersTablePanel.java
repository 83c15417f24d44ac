/*
 * Panel with a table of items on the left (use checkbox and name) and, on the right, the selected
 * item's title, its property table and an optional note area. When a row is selected, a new
 * property table is built for that item, and edits in it refresh the item table so that the
 * substituted names update. The note appears either in the area under the property table or as a
 * tooltip over the table rows, depending on the constructor flag.
 */
package com.callelor.windows.panels.dcomponents;

import com.jidesoft.grid.PropertyTable;
import com.callelor.utils.ColumnDefinition;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public class DParametersTablePanel<T extends DParametersTableItem> extends JPanel implements ListSelectionListener{
	private JTable table;
	private PropertyTable propertyTable;
	private DParametersTableModel<T> tableModel = null;
	private JPanel propertyTablePanel;
	private JPanel parametersPanel;
	private JLabel lblTitle;
	private JScrollPane scrollPaneNote;
	private JLabel lblNote;
	
	private boolean showNoteAreaUnderPropertyTable = false;

	// Komponent Tabeli 2-kolumnowej z zaznaczeniem i opisem
	public DParametersTablePanel(final ArrayList<T> itemList,boolean showNoteAreaUnderPropertyTable){
		// Must be set before initComponents, which uses it to choose the table variant and whether
		// the note area is shown.
		this.showNoteAreaUnderPropertyTable = showNoteAreaUnderPropertyTable;
		initComponents();  

		tableModel = new DParametersTableModel<T>(itemList);
		tableModel.registerTable( table,false );
		// Column sizing reads the table's columns, so it runs after the model is registered.
		resizeTableColumns();

        // add the listener for list selection
        table.getSelectionModel().addListSelectionListener(this);

        // Selecting the first row fills the right side with the first item's parameters; with an
        // empty list the title stays "N/A".
        tableModel.fireTableDataChanged();
        if (table.getRowCount()>0) table.setRowSelectionInterval(0,0);
	}

	// Zwraca wszystkie elementy
    public ArrayList<T> getItems() {
        // Returns the model's live list, not a copy.
        return tableModel.itemList;
    }

	// Zwraca użyte elementy
    public ArrayList<T> getSeletectedItems() {
        // Builds a new list holding only the items whose use flag is true, in table order.
        ArrayList<T> itemList=new ArrayList<T>();
        for(int i=0;i<tableModel.itemList.size();i++) if (tableModel.itemList.get(i).use) itemList.add(tableModel.itemList.get(i));
        return itemList;
    }

    // Metoda wywoływana po wybraniu innego elementu tabeli
    @Override
    public void valueChanged(ListSelectionEvent e) {
        // Ignores events while the selection is still adjusting, and also ignores a cleared
        // selection (row -1).
        int row=table.getSelectedRow();
        if (!e.getValueIsAdjusting() && row!=-1 ){
        	T item = tableModel.getItem(row);

        	lblTitle.setText(item.toString())	;
        	
        	if(showNoteAreaUnderPropertyTable)
        	lblNote.setText(item.getNote());
        	
        	// Items with no properties only hide the panel, and the propertyTable field keeps the
        	// table it held before.
        	if (item.propertyList.size()>0){
        		propertyTablePanel.setVisible(true);
        		// A new property table is built on each selection and replaces the previous one
        		// through removeAll.
        		propertyTable = item.createPropertyTable();
    			propertyTable.getModel().addTableModelListener(new TableModelListener() {
    				@Override
    				public void tableChanged(TableModelEvent tme) {
    					// All rows are refreshed because each displayed name depends on the item's
    					// map values.
    					tableModel.fireTableDataChanged();  //odświeża listę parametrów po zmianie wartości w tabeli właściwości
    				}
    			});
        		propertyTablePanel.removeAll();
        		propertyTablePanel.add(propertyTable);
    	        // Revalidation is needed after swapping the child, so that the new table is laid
    	        // out.
    	        propertyTablePanel.revalidate();  
        	} else {
        		propertyTablePanel.setVisible(false);
        	}
        }
    }

    private void resizeTableColumns() {
    	// Column 1 is skipped so that it takes the spare width; columns with a definition get
    	// equal minimum and maximum widths, which fixes column 0 at 40.
    	table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
        for (int i=0 ; i<table.getColumnCount();i++){
              if (i==1) continue;//rozszerzalna
               TableColumn col = table.getColumnModel().getColumn(i);
              if (i<tableModel.getColumnsDef().size()){
                    ColumnDefinition colDef = tableModel.getColumnsDef().elementAt(i);
                    if (colDef!=null) {
                          col.setMinWidth(colDef.width);
                          col.setMaxWidth(colDef.width);
                    }
              }
        }
    }

	public void refresh() {
		// Does nothing until some row that has properties has been selected.
		if ( propertyTable !=null){
			tableModel.fireTableDataChanged();
			propertyTable.repaint(); 			
		}
	}


	/**
	 * Builds the components; the table fills the remaining width, and the parameters panel keeps
	 * its preferred width of 259.
	 */
	@SuppressWarnings({ "serial", "deprecation" })
	private void initComponents() {

		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBackground(Color.WHITE);

		parametersPanel = new JPanel();

		GroupLayout groupLayout = new GroupLayout(this);
		groupLayout.setHorizontalGroup(
			groupLayout.createParallelGroup(Alignment.TRAILING)
				.addGroup(groupLayout.createSequentialGroup()
					.addGap(6)
					.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 340, Short.MAX_VALUE)
					.addPreferredGap(ComponentPlacement.RELATED)
					.addComponent(parametersPanel, GroupLayout.PREFERRED_SIZE, 259, GroupLayout.PREFERRED_SIZE)
					.addGap(6))
		);
		groupLayout.setVerticalGroup(
			groupLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(groupLayout.createSequentialGroup()
					.addGap(6)
					.addGroup(groupLayout.createParallelGroup(Alignment.TRAILING)
						.addComponent(scrollPane, Alignment.LEADING, 0, 0, Short.MAX_VALUE)
						.addComponent(parametersPanel, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 110, Short.MAX_VALUE))
					.addGap(6))
		);

		// Without the note area, the note is shown instead as a tooltip for the row under the
		// mouse.
		if(showNoteAreaUnderPropertyTable){
			table = new JTable();
		}else {
			table = new JTable() {
				public String getToolTipText( MouseEvent event ) {
					Point p = event.getPoint();
					// podpowiedź z opisu elementu w wierszu pod kursorem
					int row = rowAtPoint( p );
					T item = tableModel.getItem(row);
					return item.getNote();
				}
	    	};
		}

		table.setBackground(Color.WHITE);
		scrollPane.setViewportView(table);


		lblTitle = new JLabel("N/A");
		lblTitle.setFont(new Font("Tahoma", Font.BOLD, 11));


		JScrollPane scrollPanePropertyTable = new JScrollPane();
		scrollPanePropertyTable.setBorder(new LineBorder(new Color(160, 160, 160)));

		// BorderLayout lets the single property table fill the scrollable area.
		propertyTablePanel = new JPanel();
		propertyTablePanel.setLayout(new BorderLayout(0, 0));
		scrollPanePropertyTable.setViewportView(propertyTablePanel);
		
		scrollPaneNote = new JScrollPane();
		scrollPaneNote.setBorder(new LineBorder(new Color(160, 160, 160)));
		
		GroupLayout gl_parametersPanel = new GroupLayout(parametersPanel);
		gl_parametersPanel.setHorizontalGroup(
			gl_parametersPanel.createParallelGroup(Alignment.TRAILING)
				.addGroup(gl_parametersPanel.createSequentialGroup()
					.addContainerGap()
					.addGroup(gl_parametersPanel.createParallelGroup(Alignment.TRAILING)
						.addComponent(scrollPaneNote, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 239, Short.MAX_VALUE)
						.addComponent(scrollPanePropertyTable, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 239, Short.MAX_VALUE)
						.addComponent(lblTitle, GroupLayout.DEFAULT_SIZE, 239, Short.MAX_VALUE))
					.addContainerGap())
		);
		gl_parametersPanel.setVerticalGroup(
			gl_parametersPanel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_parametersPanel.createSequentialGroup()
					.addGap(3)
					.addComponent(lblTitle)
					.addGap(4)
					.addComponent(scrollPanePropertyTable, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE)
					.addPreferredGap(ComponentPlacement.RELATED)
					.addComponent(scrollPaneNote, GroupLayout.PREFERRED_SIZE, 17, Short.MAX_VALUE)
					.addGap(6))
		);
			
		lblNote = new JLabel("N/A");
		lblNote.setBackground(Color.WHITE);
		lblNote.setFont(new Font("Arial Unicode MS", Font.PLAIN, 11));
		lblNote.setVerticalAlignment(SwingConstants.TOP);
		lblNote.setVerticalTextPosition(SwingConstants.TOP);
		scrollPaneNote.setViewportView(lblNote);

		
		parametersPanel.setLayout(gl_parametersPanel);
		
		// The note area is hidden when notes come as tooltips.
		if(!showNoteAreaUnderPropertyTable) scrollPaneNote.setVisible(false);
		
		setLayout(groupLayout);
	}

}
