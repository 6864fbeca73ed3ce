/*
 * Stores and reads tenant files in S3. Each tenant's files sit under a key prefix, so tenants can
 * share one bucket. Every call builds a new S3 client from system properties and optionally points
 * it at a custom endpoint. Tenant files use the bucket named by system property PARAM2 unless a
 * bucket is passed in. Property files come unprefixed from the bucket in PARAM1.
 */
package com.valbetra.core.server.helper;

import com.amazonaws.auth.PropertiesCredentials;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.DeleteObjectRequest;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.S3Object;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * A specific implementation of a remote file store to Amazon S3.
 * <p>
 * This store requires the system property "AWS_ACCESS_KEY_ID" to be present to access the bucket
 * to store/retrieve objects.
 */
public class AmazonS3RemoteFileStorage implements RemoteFileStorage {

	@Override
	public void putFile(final String tenantId, final String fileKey, final File theFile) throws IOException {
		// Example: tenant "t1" with key "docs/a.pdf" is stored as "t1/docs/a.pdf".
		final String multiTenantFileKey = getMultiTenantFileKey(tenantId, fileKey);
		final AmazonS3 s3 = getS3Client();
		// The bucket name is read from system properties on every call, so a change to the
		// property affects the next request.
		s3.putObject(new PutObjectRequest(System.getProperty("PARAM2"),
		    multiTenantFileKey, theFile));
	}

	@Override
	public InputStream getFile(final String tenantId, final String fileKey) throws IOException {
		final String multiTenantFileKey = getMultiTenantFileKey(tenantId, fileKey);
		final AmazonS3 s3 = getS3Client();
		final S3Object object = s3.getObject(new GetObjectRequest(System
		        .getProperty("PARAM2"), multiTenantFileKey));
		return getS3ObjectInputStream(object);
	}

	@Override
	public InputStream getFile(final String tenantId, final String fileKey, final String bucket) throws IOException {
		final String multiTenantFileKey = getMultiTenantFileKey(tenantId, fileKey);
		final AmazonS3 s3 = getS3Client();
		final S3Object object = s3.getObject(new GetObjectRequest(bucket, multiTenantFileKey));
		return getS3ObjectInputStream(object);
	}

	@Override
	public void deleteFile(String tenantId, String fileKey) throws IOException {
		final String multiTenantFileKey = getMultiTenantFileKey(tenantId, fileKey);
		final AmazonS3 s3 = getS3Client();
		s3.deleteObject(new DeleteObjectRequest(System.getProperty("PARAM2"),
		    multiTenantFileKey));
	}

	/**
	 * prevent filename conflicts across tenants
	 */
	private String getMultiTenantFileKey(final String tenantID, final String fileKey) {
		return tenantID + "/" + fileKey;
	}

	/**
	 * The credentials are written as two "name = value" lines of properties text, which
	 * PropertiesCredentials parses. A property that is not set turns into the literal text "null"
	 * through concatenation.
	 */
	private AmazonS3 getS3Client() throws IOException {
		final String awsAccessKeyId =
		        "accessKey = " + System.getProperty("AWS_ACCESS_KEY_ID");
		final String awsSecretKey = "secretKey = " + System.getProperty("AWS_SECRET_KEY");
		ByteArrayInputStream awsInputStream =
		        new ByteArrayInputStream(
		                (awsAccessKeyId + "\n" + awsSecretKey).getBytes());
		AmazonS3 s3 = new AmazonS3Client(new PropertiesCredentials(awsInputStream));
		// use a custom S3-compatible endpoint when one is configured
		final String awsFilestoreEndpoint = System.getProperty("FILESTORE_ENDPOINT");
		// When the endpoint property is null or empty, the client keeps the default AWS endpoint.
		if (!com.valbetra.core.shared.helper.StringUtils.isEmpty(awsFilestoreEndpoint)) {
			s3.setEndpoint(awsFilestoreEndpoint);
		}
		return s3;
	}

	@Override
	public InputStream getPropertyFile(final String fileName) throws IOException {
		final AmazonS3 s3Client = getS3Client();
		// Unlike tenant files, the file name is used as the key directly, with no tenant prefix.
		final String bucket = System.getProperty("PARAM1");
		final S3Object object = s3Client.getObject(new GetObjectRequest(bucket, fileName));
		return getS3ObjectInputStream(object);
	}

	/**
	 * The returned stream reads the object over the open connection; the caller should close it to
	 * release that connection.
	 */
	private InputStream getS3ObjectInputStream(final S3Object object) {
		return object.getObjectContent();
	}
}
