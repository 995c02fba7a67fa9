/*
 * Tests PropertyFileManager.setUrls against a properties file written into a JUnit temporary
 * folder and reached through the static Globals.propFile. One case checks the URL entries written
 * back into the file and the logger setup. The other checks that a file lacking a key stays
 * byte-for-byte unchanged.
 */
package com.ems.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ems.Globals;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Properties;
import java.util.logging.Level;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PropertyFileManagerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Writes the text as ISO-8859-1, the encoding Properties.load(InputStream) reads, and points
	 * Globals.propFile at it before setUrls runs.
	 */
	private File settings(String text) throws Exception
	{
		File file = folder.newFile("ems.properties");
		Files.write(file.toPath(), text.getBytes("ISO-8859-1"));
		Globals.propFile = file.getPath();
		return file;
	}

	@Test
	public void setUrlsStoresDerivedUrlsAndLogsToFile() throws Exception
	{
		File file = settings("GemsIp=127.0.0.2\nGemsPort=8443\nMasterGemsIp=127.0.0.3\nMasterGemsPort=9443\n");
		new PropertyFileManager().setUrls();
		Properties properties = new Properties();
		properties.load(new FileInputStream(file));
		assertEquals("127.0.0.2", properties.getProperty("macGenerationIp"));
		// The local URLs use localhost and GemsPort, the master ones use MasterGemsIp and
		// MasterGemsPort, and the load URL ends with GemsIp.
		assertEquals("https://localhost:8443/ems/wsaction.action", properties.getProperty("GemsLoginUrl"));
		assertEquals("https://127.0.0.3:9443/ems_dashboard/wsaction.action", properties.getProperty("ServerLoginUrl"));
		assertEquals("https://localhost:8443/ems/services/org/ec/mds/company/1/hour", properties.getProperty("GetHourlyDashBoardDetailsData"));
		assertEquals("https://127.0.0.3:9443/ems_dashboard/services/org/ec/load/127.0.0.2", properties.getProperty("SendHourlyDashBoardDetailsData"));
		assertEquals(Level.FINE, Globals.log.getLevel());
		assertFalse(Globals.log.getUseParentHandlers());
	}

	@Test
	public void setUrlsLeavesFileMissingAKeyAsItWas() throws Exception
	{
		File file = settings("GemsIp=127.0.0.2\nGemsPort=8443\nMasterGemsIp=127.0.0.3\n");
		byte[] before = Files.readAllBytes(file.toPath());
		new PropertyFileManager().setUrls();
		// MasterGemsPort is absent, so the file must come back identical.
		assertArrayEquals(before, Files.readAllBytes(file.toPath()));
	}
}
