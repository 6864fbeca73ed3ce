/*
 * Common base for typed import requests: it carries the list of entities to import and its tenant
 * ID, both set once in the constructor and read through getters.
 */
package com.valbetra.admin.shared.model;

import java.util.List;

public abstract class BaseImportRequest<T> {

    private List<T> entities;
    private String tenantId;
    
    public BaseImportRequest(List<T> entities, String tenantId) {
        this.entities = entities;
        this.tenantId = tenantId;
    }

    public List<T> getEntities() {
        return entities;
    }

    public String getTenantId() {
        return tenantId;
    }
}
