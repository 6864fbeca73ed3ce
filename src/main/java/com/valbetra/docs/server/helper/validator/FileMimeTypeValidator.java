package com.valbetra.docs.server.helper.validator;

import com.google.common.net.MediaType;
import com.valbetra.docs.shared.exceptieon.InvalidDocumentException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Reader;

import org.apache.tika.Tika;
import org.apache.tika.config.TikaConfig;
import org.apache.tika.metadata.HttpHeaders;
import org.apache.tika.metadata.Metadata;
import org.apache.tika.mime.MimeType;
import org.apache.tika.mime.MimeTypeException;
import org.apache.tika.mime.MimeTypes;

/**
 * Validator for the file type: it checks that the file extension is supported by Valbetra (Tika config
 * file) and is consistent with the file content.
 * 
 */
public class FileMimeTypeValidator implements FileValidator {

    /**
     * Maps the Jasper extension onto the binary stream type in the shared Tika repository, so such
     * files pass the extension check.
     */
    private static final String FILE_PATTERN_JASPER = "*.jasper";

    private static final String EXTENSION_SEPARATOR = "\\.";

    private final TikaConfig config;

    public FileMimeTypeValidator() {

        // load the default Tika configuration
        config = TikaConfig.getDefaultConfig();
        MimeTypes mimeRepository = config.getMimeRepository();
        try {
            // register the Jasper file pattern as a binary stream
            MimeType mimeType = mimeRepository.forName(MediaType.OCTET_STREAM.toString());
            mimeRepository.addPattern(mimeType, FILE_PATTERN_JASPER);
        } catch (MimeTypeException e) {
            // Thrown when the binary stream type cannot be resolved, which stops the validator
            // from being built at all.
            throw new IllegalStateException();
        }

    }

    @Override
    public void validate(File file) throws InvalidDocumentException, IOException {

        String fileNameWithExtension = file.getName();
        // Takes the text after the last dot, so "report.v2.pdf" gives "pdf".
        String[] nameParts = fileNameWithExtension.split(EXTENSION_SEPARATOR);
        String extension = nameParts[nameParts.length - 1];

        // identify mime type
        Tika tika = new Tika();
        Metadata metadata = new Metadata();
        try (FileInputStream in = new FileInputStream(file);
                Reader reader = tika.parse(in, metadata)) {
            // Parsing fills the metadata with the detected content type, which is read back below.
            // Closing the reader ends the background parse.
        }

        String type = metadata.get(HttpHeaders.CONTENT_TYPE);
        // for some files (eg xml) the type returned contains also the char set with the format
        // "text/xml; charset=ISO-8859-1"
        if (type.contains("charset") && type.contains(";")) {
            // Removes the parameters, so "text/xml; charset=ISO-8859-1" becomes "text/xml", the
            // form the mime repository looks up.
            type = type.substring(0, type.indexOf(";"));
        }

        MimeType mimeType = null;
        // check if file extension is supported
        try {
            MimeTypes mimeRepository = config.getMimeRepository();
            // Throws when the detected type cannot be looked up, and that failure is reported as
            // an unrecognized extension.
            mimeType = mimeRepository.forName(type);
        } catch (MimeTypeException e) {
            throw new InvalidDocumentException(
                    InvalidDocumentException.Reason.UNRECOGNIZED_EXTENSION_IN_FILE_CONTENT);
        }

        // Extensions in the repository carry a leading dot and are lower case, so the name's
        // extension is adjusted to match; "PDF" is compared as ".pdf".
        if (!mimeType.getExtensions().contains("." + extension.toLowerCase())) {
            throw new InvalidDocumentException(
                    InvalidDocumentException.Reason.INCONSISTENT_EXTENSION_WITH_FILE_CONTENT);
        }

    }

}
