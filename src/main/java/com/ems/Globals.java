/*
 * Shared static state: a named logger and a reassignable properties file path.
 */
package com.ems;

import java.util.logging.Logger;

public class Globals {

	public static Logger log = Logger.getLogger("com.ems");
	public static String propFile = "ems.properties";
}
