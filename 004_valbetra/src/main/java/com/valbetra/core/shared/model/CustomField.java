package com.valbetra.core.shared.model;

import com.google.gson.annotations.SerializedName;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.helpers.CustomFieldUtils;
import com.valbetra.core.shared.helpers.ObjectUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;
import javax.jdo.annotations.Unique;

/**
 * Model class for one configured custom field, that could be linked to one {@link User},
 * {@link Client}, {@link Group} etc under the encodedKey of that entity.
 *
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class CustomField implements Serializable, HasIndexInList, Searchable {
    private static final long serialVersionUID = 1L;

    public static final int MAX_STRING_VALUE_LENGTH = 2048;
    /**
     * Pattern for date values, for example "2020-01-31".
     */
    public final static String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * {@link CustomFieldSet} classes / areas for custom fields
     */
    public enum Type {
        /**
         * Only client, group, loan and savings types can be linked to entities; the other types
         * keep a null link type.
         */
        CLIENT_INFO(CustomFieldLink.LinkType.CLIENT_ROLE),
        GROUP_INFO(CustomFieldLink.LinkType.CLIENT_ROLE),
        LOAN_ACCOUNT_INFO(CustomFieldLink.LinkType.PRODUCT),
        SAVINGS_ACCOUNT_INFO(CustomFieldLink.LinkType.PRODUCT),
        BRANCH_INFO,
        CENTRE_INFO,
        USER_INFO;

        // the kind of entities this type can be linked to; null if it can't be linked
        CustomFieldLink.LinkType linkType = null;

        private Type() {}

        private Type(CustomFieldLink.LinkType linkType) {
            this.linkType = linkType;
        }

        public CustomFieldLink.LinkType getLinkedEntityType() {
            return linkType;
        }

        public boolean hasProductTypeLinks() {
            return linkType == CustomFieldLink.LinkType.PRODUCT;
        }

        public boolean hasClientRolesLinks() {
            return linkType == CustomFieldLink.LinkType.CLIENT_ROLE;
        }

        /**
         * Tells if this type of custom field can be linked to anything
         */
        public boolean canHaveLinks() {
            return linkType != null;
        }
    }

    /**
     * Custom field data types
     */
    public enum DataType {
        STRING,
        SELECTION,
        NUMBER,
        CHECKBOX,
        DATE;

        /**
         * A switch on a null argument throws NullPointerException, so the null default is reached
         * only by a value not listed here.
         */
        public static com.valbetra.core.shared.data.DataType getCustomFieldType(DataType dataType) {
            switch (dataType) {
                case STRING:
                    return com.valbetra.core.shared.data.DataType.STRING;
                case SELECTION:
                    return com.valbetra.core.shared.data.DataType.ENUM;
                case NUMBER:
                    return com.valbetra.core.shared.data.DataType.NUMBER;
                case CHECKBOX:
                    return com.valbetra.core.shared.data.DataType.BOOLEAN;
                case DATE:
                    return com.valbetra.core.shared.data.DataType.DATE;
                default:
                    return null;
            }
        }
    }

    /**
     * Custom field value length
     */
    public enum ValueLength {
        SHORT,
        LONG
    }

    public enum State {
        /**
         * normal state of a custom field
         */
        NORMAL,
        /**
         * state of a deactivated custom field
         */
        DEACTIVATED;
    }

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Short, unique id of the custom field
     */
    @Persistent
    @Unique
    @Column(jdbcType = "VARCHAR", length = 32)
    private String id = "";

    /**
     * The label of the custom field
     */
    @Persistent
    private String name;

    /**
     * The type of the entity this custom field is linked to
     */
    @Persistent
    private Type type = Type.CLIENT_INFO;

    @Persistent
    private DataType dataType = DataType.STRING;

    /**
     * The length of the custom field value, short or long
     */
    @Persistent
    private ValueLength valueLength = ValueLength.SHORT;

    /**
     * Whether the custom field is a default one
     */
    @Persistent
    private Boolean isDefault = false;

    /**
     * Whether the custom field is required
     */
    @Persistent
    private Boolean isRequired = false;

    /**
     * Possible values, for selection fields
     */
    @Persistent(defaultFetchGroup = "true")
    private ArrayList<String> values;

    /**
     * Amounts of the custom field values
     */
    @Persistent(defaultFetchGroup = "true")
    private HashMap<String, BigDecimal> amounts = null;

    /**
     * description of the custom field
     */
    @Persistent
    private String description;

    /**
     * Reference to the {@link CustomFieldSet} this field belongs to.
     */
    @Persistent(defaultFetchGroup = "true")
    private CustomFieldSet customFieldSet;

    /**
     * -1 means the field has not been placed in a list order yet.
     */
    @Persistent
    private Integer indexInList = -1;

    /**
     * List of {@link CustomFieldLink}s to entities having this field
     */
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true")
    @SerializedName("customFieldProductSettings")
    private List<CustomFieldLink> customFieldLinks;

    /**
     * Logical state of the custom field
     */
    @Persistent
    private State state = State.NORMAL;

    /**
     * List of user roleKeys that have an edit right granted to them
     */
    @Persistent(defaultFetchGroup = "true")
    private List<String> roleKeys = new ArrayList<String>();

    /**
     * If the custom field has edit right granted to all users or not
     */
    @Persistent
    private boolean editableByAllUsers;

    /**
     * Used for jdo
     */
    public CustomField() {

    }

    public CustomField(CustomFieldSet set) {
        this.customFieldSet = set;
    }

    /**
     * Custom field encoded key getter
     */
    @Override
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * Custom field encoded key setter
     */
    public void setEncodedKey(String encodedKey) {
        this.encodedKey = encodedKey;
    }

    /**
     * Name of the custom field getter
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * Name of the custom field setter
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Data type of the custom field getter
     */
    public DataType getDataType() {
        return dataType;
    }

    /**
     * Data type of the custom field setter
     */
    public void setDataType(DataType dataType) {
        this.dataType = dataType;
    }

    /**
     * {@link CustomFieldSet} this custom field belongs to Type getter
     */
    public Type getType() {
        return type;
    }

    /**
     * {@link CustomFieldSet} this custom field belongs to Type setter
     */
    public void setType(Type type) {
        this.type = type;
    }

    /**
     * Is default getter against entities
     *
     * @see Type
     */
    public Boolean isDefault(String productKey) {
        // Returns the default flag of the first link whose entity key matches; with no links, or
        // no match, the answer is false and the field-level flag is ignored.
        for (CustomFieldLink customFieldProductSettings : CollectionUtils.emptyIfNull(getCustomFieldLinks())) {
            // A link with a null entity key throws NullPointerException here.
            if (customFieldProductSettings.getEntityLinkedKey().equals(productKey)) {
                return customFieldProductSettings.isDefault();
            }
        }

        return false;
    }

    /**
     * Is default getter, linked to the entity that owns this custom field, no matter if that is loan, saving or client etc.
     * If the custom field is not linked to an entity type that can have links it will be used.
     *
     * @see Type
     */
    public Boolean isDefault() {
        return isDefault;
    }

    /**
     * Is default setter
     */
    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Is required setter
     */
    public void setIsRequired(Boolean isRequired) {
        this.isRequired = isRequired;
    }

    /**
     * Is required for the provided entity key
     */
    public Boolean isRequired(String entityKey) {
        // Like isDefault(String): the first matching link decides, and no match gives false.
        for (CustomFieldLink customFieldProductSettings : CollectionUtils.emptyIfNull(getCustomFieldLinks())) {
            if (customFieldProductSettings.getEntityLinkedKey().equals(entityKey)) {
                return customFieldProductSettings.isRequired();
            }
        }

        return false;
    }

    /**
     * Is required getter
     */
    public Boolean isRequired() {
        return isRequired;
    }

    /**
     * Checks if this {@link CustomField custom field} is associated with the provided entity or not.
     * If the custom field is not of the {@link Type} that can be linked it will return <code>true</code> as it should
     * be considered as available for the entity.
     *
     * @param entityKey encoded key of the entity to check against
     */
    public boolean isAvailableForEntity(String entityKey) {

        // trivial cases, non linked custom fields have no options
        if (!type.canHaveLinks()) {
            return true;
        }

        // Linkable types need an explicit link to the entity; without any links nothing is
        // available.
        for (CustomFieldLink link : CollectionUtils.emptyIfNull(getCustomFieldLinks())) {
            if (link.getEntityLinkedKey().equals(entityKey)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Values setter
     */
    public void setValues(ArrayList<String> values) {
        this.values = values;
    }

    /**
     * Values getter
     */
    public ArrayList<String> getValues() {
        return values;
    }

    /**
     * Related custom field description setter
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Related custom field description getter
     */
    public String getDescription() {
        return description;
    }

    /**
     * Amounts setter
     */
    public void setAmounts(HashMap<String, BigDecimal> amounts) {
        this.amounts = amounts;
    }

    /**
     * Amounts getter
     */
    public HashMap<String, BigDecimal> getAmounts() {
        return amounts;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Integer getIndexInList() {
        return indexInList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setIndexInList(Integer indexInList) {
        this.indexInList = indexInList;
    }

    /**
     * Sets the custom field 'id'
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Get the custom field's 'id'
     *
     * @return related custom field id
     */
    @Override
    public String getId() {
        return id;
    }

    /**
     * Get the CustomFieldSet for this CustomField
     */
    public CustomFieldSet getCustomFieldSet() {
        return customFieldSet;
    }

    /**
     * Set the CustomFieldSet for this CustomField
     */
    public void setCustomFieldSet(final CustomFieldSet customFieldSet) {
        this.customFieldSet = customFieldSet;
    }

    /**
     * Get the {@link DataItemType} for this {@link CustomField}
     *
     * @return the data item type of the entity that the item links to
     */
    public DataItemType getDataItemType() {
        return CustomFieldUtils.getDataItemType(type);
    }

    /**
     * Sets the value length - short, long
     */
    public void setValueLength(final ValueLength valueLength) {
        this.valueLength = valueLength;
    }

    /**
     * Gets the value length - short, long
     */
    public ValueLength getValueLength() {
        return valueLength;
    }

    /**
     * Returns a boolean value indicating if the field represents a long value
     * @return true in case the field is of type long, false otherwise
     */
    public boolean hasLongValue() {
        return valueLength == ValueLength.LONG;
    }

    /**
     * Get the custom field's searchable name.
     *
     * @return searchable name of the field.
     */
    @Override
    public String getSearchName() {
        return getName();
    }

    /**
     * @return logical state of the custom field
     */
    public CustomField.State getState() {
        return state;
    }

    /**
     * Set the logical state for this custom field.
     *
     * @param state new logical state
     */
    public void setState(CustomField.State state) {
        this.state = state;
    }

    /**
     * Returns <code>true</code> if the attribute <code>state</code> is {@link State#DEACTIVATED}, <code>false</code>
     * otherwise
     */
    public Boolean isDeactivated() {
        return this.state == CustomField.State.DEACTIVATED;
    }

    /**
     * {@link CustomFieldLink} getter
     */
    public List<CustomFieldLink> getCustomFieldLinks() {
        return customFieldLinks;
    }

    /**
     * {@link CustomFieldLink} setter
     */
    public void setCustomFieldLinks(List<CustomFieldLink> customFieldLinks) {
        this.customFieldLinks = customFieldLinks;
    }

    /**
     * Role keys getter
     */
    public List<String> getRoleKeys() {
        // Never returns null, but the empty list it makes when the field is null is not stored, so
        // adding to it is lost.
        return roleKeys == null ? new ArrayList<String>() : roleKeys;
    }

    /**
     * Role keys setter
     */
    public void setRoleKeys(List<String> roleKeys) {
        this.roleKeys = roleKeys;
    }

    /**
     * Editable by all users flag getter
     */
    public boolean isEditableByAllUsers() {
        return editableByAllUsers;
    }

    /**
     * Editable by all users setter
     */
    public void setEditableByAllUsers(boolean editableByAllUsers) {
        this.editableByAllUsers = editableByAllUsers;
    }


    /**
     * Determines if provided {@link User user} is allowed to edit this {@link CustomField custom field}.
     *
     * @return <code>true</code> if user is allowed to edit this {@link CustomField custom field}; <code>false</code> otherwise
     */
    public boolean isEditableBy(User currentUser) {
        if (currentUser == null) {
            return false;
        }

        // Administrators and fields open to all users skip the role check.
        if (currentUser.isAdministrator() || isEditableByAllUsers()) {
            return true;
        }

        // A user without a role gives a null key, which matches only if roleKeys holds a null
        // entry.
        final String currentUserRoleKey = currentUser.getRole() != null ? currentUser.getRole().getEncodedKey() : null;

        return getRoleKeys() != null ? getRoleKeys().contains(currentUserRoleKey) : false;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Hashing uses only encodedKey to stay consistent with equals; objects not yet stored with
        // a null key all share one hash.
        result = prime * result + ObjectUtil.getHashCode(encodedKey);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Identity is the encoded key alone, so two unsaved fields with null keys count as equal
        // even if their other fields differ.
        if (obj instanceof CustomField) {
            CustomField other = (CustomField) obj;
            return ObjectUtil.equals(this.encodedKey, other.getEncodedKey());
        }

        return false;
    }
}
