package com.valbetra.accounts.shared.model;

import com.valbetra.core.shared.helper.ProductAvailability;
import com.valbetra.core.shared.model.HasEntitySummary;
import com.valbetra.core.shared.model.HasIdAndEncodedKey;

import java.io.Serializable;

public class ProductSummary implements Serializable, HasEntitySummary, HasIdAndEncodedKey {

    private static final long serialVersionUID = -4947331426242734766L;

    private String encodedKey;

    private String name;

    private String id;

    private ProductType type;

    /**
     * The three availability flags start as FALSE, so a summary that was never set reports no
     * holder type, but the setters accept null and pass it on unchanged.
     */
    private Boolean forIndividuals = Boolean.FALSE;

    private Boolean forPureGroups = Boolean.FALSE;

    private Boolean forHybridGroups = Boolean.FALSE;

    public ProductSummary() {
    }

    /**
     * Leaves id null and the availability flags at FALSE; set them separately when needed.
     */
    public ProductSummary(String encodedKey, String name, ProductType type) {
	this.encodedKey = encodedKey;
	this.name = name;
	this.type = type;
    }

    /**
     * @return the encodedKey
     */
    @Override
    public String getEncodedKey() {
	return encodedKey;
    }

    /**
     * @param encodedKey
     *            the encodedKey to set
     */
    public void setEncodedKey(String encodedKey) {
	this.encodedKey = encodedKey;
    }

    /**
     * @return the id
     */
    @Override
    public String getId() {
	return id;
    }

    /**
     * @param id
     *            the id to set
     */
    public void setId(String id) {
	this.id = id;
    }

    /**
     * @return the name
     */
    @Override
    public String getName() {
	return name;
    }

    /**
     * @param name
     *            the name to set
     */
    public void setName(String name) {
	this.name = name;
    }

    /**
     * @return the type
     */
    public ProductType getType() {
	return type;
    }

    /**
     * @param type
     *            the type to set
     */
    public void setType(ProductType type) {
	this.type = type;
    }

    /**
     * Parses the name with ProductType.valueOf, so a null string throws NullPointerException and a
     * name that matches no constant exactly, case included, throws IllegalArgumentException.
     */
    public void setType(String type) {
	this.type = ProductType.valueOf(type);
    }

    /**
     * Package-private with a setter named setIsActiveInUseProduct, so bean tooling that expects
     * setActiveInUseProduct will not find a setter for this property.
     */
    boolean isActiveInUseProduct;

    public boolean isActiveInUseProduct() {
	return isActiveInUseProduct;
    }

    public void setIsActiveInUseProduct(boolean isActiveInUseProduct) {
	this.isActiveInUseProduct = isActiveInUseProduct;
    }

    /**
     * @return the forIndividuals
     */
    public Boolean getForIndividuals() {
	return forIndividuals;
    }

    /**
     * @param forIndividuals the forIndividuals to set
     */
    public void setForIndividuals(Boolean forIndividuals) {
	this.forIndividuals = forIndividuals;
    }

    /**
     * @return the forPureGroups
     */
    public Boolean getForPureGroups() {
	return forPureGroups;
    }

    /**
     * @param forPureGroups the forPureGroups to set
     */
    public void setForPureGroups(Boolean forPureGroups) {
	this.forPureGroups = forPureGroups;
    }

    /**
     * @return the forHybridGroups
     */
    public Boolean getForHybridGroups() {
	return forHybridGroups;
    }

    /**
     * @param forHybridGroups the forHybridGroups to set
     */
    public void setForHybridGroups(Boolean forHybridGroups) {
	this.forHybridGroups = forHybridGroups;
    }

    /**
     * Builds a new ProductAvailability on every call from the current flags; changes to the flags
     * after the call do not reach an instance already returned.
     */
    public ProductAvailability getProductAvailability() {

	return new ProductAvailability.Builder()
		.forIndividuals(forIndividuals)
		.forPureGroups(forPureGroups)
		.forHybridGroups(forHybridGroups).build();
    }
}
