/*
 * Runs AmazonS3RemoteFileStorage against an S3 mock server on loopback. The server is started once
 * for the class with three buckets. The storage takes all its settings from system properties: the
 * endpoint, the credentials, PARAM1 naming the properties bucket and PARAM2 naming the document
 * bucket. Tests upload temporary files with putFile and read them back with getFile. Some tests
 * change PARAM2 for a moment and restore it in a finally block, so the following tests find the
 * document bucket again.
 */
package com.valbetra.core.server.helper;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.amazonaws.services.s3.model.AmazonS3Exception;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AmazonS3RemoteFileStorageTest {

    /**
     * Shared by every test in the class; started before the first test and closed after the last.
     */
    private static S3MockLoopbackServer s3;

    /**
     * Per test instance. Bucket changes still reach it, because the settings are read on each
     * call.
     */
    private final RemoteFileStorage storage = new AmazonS3RemoteFileStorage();

    /**
     * A fresh folder per test, holding only the files to upload.
     */
    @TempDir
    Path dir;

    @BeforeAll
    static void startS3() throws Exception {
        // The archive bucket is used only while a test points PARAM2 at it.
        s3 = S3MockLoopbackServer.start("documents", "properties", "archive");
        System.setProperty("FILESTORE_ENDPOINT", s3.endpoint());
        System.setProperty("AWS_ACCESS_KEY_ID", "test-key");
        System.setProperty("AWS_SECRET_KEY", "test-secret");
        System.setProperty("PARAM1", "properties");
        System.setProperty("PARAM2", "documents");
    }

    @AfterAll
    static void stopS3() throws Exception {
        // Clears all five properties before closing the server, so later test classes do not
        // inherit them.
        for (String property : new String[] {"FILESTORE_ENDPOINT", "AWS_ACCESS_KEY_ID", "AWS_SECRET_KEY", "PARAM1",
                "PARAM2"}) {
            System.clearProperty(property);
        }
        s3.close();
    }

    private File file(String content) throws IOException {
        // Writes the content into a new temp file and returns it as a File, which putFile takes.
        return Files.writeString(Files.createTempFile(dir, "doc", ".txt"), content).toFile();
    }

    private static String read(InputStream in) throws IOException {
        // Closes the stream once it has been read, and decodes the bytes as UTF-8.
        try (in) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    void storesReadsAndDeletesADocument() throws Exception {
        storage.putFile("tenant1", "contract.pdf", file("signed contract"));

        assertEquals("signed contract", read(storage.getFile("tenant1", "contract.pdf")));

        storage.deleteFile("tenant1", "contract.pdf");
        // Once deleted, a read fails with the S3 status 404 rather than returning an empty stream.
        AmazonS3Exception gone = assertThrows(AmazonS3Exception.class, () -> storage.getFile("tenant1", "contract.pdf"));
        assertEquals(404, gone.getStatusCode());
    }

    @Test
    void keysAreKeptApartPerTenant() throws Exception {
        storage.putFile("tenant1", "id.png", file("tenant one"));
        storage.putFile("tenant2", "id.png", file("tenant two"));

        assertEquals("tenant one", read(storage.getFile("tenant1", "id.png")));
        assertEquals("tenant two", read(storage.getFile("tenant2", "id.png")));
        // A tenant that never uploaded that name gets an error, so keys are scoped per tenant.
        assertThrows(AmazonS3Exception.class, () -> storage.getFile("tenant3", "id.png"));

        // Deleting one tenant's copy leaves the other tenant's object in place.
        storage.deleteFile("tenant2", "id.png");
        assertEquals("tenant one", read(storage.getFile("tenant1", "id.png")));
    }

    @Test
    void theBucketIsReadFromTheSettingsOnEachCall() throws Exception {
        storage.putFile("tenant1", "statement.csv", file("in documents"));
        // The same storage instance now writes to the archive bucket; the finally block restores
        // the document bucket even if an assertion fails.
        System.setProperty("PARAM2", "archive");
        try {
            storage.putFile("tenant1", "statement.csv", file("in archive"));
            assertEquals("in archive", read(storage.getFile("tenant1", "statement.csv")));
        } finally {
            System.setProperty("PARAM2", "documents");
        }
        // Once PARAM2 is restored, the first upload is still in the document bucket, so the two
        // writes landed in different buckets.
        assertEquals("in documents", read(storage.getFile("tenant1", "statement.csv")));
        // The three-argument read with "archive" returns the copy written while PARAM2 named the
        // archive bucket.
        assertEquals("in archive", read(storage.getFile("tenant1", "statement.csv", "archive")));
    }

    @Test
    void propertyFilesComeFromTheirOwnBucketWithoutTenantPrefix() throws Exception {
        // stored for "tenant" "conf" in the properties bucket, that is under the key "conf/app.properties"
        System.setProperty("PARAM2", "properties");
        try {
            // With PARAM2 naming the properties bucket, an ordinary put seeds a property file
            // there.
            storage.putFile("conf", "app.properties", file("a=1"));
        } finally {
            System.setProperty("PARAM2", "documents");
        }

        // Property files are looked up in the PARAM1 bucket by their full key.
        assertEquals("a=1", read(storage.getPropertyFile("conf/app.properties")));
        assertThrows(AmazonS3Exception.class, () -> storage.getPropertyFile("app.properties"));
    }

    @Test
    void bytesComeBackUnchanged() throws Exception {
        // The cast repeats every byte value from 0 to 255 across the array. The content is not
        // valid UTF-8 text, so it is compared as an array rather than through read.
        byte[] content = new byte[70_000];
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) i;
        }
        File binary = Files.write(dir.resolve("scan.bin"), content).toFile();
        // A key containing a slash is stored and read back as one name.
        storage.putFile("tenant1", "scans/scan.bin", binary);

        try (InputStream in = storage.getFile("tenant1", "scans/scan.bin")) {
            assertArrayEquals(content, in.readAllBytes());
        }
    }
}
