/*
 * Unpacks the S3Mock executable jar found on the test classpath, starts its application by
 * reflection with the given buckets, and reports its endpoint URL. start extracts the jar's
 * BOOT-INF content under target/s3mock, builds a URL class loader over it and passes the server
 * settings as a property map. It then stops the extra connector that S3Mock opens by itself.
 * endpoint and close reach the running server through the loaded class and the server object kept
 * in the fields, calling getPort and stop by reflection. A try-with-resources block stops the
 * server through close when the block ends.
 */
package com.valbetra.core.server.helper;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * An S3-compatible server for the tests: S3Mock (com.adobe.testing:s3mock, its executable jar is a
 * test dependency), run in this JVM in a class loader of its own (its Spring Boot and Jetty would
 * clash with the build's classpath), serving plain HTTP on 127.0.0.1 only.
 */
final class S3MockLoopbackServer implements AutoCloseable {

    /**
     * These are the S3Mock application class, as loaded by the separate loader, and the object its
     * start method returned; endpoint and close call methods on these two by reflection.
     */
    private final Class<?> application;
    private final Object server;

    private S3MockLoopbackServer(Class<?> application, Object server) {
        this.application = application;
        this.server = server;
    }

    static S3MockLoopbackServer start(String... buckets) throws Exception {
        // BOOT-INF/classpath.idx is a file found in Spring Boot executable jars, so looking it up
        // locates the S3Mock jar; the resource URL has to point inside a jar for the
        // JarURLConnection cast to succeed.
        URL index = S3MockLoopbackServer.class.getClassLoader().getResource("BOOT-INF/classpath.idx");
        Path jar = Paths.get(((JarURLConnection) index.openConnection()).getJarFileURL().toURI());
        Path dir = Paths.get("target", "s3mock");
        List<URL> urls = new ArrayList<>();
        try (ZipFile zip = new ZipFile(jar.toFile())) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                Path out = dir.resolve(entry.getName());
                // Only the jar's BOOT-INF content is needed, that is its classes directory and its
                // nested library jars; directory entries are skipped because only files are
                // copied.
                if (entry.isDirectory() || !entry.getName().startsWith("BOOT-INF/")) {
                    continue;
                }
                // Files extracted by an earlier run are kept and reused, so each entry is copied
                // only once per target directory.
                if (!Files.exists(out)) {
                    // Parent directories are created for each file, because a zip need not list
                    // its directory entries before its files.
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(entry)) {
                        Files.copy(in, out);
                    }
                }
                // Nested jars are unpacked to disk because a URLClassLoader cannot read a jar
                // inside a jar.
                if (entry.getName().startsWith("BOOT-INF/lib/")) {
                    urls.add(out.toUri().toURL());
                }
            }
        }
        // The application's classes go first, so they are found ahead of same-named classes in the
        // libraries.
        urls.add(0, dir.resolve("BOOT-INF/classes").toUri().toURL());
        // With the platform loader as parent, the classes on the test classpath stay out of
        // S3Mock's view.
        ClassLoader loader = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader());
        Map<String, Object> properties = new HashMap<>();
        properties.put("server.address", "127.0.0.1");
        // Port 0 lets the server pick a free port, and endpoint reads the real one later.
        properties.put("server.port", 0);
        properties.put("server.ssl.enabled", false);
        properties.put("http.port", 0);
        // Buckets are passed as one comma-separated string, which is empty when none are given.
        properties.put("com.adobe.testing.s3mock.domain.initialBuckets", String.join(",", buckets));
        properties.put("silent", true);
        Thread thread = Thread.currentThread();
        ClassLoader previous = thread.getContextClassLoader();
        // Spring loads classes and resources through the thread context class loader, so it points
        // at S3Mock's loader while the application starts, and the finally block restores it even
        // if start fails.
        thread.setContextClassLoader(loader);
        try {
            Class<?> application = loader.loadClass("com.adobe.testing.s3mock.S3MockApplication");
            // The static start(Map, String[]) method is called with no instance and no
            // command-line arguments.
            Object server = application.getMethod("start", Map.class, String[].class).invoke(null, properties,
                    new String[0]);
            // S3Mock always adds a second HTTP connector on every interface: close it, so that only the
            // loopback connector above serves
            Field config = application.getDeclaredField("config");
            // setAccessible lets reflection read the member even when it is not public; the same
            // holds for the method below.
            config.setAccessible(true);
            Method connector = loader.loadClass("com.adobe.testing.s3mock.S3MockConfiguration")
                    .getDeclaredMethod("getHttpServerConnector");
            connector.setAccessible(true);
            Object httpConnector = connector.invoke(config.get(server));
            httpConnector.getClass().getMethod("stop").invoke(httpConnector);
            return new S3MockLoopbackServer(application, server);
        } finally {
            thread.setContextClassLoader(previous);
        }
    }

    String endpoint() throws Exception {
        // Reads the port actually bound, since port 0 was asked for.
        return "http://127.0.0.1:" + application.getMethod("getPort").invoke(server);
    }

    @Override
    public void close() throws Exception {
        // Stops the application through its own stop method, called on the object start returned.
        application.getMethod("stop").invoke(server);
    }
}
