/*
 * Shared string constants: the storage directory name, the data file name and the app name.
 */
package com.pridano.christmasframes;

public class AppConstants {
	public static final String DIR_NAME = "christmasframes";
	public static final String DATA_FILE_NAME = "frames.dat";

    public static final String APP_NAME = "ChristmasFrames";
}
