package com.valbetra.core.shared.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * This class describes the services this org is allowed to use, as well as it's limits if any.
 *
 * 
 */
@PersistenceCapable(detachable = "true")
public class ValbetraServices implements Serializable {

    /**
     * Fixed so that serialized copies stay readable across builds.
     */
    private static final long serialVersionUID = 4354829469219405242L;

    /**
     * The encodedKey of the entity, generated automatically on persisting.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Feature flags for enabled features.
     */
    @Persistent(defaultFetchGroup = "true")
    private List<ValbetraFeature> enabledFeatures = new ArrayList<>();

    /**
     * The date that a trial expires, if trial period is over or trial not available this is null
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date trialExpiryDate = null;

    /**
     * The max number of clients, this is null for unlimited clients
     */
    @Persistent
    private Integer maxClients = null;

    /**
     * The max number of users, this is null for unlimited users
     */
    @Persistent
    private Integer maxUsers = null;

    @Persistent
    private ValbetraEditionName valbetraEdition;

    /**
     * The from number that SMS are sent by, this may depend on the jurisdiction
     */
    @Persistent
    private String smsFromNumber = null;

    /**
     * Feature flags for SAAS features.
     */
    @Deprecated
    @Persistent
    private Boolean accountingEnabled = false;
    /**
     * Old per-feature flags kept alongside enabledFeatures. The two are never synced here, so a
     * flag and a feature in the list can disagree.
     */
    @Deprecated
    @Persistent
    private Boolean customReportsEnabled = true;
    @Deprecated
    @Persistent
    private Boolean historicalAnalysisEnabled = true;
    @Deprecated
    @Persistent
    private Boolean apisEnabled = false;
    @Deprecated
    @Persistent
    private Boolean smsEnabled = false;
    @Deprecated
    @Persistent
    private Boolean productContractsEnabled = false;
    @Deprecated
    @Persistent
    private Boolean bulkCollectionsEnabled = true;
    @Deprecated
    private Boolean riskAnalysisEnabled = true;
    @Deprecated
    @Persistent
    private Boolean mobileEnabled = true;
    @Deprecated
    @Persistent
    private Boolean imageUploadEnabled = true;
    @Deprecated
    @Persistent
    private Boolean interfaceBrandingEnabled = false;
    @Deprecated
    @Persistent
    private Boolean documentManagementEnabled = false;
    @Deprecated
    @Persistent
    private Boolean taskManagementEnabled = false;
    @Deprecated
    @Persistent
    private Boolean advancedPermissions = false;
    @Deprecated
    @Persistent
    private Boolean configurableViewsEnabled = false;
    @Deprecated
    @Persistent
    private Boolean twoFactorAuthenticationEnabled = false;
    @Deprecated
    @Persistent
    private Boolean customFeesEnabled = false;

    /**
     * @return the key
     */
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * Enables the passed in feature.
     */
    public void enableFeature(ValbetraFeature feature) {
        // The contains check keeps a feature from being added twice. It fails with
        // NullPointerException if the list was set to null.
        if (!getEnabledFeatures().contains(feature)) {
            getEnabledFeatures().add(feature);
        }
    }

    /**
     * Disables the passed in feature.
     */
    public void disableFeature(ValbetraFeature feature) {
        // remove(Object) takes out the first match only; since enableFeature never adds
        // duplicates, that removes the feature entirely.
        if (getEnabledFeatures().contains(feature)) {
            getEnabledFeatures().remove(feature);
        }
    }

    /**
     * @return true if the feature is enabled
     */
    public boolean isFeatureEnabled(ValbetraFeature feature) {
        // Checks the enum list only, never the old Boolean flags.
        return getEnabledFeatures().contains(feature);
    }

    /**
     * @param maxClients
     *            the maxClients to set
     */
    public void setMaxClients(Integer maxClients) {
        this.maxClients = maxClients;
    }

    /**
     * @return the maxClients
     */
    public Integer getMaxClients() {
        return maxClients;
    }

    /**
     * @param maxUsers
     *            the maxUsers to set
     */
    public void setMaxUsers(Integer maxUsers) {
        this.maxUsers = maxUsers;
    }

    /**
     * @return the maxUsers
     */
    public ValbetraEditionName getValbetraEdition() {
        return valbetraEdition;
    }

    public Integer getMaxUsers() {
        return maxUsers;
    }

    /**
     * @return true if there is a limit to the number of clients that can be entered
     */
    public boolean hasClientsLimit() {
        // Null means there is no limit, so 0 still counts as a limit, and one that allows no
        // clients.
        return maxClients != null;
    }

    /**
     * @return true if there is a limit to the number of users that can be entered
     */
    public boolean hasUsersLimit() {
        // Null means there is no limit, in the same way as for clients.
        return maxUsers != null;
    }

    /**
     * @param trialExpiryDate
     *            the trialExpiryDate to set
     */
    public void setTrialExpiryDate(Date trialExpiryDate) {
        this.trialExpiryDate = trialExpiryDate;
    }

    /**
     * @return the trialExpiryDate
     */
    public Date getTrialExpiryDate() {
        return trialExpiryDate;
    }

    /**
     * @param smsFromNumber
     *            the smsFromNumber to set
     */
    public void setSmsFromNumber(String smsFromNumber) {
        this.smsFromNumber = smsFromNumber;
    }

    /**
     * @return the smsFromNumber
     */
    public String getSmsFromNumber() {
        return smsFromNumber;
    }

    /**
     * Returns the boxed Boolean; unboxing fails if the field was set to null.
     */
    public Boolean isAccountingEnabled() {
        return accountingEnabled;
    }

    public void setAccountingEnabled(Boolean accountingEnabled) {
        this.accountingEnabled = accountingEnabled;
    }

    public Boolean isCustomReportsEnabled() {
        return customReportsEnabled;
    }

    public void setCustomReportsEnabled(Boolean customReportsEnabled) {
        this.customReportsEnabled = customReportsEnabled;
    }

    /**
     * @param apisEnabled
     *            the apisEnabled to set
     */
    public void setApisEnabled(Boolean apisEnabled) {
        this.apisEnabled = apisEnabled;
    }

    /**
     * @return the apisEnabled
     */
    public Boolean isAPIsEnabled() {
        return apisEnabled;
    }

    /**
     * @param historicalAnalysisEnabled
     *            the historicalAnalysisEnabled to set
     */
    public void setHistoricalAnalysisEnabled(Boolean historicalAnalysisEnabled) {
        this.historicalAnalysisEnabled = historicalAnalysisEnabled;
    }

    /**
     * @return the historicalAnalysisEnabled
     */
    public Boolean isHistoricalAnalysisEnabled() {
        return historicalAnalysisEnabled;
    }

    /**
     * @param smsEnabled
     *            the smsEnabled to set
     */
    public void setSmsEnabled(Boolean smsEnabled) {
        this.smsEnabled = smsEnabled;
    }

    /**
     * @return the smsEnabled
     */
    public Boolean isSmsEnabled() {
        return smsEnabled;
    }

    /**
     * @param productContractsEnabled
     *            the productContractsEnabled to set
     */
    public void setProductContractsEnabled(Boolean productContractsEnabled) {
        this.productContractsEnabled = productContractsEnabled;
    }

    /**
     * @return the productContractsEnabled
     */
    public Boolean isProductContractsEnabled() {
        return productContractsEnabled;
    }

    /**
     * @param bulkCollectionsEnabled
     *            the bulkCollectionsEnabled to set
     */
    public void setBulkCollectionsEnabled(Boolean bulkCollectionsEnabled) {
        this.bulkCollectionsEnabled = bulkCollectionsEnabled;
    }

    /**
     * @return the bulkCollectionsEnabled
     */
    public Boolean isBulkCollectionsEnabled() {
        return bulkCollectionsEnabled;
    }

    /**
     * @param riskAnalysisEnabled
     *            the riskAnalysisEnabled to set
     */
    public void setRiskAnalysisEnabled(Boolean riskAnalysisEnabled) {
        this.riskAnalysisEnabled = riskAnalysisEnabled;
    }

    /**
     * @return the riskAnalysisEnabled
     */
    public Boolean isRiskAnalysisEnabled() {
        return riskAnalysisEnabled;
    }

    /**
     * @param mobileEnabled
     *            the mobileEnabled to set
     */
    public void setMobileEnabled(Boolean mobileEnabled) {
        this.mobileEnabled = mobileEnabled;
    }

    /**
     * @return the mobileEnabled
     */
    public Boolean isMobileEnabled() {
        return mobileEnabled;
    }

    /**
     * @param imageUploadEnabled
     *            the imageUploadEnabled to set
     */
    public void setImageUploadEnabled(Boolean imageUploadEnabled) {
        this.imageUploadEnabled = imageUploadEnabled;
    }

    /**
     * @return the imageUploadEnabled
     */
    public Boolean isImageUploadEnabled() {
        return imageUploadEnabled;
    }

    /**
     * There is no matching setter; the value stays at false unless it comes from the store.
     */
    public Boolean isInterfaceBrandingEnabled() {
        return interfaceBrandingEnabled;
    }

    /**
     * @param documentManagementEnabled
     *            the documentManagementEnabled to set
     */
    public void setDocumentManagementEnabled(Boolean documentManagementEnabled) {
        this.documentManagementEnabled = documentManagementEnabled;
    }

    /**
     * @return the documentManagementEnabled
     */
    public Boolean isDocumentManagementEnabled() {
        return documentManagementEnabled;
    }

    /**
     * @param taskManagementEnabled
     *            the taskManagementEnabled to set
     */
    public void setTaskManagementEnabled(Boolean taskManagementEnabled) {
        this.taskManagementEnabled = taskManagementEnabled;
    }

    /**
     * @return the taskManagementEnabled
     */
    public Boolean isTaskManagementEnabled() {
        return taskManagementEnabled;
    }

    /**
     * @param advancedPermissions
     *            the advancedPermissions to set
     */
    public void setAdvancedPermissions(Boolean advancedPermissions) {
        this.advancedPermissions = advancedPermissions;
    }

    /**
     * @return the advancedPermissions
     */
    public Boolean getAdvancedPermissions() {
        return advancedPermissions;
    }

    /**
     * @param configurableViewsEnabled
     *            the configurableViewsEnabled to set
     */
    public void setConfigurableViewsEnabled(Boolean configurableViewsEnabled) {
        this.configurableViewsEnabled = configurableViewsEnabled;
    }

    /**
     * @return the configurableViewsEnabled
     */
    public Boolean getConfigurableViewsEnabled() {
        return configurableViewsEnabled;
    }

    /**
     * @param twoFactorAuthenticationEnabled
     *            the twoFactorAuthenticationEnabled to set
     */
    public void setTwoFactorAuthenticationEnabled(Boolean twoFactorAuthenticationEnabled) {
        this.twoFactorAuthenticationEnabled = twoFactorAuthenticationEnabled;
    }

    /**
     * @return the twoFactorAuthenticationEnabled
     */
    public Boolean isTwoFactorAuthenticationEnabled() {
        return twoFactorAuthenticationEnabled;
    }

    /**
     * @param customFeesEnabled
     *            the customFeesEnabled to set
     */
    public void setCustomFeesEnabled(Boolean customFeesEnabled) {
        this.customFeesEnabled = customFeesEnabled;
    }

    /**
     * @return the customFeesEnabled
     */
    public Boolean getCustomFeesEnabled() {
        return customFeesEnabled;
    }


    /**
     * @param enabledFeatures the enabledFeatures to set
     */
    public void setEnabledFeatures(List<ValbetraFeature> enabledFeatures) {
        // Keeps the passed list itself; a null list makes enable, disable and isFeatureEnabled
        // throw.
        this.enabledFeatures = enabledFeatures;
    }

    /**
     * @return the enabledFeatures
     */
    public List<ValbetraFeature> getEnabledFeatures() {
        return enabledFeatures;
    }

}
