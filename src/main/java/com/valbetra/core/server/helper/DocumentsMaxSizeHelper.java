package com.valbetra.core.server.helper;

import com.valbetra.core.server.SecurityProperties;
import com.valbetra.core.shared.helper.StringUtils;

/*
 * Used to get the maximum documents size (in bytes/megabytes) that can be uploaded in the current tenant,
 * by default that parameter is set to 15728640 bytes (15 megabytes).
 */
public class DocumentsMaxSizeHelper {

	private static final long BYTE_TO_MEGABYTE = 1048576;
	private static final long DEFAULT_DOCUMENT_MAX_SIZE = 15728640L; // 15 Megabytes

	/**
	 * Returns the documents maximum size (in bytes)
	 *
	 * @return the document max size in bytes
	 */
	public static long getDocumentsMaxSizeInBytes() {

		final String maxSize = SecurityProperties.getProperty(SecurityProperties.SecurityProperty.DOCUMENTS_SIZE_MAX);
		final Long documentMaxSize;

		if (StringUtils.isBlank(maxSize)) {
			documentMaxSize = DEFAULT_DOCUMENT_MAX_SIZE;
		} else {
			// A value that is not a number throws NumberFormatException; it is not replaced by the
			// default.
			documentMaxSize = Long.valueOf(maxSize);
		}

		return documentMaxSize;
	}

	/**
	 * Returns the documents maximum size (in megabytes)
	 *
	 * @return the document max size in megabytes
	 */
	public static long getDocumentsMaxSizeInMegaBytes() {

		Long documentMaxSize = getDocumentsMaxSizeInBytes();

		// Integer division rounds down, so sizes below one megabyte report 0.
		return documentMaxSize / BYTE_TO_MEGABYTE;
	}
}
