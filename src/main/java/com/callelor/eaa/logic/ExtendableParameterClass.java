/*
 * Abstract base for parameter-table items that carry a display name and a class-name key, copy
 * their inherited map into a DCustomClassDataHolder, and append text to per-name log files under
 * the data path.
 */
package com.callelor.eaa.logic;

import com.callelor.log.Log;
import com.callelor.windows.panels.dcomponents.DCustomClassDataHolder;
import com.callelor.windows.panels.dcomponents.DParametersTableItem;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;

public abstract class ExtendableParameterClass extends DParametersTableItem {

	private String className = null;
	private String name;
	public boolean predefinedClass = false;
	
	public String getClassName() {
		// Computed once and cached; it yields the runtime subclass's simple name, not this
		// abstract class's.
		if (className == null)
			className = getClass().getSimpleName();
		return className;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
	
	public DCustomClassDataHolder getData() {
		DCustomClassDataHolder dataHolder = new DCustomClassDataHolder();
		dataHolder.className = getClassName();
		
		for (Map.Entry<String, Object> entry : map.entrySet())
			dataHolder.map.put(entry.getKey(), entry.getValue());
		
		return dataHolder;
	}
	
	public void logToFile(String fileName, String text) {
		String fullFileName = Log.getDataPath() + "/log/" + fileName + ".log";
		try {
			// The file is opened in append mode, so each call adds one CRLF-terminated line;
			// fileName "run" writes to <dataPath>/log/run.log.
			BufferedWriter out = new BufferedWriter(new FileWriter(fullFileName, true));
			out.write(text + "\r\n");
			out.close();
		} catch (IOException e) {
		}
	}

}
