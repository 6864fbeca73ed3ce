package com.valbetra.core.server.servlet.groupdocs.viewer.model;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Identifies a file for the GroupDocs viewer by tenant and document key; instances are immutable
 * and built only through the nested builders.
 */
public final class GroupDocsFileIdentifier {

    /**
     * Identifies the tenant that the file belongs to.
     */
    private static final String TENANT_ID_GROUP = "tenantId";

    /**
     * Identifies the document's key.
     */
    private static final String KEY_GROUP = "key";

    /**
     * The template for serializing the file identifier.
     */
    private static final String FILE_IDENTIFIER_SERIALIZATION_FORMAT = "tenantId=%s,key=%s";

    /**
     * Reads the serialized form back, one named group per field.
     */
    private static final Pattern FILE_IDENTIFIER_PATTERN = Pattern.compile(
            "tenantId=(?<" + TENANT_ID_GROUP + ">[^,]*),key=(?<" + KEY_GROUP + ">.*)");

    private final String tenantId;
    private final String documentKey;

    private GroupDocsFileIdentifier(final String tenantId, final String documentKey) {
        this.tenantId = tenantId;
        this.documentKey = documentKey;
    }

    /**
     * Fields not set stay null and are passed to the instance as null.
     */
    public static class GroupDocsFileIdentifierBuilder {
        private String tenantId;
        private String documentKey;

        public GroupDocsFileIdentifierBuilder withTenantId(final String tenantId) {
            this.tenantId = tenantId;
            return this;
        }

        public GroupDocsFileIdentifierBuilder withDocumentKey(final String documentKey) {
            this.documentKey = documentKey;
            return this;
        }

        public GroupDocsFileIdentifier build() {
            return new GroupDocsFileIdentifier(tenantId, documentKey);
        }
    }

    /**
     * Builder meant to restore an identifier from its serialized form.
     */
    public static class GroupDocsFileIdentifierDeserializerBuilder {
        private String fileIdentifier;

        public GroupDocsFileIdentifierDeserializerBuilder withFileIdentifier(final String fileIdentifier) {
            this.fileIdentifier = fileIdentifier;
            return this;
        }

        /**
         * Reads the tenant and key back from the serialized form; a text of another form gives
         * null fields.
         */
        public GroupDocsFileIdentifier build() {
            final Matcher matcher = FILE_IDENTIFIER_PATTERN.matcher(fileIdentifier);
            final boolean matches = matcher.matches();
            final String tenantId = matches ? matcher.group(TENANT_ID_GROUP) : null;
            final String documentKey = matches ? matcher.group(KEY_GROUP) : null;

            return new GroupDocsFileIdentifier(tenantId, documentKey);
        }
    }

    /**
     * Serializes the GroupDocs file identifier.
     * @return  The file identifier serialized into a string.
     */
    public String serialize() {
        // With tenant "t1" and key "k9" this gives "tenantId=t1,key=k9"; a null field prints as
        // "null".
        return String.format(FILE_IDENTIFIER_SERIALIZATION_FORMAT, getTenantId(), getDocumentKey());
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getDocumentKey() {
        return documentKey;
    }
}
