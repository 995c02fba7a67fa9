/*
 * Entry point that ignores its arguments and runs one URL-setting pass.
 */
package com.ems;

import com.ems.util.PropertyFileManager;

public class Main {

	public static void main(String[] args)
	{
		new PropertyFileManager().setUrls();
	}
}
