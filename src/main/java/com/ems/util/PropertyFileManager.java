/*
 * Sets up logging, then fills a property file with endpoint URLs built from that file's own host
 * and port entries. setUrls first calls loadLoggingPropertyFile, which falls back to a FINE-level
 * file handler on Globals.log when logging.properties cannot be read. It then reads
 * Globals.propFile, substitutes the GemsIp, GemsPort, MasterGemsIp and MasterGemsPort values into
 * the URL templates, adds the results as new keys and writes everything back to the same path.
 * Failures are logged at INFO or dropped, never thrown.
 */
package com.ems.util;

import com.ems.Globals;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

public class PropertyFileManager {

	private String  propFilePath;
	private Properties properties;
	private Logger log = Globals.log;
	/**
	 * Templates whose brace placeholders setUrls replaces; serverLoginUrl and
	 * sendHourlyDashBoardDetailsData are overwritten in place, so a second setUrls call keeps the
	 * first substituted values.
	 */
	private String gemsLoginUrl = "https://localhost:{GemsPort}/ems/wsaction.action";
	private String macGenerationIp="{GemsIp}";
	private String getHourlyDashBoardDetailsData = "https://localhost:{GemsPort}/ems/services/org/ec/mds/company/1/hour";
	private String serverLoginUrl = "https://{MasterGemsIp}:{MasterGemsPort}/ems_dashboard/wsaction.action";
	private String sendHourlyDashBoardDetailsData = "https://{MasterGemsIp}:{MasterGemsPort}/ems_dashboard/services/org/ec/load/{GemsIp}";
	
	public PropertyFileManager()
	{
		propFilePath =Globals.propFile;
		properties = new Properties();
	}
	
	public void setUrls()
	{	
		// loading the logging properties file
		try{
			// Logging must be configured before the property work so that the failure messages
			// below reach the chosen handlers.
			loadLoggingPropertyFile();
		}catch (SecurityException e1) { 
		} catch (IOException e1) {
				
		}
		try (InputStream is  = new FileInputStream(propFilePath)) {
		properties.load(is);
		// A missing key yields null, and String.replace with a null replacement throws
		// NullPointerException, which the generic catch logs, so nothing is written.
		String gemsIP = properties.getProperty("GemsIp");
		String masterGemsIP = properties.getProperty("MasterGemsIp");
		String gemsPort = properties.getProperty("GemsPort");
		String masterGemsPort = properties.getProperty("MasterGemsPort");
		
		
		properties.put("macGenerationIp",macGenerationIp.replace("{GemsIp}", gemsIP));
		properties.put("GemsLoginUrl",gemsLoginUrl.replace("{GemsPort}", gemsPort));
		serverLoginUrl = serverLoginUrl.replace("{MasterGemsIp}", masterGemsIP);
		serverLoginUrl = serverLoginUrl.replace("{MasterGemsPort}", masterGemsPort);
		properties.put("ServerLoginUrl",serverLoginUrl);
		sendHourlyDashBoardDetailsData = sendHourlyDashBoardDetailsData.replace("{MasterGemsIp}", masterGemsIP);
		sendHourlyDashBoardDetailsData = sendHourlyDashBoardDetailsData.replace("{MasterGemsPort}", masterGemsPort);
		sendHourlyDashBoardDetailsData = sendHourlyDashBoardDetailsData.replace("{GemsIp}", gemsIP);
		properties.put("SendHourlyDashBoardDetailsData",sendHourlyDashBoardDetailsData);
		properties.put("GetHourlyDashBoardDetailsData",getHourlyDashBoardDetailsData.replace("{GemsPort}", gemsPort));
		
		// store rewrites the whole file, original keys plus the added URLs, dropping any comments
		// the original file had.
		try (FileOutputStream os = new FileOutputStream(propFilePath)) {
			properties.store(os, null);
		}
		
		
		}catch  (IOException ex) {
			log.info("Error while reading/writing property file "+Globals.propFile);
		} catch (Exception e) {
			log.info("Error with reading/writing  property file "+Globals.propFile);
		}
	}
	
	
	public void loadLoggingPropertyFile() throws SecurityException, IOException
	{
		// The path is relative, so it resolves against the process working directory.
		try (FileInputStream fis = new FileInputStream("logging.properties")) {
			LogManager logManager = LogManager.getLogManager();
			logManager.readConfiguration(fis);
		}
		catch (SecurityException e) { 
			Globals.log.setLevel(Level.FINE);
			FileHandler fin =new FileHandler("communicator%g.log");
			fin.setFormatter(new SimpleFormatter());
			Globals.log.addHandler(fin);
			// Stops records also going to the root logger's console handler.
			Globals.log.setUseParentHandlers(false);
			log.fine("Error while reading/writing  logging property file loading default logging values");
		} catch (IOException e) {
			Globals.log.setLevel(Level.FINE);
			FileHandler fin =new FileHandler("communicator%g.log");
			fin.setFormatter(new SimpleFormatter());
			Globals.log.addHandler(fin);
			Globals.log.setUseParentHandlers(false);
			log.fine("Error while reading/writing  logging property file loading default logging values");
		}
	}
}
