/*
 * Exercises the local-disk and NFS document storages against one temporary folder. user.dir is
 * redirected to server under that folder, so local files land in server/FILE_STORAGE/<tenant>.
 * FILESTORE_ENDPOINT serves as the NFS root, with PARAM2 naming the document folder and PARAM1 the
 * properties folder. storageFor maps a configured type name to a storage the way the environment
 * does. Because the folder is shared by the whole class, files from one test remain during later
 * ones, so each test uses its own file names.
 */
package com.valbetra.core.server.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DocumentFileStorageTest {

    /** One folder for the class: the NFS storage reads its mount once, when it is first loaded. */
    @TempDir
    static Path dir;

    /**
     * Holds the original working directory so the last step can put it back.
     */
    private static String userDir;

    @BeforeAll
    static void pointTheStoragesAtTheTestFolder() {
        userDir = System.getProperty("user.dir");
        // The local storage resolves its files under this directory.
        System.setProperty("user.dir", dir.resolve("server").toString());
        // For the NFS storage this is a directory path, not a URL.
        System.setProperty("FILESTORE_ENDPOINT", dir.resolve("nfs").toString());
        System.setProperty("PARAM1", "properties");
        System.setProperty("PARAM2", "files");
    }

    @AfterAll
    static void restore() {
        // Puts user.dir back to its saved value, since other tests rely on it; the three settings
        // added here are simply cleared.
        System.setProperty("user.dir", userDir);
        System.clearProperty("FILESTORE_ENDPOINT");
        System.clearProperty("PARAM1");
        System.clearProperty("PARAM2");
    }

    /** The storage configured for the environment. */
    private static RemoteFileStorage storageFor(String configuredType) {
        // A null type maps to LOCAL, as the first test shows. An unknown name already fails inside
        // getFileStorageType with IllegalArgumentException, so the IllegalStateException here
        // covers only a recognised type that this method does not build.
        switch (EnvironmentVendorType.getFileStorageType(configuredType)) {
            case LOCAL:
                return new LocalDiskRemoteFileStorage();
            case ON_PREMISE:
                return new NfsRemoteFileStorage();
            default:
                throw new IllegalStateException(configuredType);
        }
    }

    private static Path upload(String content) throws IOException {
        // Uploads are placed in the folder's root, outside the server and nfs trees that the
        // assertions inspect.
        return Files.writeString(Files.createTempFile(dir, "upload", ".txt"), content);
    }

    private static String read(InputStream in) throws IOException {
        try (in) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    void aDocumentIsStoredReadAndDeletedOnLocalDisk() throws IOException {
        RemoteFileStorage storage = storageFor(null);

        storage.putFile("tenant1", "contract.pdf", upload("signed").toFile());

        // Local layout: user.dir, then FILE_STORAGE, then the tenant, then the file name.
        Path stored = dir.resolve("server/FILE_STORAGE/tenant1/contract.pdf");
        assertTrue(Files.exists(stored));
        assertEquals("signed", read(storage.getFile("tenant1", "contract.pdf")));

        storage.deleteFile("tenant1", "contract.pdf");
        assertFalse(Files.exists(stored));
    }

    @Test
    void aDocumentIsStoredReadAndDeletedOnTheNfsMount() throws IOException {
        RemoteFileStorage storage = storageFor("ON_PREMISE");

        storage.putFile("tenant1", "id.png", upload("scan").toFile());

        // NFS layout: the endpoint, then the PARAM2 folder, then the tenant, then the file name.
        Path stored = dir.resolve("nfs/files/tenant1/id.png");
        assertTrue(Files.exists(stored));
        assertEquals("scan", read(storage.getFile("tenant1", "id.png")));

        storage.deleteFile("tenant1", "id.png");
        assertFalse(Files.exists(stored));
    }

    @Test
    void anUnknownStorageTypeIsRejected() {
        // The name is refused while being mapped, before any storage is built.
        assertThrows(IllegalArgumentException.class, () -> EnvironmentVendorType.getFileStorageType("FTP"));
    }

    @Test
    void tenantsDoNotSeeEachOthersFiles() throws IOException {
        RemoteFileStorage storage = storageFor("LOCAL");
        storage.putFile("tenant1", "a.txt", upload("one").toFile());

        // tenant2 has no such file, so the read fails with FileNotFoundException instead of
        // returning another tenant's data.
        assertThrows(FileNotFoundException.class, () -> storage.getFile("tenant2", "a.txt"));
    }

    @Test
    void storingUnderAnExistingKeyReplacesTheFile() throws IOException {
        RemoteFileStorage storage = storageFor("LOCAL");
        storage.putFile("tenant1", "b.txt", upload("old").toFile());

        // A second put under the same key overwrites the file.
        storage.putFile("tenant1", "b.txt", upload("new").toFile());

        assertEquals("new", read(storage.getFile("tenant1", "b.txt")));
    }

    @Test
    void deletingAMissingFilePassesSilently() throws IOException {
        // The test passes only if no exception is thrown.
        storageFor("LOCAL").deleteFile("tenant1", "never-stored.txt");
    }

    @Test
    void filesAreReadFromASubfolderOfTheTenant() throws IOException {
        // The file is written straight to disk. The third argument of getFile is a subfolder below
        // the tenant folder.
        Path asset = dir.resolve("server/FILE_STORAGE/tenant1/logos/logo.png");
        Files.createDirectories(asset.getParent());
        Files.writeString(asset, "logo");

        assertEquals("logo", read(storageFor("LOCAL").getFile("tenant1", "logo.png", "logos")));
    }

    @Test
    void propertyFilesComeFromTheClasspathLocallyAndFromTheNfsPropertiesFolder() throws IOException {
        // A property name that cannot be found makes the local storage throw IOException. The NFS
        // storage reads the file from the PARAM1 folder under the endpoint.
        assertThrows(IOException.class, () -> storageFor("LOCAL").getPropertyFile("no-such.properties"));

        Path properties = dir.resolve("nfs/properties/env.properties");
        Files.createDirectories(properties.getParent());
        Files.writeString(properties, "a=b");
        assertEquals("a=b", read(storageFor("ON_PREMISE").getPropertyFile("env.properties")));
    }
}
