package com.valbetra.core.server.helper;

import com.valbetra.core.server.ValbetraProperties;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Files are stored in the local disk of the server
 * 
 */
public class LocalDiskRemoteFileStorage implements RemoteFileStorage
{
	/**
	 * Folder under the working directory that holds one subfolder per tenant.
	 */
	public static final String STORAGE_FOLDER = "FILE_STORAGE";

	/**
	 * Implementation method with actual business logic and related to a specific file
	 * storage.
	 * 
	 * @param tenantId the id of the tenant for which the file is created keeping each
	 *            tenant's files separately
	 * @param fileKey the name under which the file will be stored / retrieved
	 * @param theFile the file
	 * @throws IOException
	 */
	@Override
	public void putFile(String tenantId, String fileKey, File theFile) throws IOException {

		String directory = getStorageFolder(tenantId);
		File file = new File(directory, fileKey);
		// commons-io creates the tenant folder if it is missing and overwrites an existing file
		// with the same key.
		org.apache.commons.io.FileUtils.copyFile(theFile, file);
	}

	/**
	 * Implementation method with actual business logic and related to a specific file
	 * storage.
	 * 
	 * @param tenantId the id of the tenant for which the file is created keeping each
	 *            tenant's files separately
	 * @param fileKey the name under which the file will be stored / retrieved
	 * @throws IOException if no such stream exists
	 * @return the stream content of the file
	 */
	@Override
	public InputStream getFile(String tenantId, String fileKey) throws IOException {

		String directory = getStorageFolder(tenantId);
		File file = new File(directory, fileKey);
		// The caller must close the stream. A missing file throws FileNotFoundException, which is
		// an IOException.
		return new BufferedInputStream(new FileInputStream(file));
	}

	/**
	 * Implementation method with actual business logic and related to a specific file
	 * storage.
	 * 
	 * @param tenantId the id of the tenant for which the file is created keeping each
	 *            tenant's files separately
	 * @param fileKey the name under which the file will be stored / retrieved
	 */
	@Override
	public void deleteFile(String tenantId, String fileKey) {

		String directory = getStorageFolder(tenantId);
		File file = new File(directory, fileKey);
		// The result of delete is ignored, so a missing file or a failed delete passes silently.
		file.delete();
	}

	/**
	 * Returns storage folder structure
	 * 
	 * @param tenantId the id of the tenant which will be used in folder naming
	 * @return the storage folder
	 */
	protected String getStorageFolder(String tenantId) {

		// Files are kept under the working directory, in one folder per tenant.
		String workingDir = System.getProperty("user.dir");

		// For example, working directory /srv/app and tenant t1 give /srv/app/FILE_STORAGE/t1. The
		// path follows the JVM start directory, so starting the server elsewhere points at other
		// files.
		workingDir += File.separator + String.format(STORAGE_FOLDER) + File.separator + tenantId;

		return workingDir;
	}

	/**
	 * Implementation method with actual business logic and related to a specific file
	 * storage. This method does not read a file from the root of the folder structure but
	 * instead from a subfolder (for example in order to read different assets)
	 * 
	 * @param tenantId the id of the tenant for which the file is created keeping each
	 *            tenant's files separately
	 * @param fileKey the name under which the file will be stored / retrieved
	 * @param folder the subfolder to read the file from
	 * @throws IOException if no such stream exists
	 * @return the stream content of the file
	 */
	@Override
	public InputStream getFile(String tenantId, String fileKey, String folder) throws IOException {

		// The subfolder sits inside the tenant folder, for example .../FILE_STORAGE/t1/folder.
		String directory = getStorageFolder(tenantId) + File.separator + folder;
		File file = new File(directory, fileKey);
		return new BufferedInputStream(new FileInputStream(file));
	}

	/**
	 * Loads the properties file from the classpath.
	 * 
	 * @param fileName the name of the properties file to load (the file must be in the
	 *            classpath root);
	 * @return the input stream from the loaded file
	 * @throws IOException if the properties couldn't be loaded in an {@link InputStream}
	 */
	@Override
	public InputStream getPropertyFile(String fileName) throws IOException {

		// The leading slash resolves the name from the classpath root, not relative to the package
		// of ValbetraProperties. Tenant folders play no part here.
		InputStream propertiesFileStream = ValbetraProperties.class.getResourceAsStream("/"
				+ fileName);
		// getResourceAsStream returns null for a missing resource. It is turned into an
		// IOException so callers handle a single failure type.
		if (propertiesFileStream == null) {

			throw new IOException("Could not find properties file '" + fileName + "' in classpath.");
		}

		return propertiesFileStream;
	}
}
