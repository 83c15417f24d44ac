/*
 * Table model over a list of parameter items: column 0 is the editable Boolean use flag and column
 * 1 is the read-only name with parameter values filled in. Rows read straight from the live list,
 * so changes to items appear after a fireTableDataChanged.
 */
package com.callelor.windows.panels.dcomponents;

import com.callelor.utils.ColumnDefinition;
import com.callelor.utils.ExtendedTableModel;

import java.util.ArrayList;

/**
 * <b>DParametersTableModel</b>
 * 
 * 
 */
@SuppressWarnings("serial")
public class DParametersTableModel<T  extends DParametersTableItem>  extends ExtendedTableModel{
    
    public ArrayList<T>  itemList=null;    
    
    public DParametersTableModel(ArrayList<T> list){
        super();
        itemList=list;
    }
    
    public T getItem(int rowIndex) {
        return itemList.get(rowIndex);
    }
    
    @Override
    public int getRowCount() {
        // A null list shows as an empty table.
        return itemList==null ? 0 :itemList.size();
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        DParametersTableItem item=itemList.get(rowIndex);
        // Every column other than 0 shows the substituted name.
        if (columnIndex==0) return item.use;
        else return item.getReplacedFormatedName();
    }
    
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        DParametersTableItem item=itemList.get(rowIndex);
        // Only column 0 is written, and its value must be a Boolean; writes to other columns are
        // ignored.
        if (columnIndex==0) item.use=((Boolean)aValue).booleanValue();
    }
    
    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return columnIndex==0;
        
    }
    
    @Override
    protected void initColumns(){
       // Column 0 is 40 wide, and column 1 has an empty header and a width of 300.
       columnsDef.add(new ColumnDefinition("Use",40, null, Boolean.class));
       columnsDef.add(new ColumnDefinition("",300, defaultRendererAlignLeft, String.class));
    }   
    
}
