package com.valbetra.core.server.persistence;

import com.google.inject.Singleton;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.jdo.JDOHelper;
import javax.jdo.PersistenceManager;
import javax.jdo.PersistenceManagerFactory;

/**
 * Gives the persistence managers of each tenant. Every tenant has its own datastore: the settings
 * come from {@value #SETTINGS}, whose connection URL names the tenant's database with {@code %s}.
 */
@Singleton
public class PMFProvider {

    static final String SETTINGS = "/datanucleus.properties";

    private static final String CONNECTION_URL = "javax.jdo.option.ConnectionURL";

    private final Map<String, PersistenceManagerFactory> factories = new ConcurrentHashMap<>();

    public PersistenceManager getPM(String tenantId) {
        // computeIfAbsent builds at most one factory per tenant, even when threads race. Each call
        // still returns a new persistence manager that the caller must close.
        return factories.computeIfAbsent(tenantId, PMFProvider::createFactory).getPersistenceManager();
    }

    private static PersistenceManagerFactory createFactory(String tenantId) {
        Properties settings = new Properties();
        // The settings file is read again for each new tenant, so every factory gets its own
        // Properties.
        try (InputStream in = PMFProvider.class.getResourceAsStream(SETTINGS)) {
            settings.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The URL must hold a %s for the database name. For example, tenant "ab" has bytes 0x61
        // 0x62 and becomes TENANT_6162.
        settings.setProperty(CONNECTION_URL, String.format(settings.getProperty(CONNECTION_URL), databaseName(tenantId)));
        return JDOHelper.getPersistenceManagerFactory(settings);
    }

    /**
     * The tenant id in hexadecimal: a name of its own for each tenant that DataNucleus can write
     * unquoted into SQL, where it qualifies the table of its value sequences (an id such as
     * "acme-bank" is no SQL name).
     */
    private static String databaseName(String tenantId) {
        // Signum 1 keeps the number non-negative, so no minus sign appears. An empty id gives
        // TENANT_0.
        return "TENANT_" + new BigInteger(1, tenantId.getBytes(StandardCharsets.UTF_8)).toString(16);
    }
}
