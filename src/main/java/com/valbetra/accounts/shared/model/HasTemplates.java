package com.valbetra.accounts.shared.model;

import java.util.List;

/**
 * A product with document templates (contracts, schedules).
 */
public interface HasTemplates {

    /**
     * Sets the full template list, while addTemplate and removeTemplate change one entry at a
     * time.
     */
    void setTemplates(List<DocumentTemplate> templates);

    void addTemplate(DocumentTemplate template);

    void removeTemplate(DocumentTemplate template);

    List<DocumentTemplate> getTemplates();
}
