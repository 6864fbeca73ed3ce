/*
 * Holds the criteria a caller sets before listing notification templates, kept as plain state with
 * setters and getters and no checks between fields. The recipient set is the one derived value: it
 * starts with all RecipientType values, and setAccountHolderType swaps it for what
 * RecipientType.forAccountHolderType returns.
 */
package com.valbetra.notifications.shared.model;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.ProductType;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class NotificationTemplatesListFilter implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean loadInUseTemplates;
    private List<TemplateTrigger> excludeTriggerTypes;
    /**
     * A LinkedHashSet over EnumSet.allOf keeps declaration order, so an untouched filter allows
     * all five recipient types, CLIENT first and BACKGROUND_PROCESS last.
     */
    private Set<RecipientType> allowedRecipientTypes = new LinkedHashSet<RecipientType>(EnumSet.allOf(RecipientType.class));

    private TemplateTriggerType templateTriggerType;
    private TemplateType templateType;

    private ProductType productType;
    private String productEncodedKey;

    public NotificationTemplatesListFilter() {}

    public void setLoadInUseTemplates(boolean loadInUseTemplates) {
        this.loadInUseTemplates = loadInUseTemplates;
    }

    public boolean loadInUseTemplates() {
        return loadInUseTemplates;
    }

    public void setExcludeTriggerTypes(List<TemplateTrigger> types) {
        // Keeps the caller's list reference, so later changes to that list show through
        // getExcludeTriggerTypes.
        this.excludeTriggerTypes = types;
    }

    public List<TemplateTrigger> getExcludeTriggerTypes() {
        return excludeTriggerTypes;
    }

    public void setAccountHolderType(AccountHolderType type) {
        // Replaces the whole set rather than intersecting it: CLIENT leaves only CLIENT allowed,
        // so LOANS, SAVINGS and BACKGROUND_PROCESS drop out; other holder types throw and the
        // previous set stays.
        this.allowedRecipientTypes = RecipientType.forAccountHolderType(type);
    }

    public Set<RecipientType> getRecipientTypes() {
        return allowedRecipientTypes;
    }

    public TemplateTriggerType getTemplateTriggerType() {
        return templateTriggerType;
    }

    public void setTemplateTriggerType(TemplateTriggerType templateTriggerType) {
        this.templateTriggerType = templateTriggerType;
    }

    public TemplateType getTemplateType() {
        return templateType;
    }

    public void setTemplateType(TemplateType templateType) {
        this.templateType = templateType;
    }

    public ProductType getProductType() {
        return productType;
    }

    public void setProductType(ProductType productType) {
        this.productType = productType;
    }

    public String getProductEncodedKey() {
        return productEncodedKey;
    }

    public void setProductEncodedKey(String productEncodedKey) {
        this.productEncodedKey = productEncodedKey;
    }

}
