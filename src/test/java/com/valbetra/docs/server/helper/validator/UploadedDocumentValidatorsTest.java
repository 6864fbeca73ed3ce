/*
 * Exercises the checks run on uploaded documents. FileMimeTypeValidator compares a file's
 * extension with what its bytes are detected as, and FileSizeValidator caps the file's length.
 * Each refusal surfaces as an InvalidDocumentException whose reason the tests assert. Files are
 * written into a JUnit temporary directory, so each test starts from fresh content. The last test
 * round-trips the viewer's file identifier through its text form.
 */
package com.valbetra.docs.server.helper.validator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valbetra.core.server.servlet.groupdocs.viewer.model.GroupDocsFileIdentifier;
import com.valbetra.docs.shared.exceptieon.InvalidDocumentException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UploadedDocumentValidatorsTest {

    /**
     * A minimal PDF: header, one empty object and the end marker. The tests expect these bytes to
     * be detected as a PDF, so the file name alone decides between match and mismatch.
     */
    private static final byte[] PDF = "%PDF-1.4\n1 0 obj\n<<>>\nendobj\n%%EOF\n".getBytes(StandardCharsets.US_ASCII);

    @TempDir
    Path dir;

    /**
     * Writes the bytes under the given name in the temporary directory and returns the result as a
     * File, the type the validators take; a file with the same name is truncated and overwritten.
     */
    private File file(String name, byte[] content) throws IOException {
        return Files.write(dir.resolve(name), content).toFile();
    }

    @Test
    void acceptsPdfNamedPdfAndWithinSize() throws Exception {
        File pdf = file("loan-contract.pdf", PDF);
        new FileMimeTypeValidator().validate(pdf);
        // Ten bytes pass here and eleven are refused in the test below, so the default limit sits
        // at exactly ten bytes and a file of that length is allowed.
        new FileSizeValidator().validate(file("small.txt", new byte[10]));
    }

    @Test
    void extensionIsTakenAfterTheLastDotAndIgnoresCase() throws Exception {
        // Only the part after the last dot counts, so ".v2" is skipped, and upper-case "PDF" still
        // matches the detected type.
        new FileMimeTypeValidator().validate(file("report.v2.PDF", PDF));
    }

    @Test
    void refusesExtensionThatDoesNotMatchContent() throws Exception {
        InvalidDocumentException e = assertThrows(InvalidDocumentException.class,
                () -> new FileMimeTypeValidator().validate(file("photo.png", PDF)));
        assertEquals(InvalidDocumentException.Reason.INCONSISTENT_EXTENSION_WITH_FILE_CONTENT, e.getReason());
    }

    @Test
    void acceptsJasperFileAsBinaryStream() throws Exception {
        // A .jasper name is accepted for a few raw bytes that include zeros, which the test name
        // calls a binary stream.
        new FileMimeTypeValidator().validate(file("statement.jasper", new byte[] { 0, 1, 2, (byte) 0xCA, (byte) 0xFE, 0 }));
    }

    @Test
    void refusesFileLongerThanTheConfiguredMaximum() throws Exception {
        InvalidDocumentException e = assertThrows(InvalidDocumentException.class,
                () -> new FileSizeValidator().validate(file("big.txt", new byte[11])));
        assertEquals(InvalidDocumentException.Reason.MAX_FILE_SIZE_EXCEEDED, e.getReason());
    }

    @Test
    void viewerIdentifierReadsBackWhatItSerialized() {
        String text = new GroupDocsFileIdentifier.GroupDocsFileIdentifierBuilder().withTenantId("t1")
                .withDocumentKey("k9").build().serialize();
        GroupDocsFileIdentifier read = new GroupDocsFileIdentifier.GroupDocsFileIdentifierDeserializerBuilder()
                .withFileIdentifier(text).build();
        // The text form is comma-separated key=value pairs with tenantId before key, and the
        // deserializer builder parses exactly that text back.
        assertEquals("tenantId=t1,key=k9", text);
        assertEquals("t1", read.getTenantId());
        assertEquals("k9", read.getDocumentKey());
    }
}
