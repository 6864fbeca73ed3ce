package com.valbetra.admin.server.dataimport.model.input;

import com.valbetra.admin.server.helper.Spreadsheet;

/**
 * Model class that contains info about the import e.g spreadsheet
 *
 * @param <T>
 */
public class BaseImportInfo<T extends Spreadsheet> {

    /**
     * The imported spreadsheet
     */
    protected T spreadsheet;

    /**
     * Constructor
     */
    protected BaseImportInfo(T spreadsheet) {
        // Stored as given, with no null check.
        this.spreadsheet = spreadsheet;
    }

    /**
     * A generic builder class
     *
     * @param <V>
     * @param <U>
     */
    public static abstract class Builder<V extends BaseImportInfo<U>, U extends Spreadsheet> {

        /**
         * The import info object created by builder
         */
        protected V importInfo;

        /**
         * Constructor
         */
        public Builder(U spreadsheet) {
            // The instance is created in the constructor, so every with-method writes into the
            // same object that build() later returns.
            importInfo = createBuildeeInstance(spreadsheet);
        }

        /**
         * Helper method to create the instance for which the builder sets the data
         */
        protected abstract V createBuildeeInstance(U spreadsheet);

        /**
         * Method that returns the build imported info
         */
        public V build() {
            // No copy is made; calling build() twice hands back the same instance, and further
            // with-calls on the builder still change it.
            return importInfo;
        }
    }
}
