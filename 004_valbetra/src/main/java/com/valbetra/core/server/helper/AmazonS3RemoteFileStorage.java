/*
 * Stores, fetches and deletes files in Amazon S3, filing each one under a key that starts with the
 * tenant id. Every public method first builds a new S3 client from the AWS_ACCESS_KEY_ID and
 * AWS_SECRET_KEY system properties and then sends one request. The bucket comes from the PARAM2
 * system property unless the caller passes one. Property files come from the PARAM1 bucket and get
 * no tenant prefix. Fetched content comes back wrapped in a stream that also holds the client.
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
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Remote storage which handles uploading and download of a file.
 * 
 */
public class AmazonS3RemoteFileStorage implements RemoteFileStorage {

    @Override
    public void putFile(String tenantId, String fileKey, File theFile) throws IOException {
        fileKey = getMultiTenantFileKey(tenantId, fileKey);
        AmazonS3 s3Client = getS3Client();
        //the fileKey parameter provides a path or key to an object inside the bucket
        s3Client.putObject(new PutObjectRequest(System.getProperty("PARAM2"), fileKey, theFile));
    }
    
    @Override
    public InputStream getFile(String tenantId, String fileKey) throws IOException {
        fileKey = getMultiTenantFileKey(tenantId, fileKey);
        AmazonS3 s3Client = getS3Client();
        S3Object object = s3Client.getObject(new GetObjectRequest(System.getProperty("PARAM2"), fileKey));
        return getS3ObjectInputStreamWrapper(object.getObjectContent(), s3Client);
    }
    
    @Override
    public InputStream getFile(String tenantId, String fileKey, String bucket) throws IOException {
        fileKey = getMultiTenantFileKey(tenantId, fileKey);
        AmazonS3 s3Client = getS3Client();
        S3Object object = s3Client.getObject(new GetObjectRequest(bucket, fileKey));
        return getS3ObjectInputStreamWrapper(object.getObjectContent(), s3Client);
    }
    
    @Override
    public void deleteFile(String tenantId, String fileKey) throws IOException {
        fileKey = getMultiTenantFileKey(tenantId, fileKey);
        AmazonS3 s3Client = getS3Client();
        s3Client.deleteObject(new DeleteObjectRequest(System.getProperty("PARAM2"), fileKey));
    }
    
    /**
     * Joins tenant and key with a slash, so tenant "t1" and key "docs/a.pdf" give "t1/docs/a.pdf".
     * putFile, both getFile methods and deleteFile all go through here, so a file stored for one
     * tenant is found again only with the same tenant id.
     */
    private String getMultiTenantFileKey(String tenantID, String fileKey){
	return tenantID + "/" + fileKey; 
    }
    
    private AmazonS3 getS3Client() throws IOException{     
	// Both lines are written in properties format, as key = value, so that PropertiesCredentials
	// can read the accessKey and secretKey entries from the joined stream.
	String awsAccessKeyId =   "accessKey = " + System.getProperty("AWS_ACCESS_KEY_ID");
	String awsSecretKey =   "secretKey = "  + System.getProperty("AWS_SECRET_KEY");
	
	final ByteArrayInputStream awsInputStream = new ByteArrayInputStream(
                (awsAccessKeyId + "\n" + awsSecretKey).getBytes());
	AmazonS3 s3Client = new AmazonS3Client(new PropertiesCredentials(awsInputStream));
	
	return s3Client;
    }

    @Override
    public InputStream getPropertyFile(String fileName) throws IOException {
        // Unlike the tenant methods, this one uses the file name as the object key as it stands,
        // with no tenant prefix.
        AmazonS3 s3Client = getS3Client();
        String bucket =   System.getProperty("PARAM1");
        S3Object object = s3Client.getObject(new GetObjectRequest(bucket, fileName));
        return getS3ObjectInputStreamWrapper(object.getObjectContent(), s3Client);
    }

    private static InputStream getS3ObjectInputStreamWrapper(InputStream inputStream, AmazonS3 client) {
        S3ObjectInputStreamWrapper inputStreamWrapper = new S3ObjectInputStreamWrapper(inputStream, client);
        return inputStreamWrapper;
    }

    
    /**
     * Wraps the S3 object input stream and keeps a reference to the S3 client for as long as the
     * returned stream is in use.
     * 
     *
     */
    private static class S3ObjectInputStreamWrapper extends FilterInputStream {

        /**
         * The client is only held and never read; reads and close pass straight to the wrapped
         * content stream through FilterInputStream.
         */
        @SuppressWarnings("unused")
        private AmazonS3 client;

        public S3ObjectInputStreamWrapper(InputStream inputStream, AmazonS3 client) {
            super(inputStream);
            this.client = client;
        }
    }

}
