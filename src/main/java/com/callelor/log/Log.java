package com.callelor.log;

import java.io.File;

public class Log {

	// folder where the program keeps its data, the working directory unless it is set
	public static String dataPath = System.getProperty("user.dir");

	public static String getDataPath() {
		// Creates the log subfolder on each call and ignores a failure to create it.
		new File(dataPath, "log").mkdirs();
		return dataPath;
	}
}
