/*
 * A persistent, cacheable JDO entity that configures one custom field. It holds identity, the
 * owning CustomFieldSet, type and data type, flags, selection options, links to entities and
 * access role lists. The per-entity checks isDefault(key), isRequired(key) and
 * isAvailableForEntity scan customFieldLinks for the first link whose linked key matches, and
 * treat a null list as empty. isEditableBy and isViewableBy combine administrator status, an
 * all-users flag and a role key list. equals and hashCode depend only on encodedKey, so a field's
 * identity comes from its store key and not from its content.
 */
package com.valbetra.core.shared.model;

import com.google.gson.annotations.SerializedName;
import com.valbetra.accounts.shared.model.IsPlaceholder;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.helpers.CustomFieldUtils;
import com.valbetra.core.shared.helpers.ObjectUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.Order;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;
import javax.jdo.annotations.Unique;

/**
 * An entity that represents a custom field configuration
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class CustomField implements Serializable, HasIndexInList, Searchable,
        IsPlaceholder, HasTemporaryId {

    private static final long serialVersionUID = 1L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Carries a unique database constraint, so two stored fields cannot share an id. The column is
     * limited to 32 characters.
     */
    @Persistent
    @Unique
    @Column(jdbcType = "VARCHAR", length = 32)
    private String id = "";

    @Persistent
    private String name;

    /**
     * This default is replaced by the set's type when the CustomFieldSet constructor is used.
     */
    @Persistent
    private CustomFieldType type = CustomFieldType.CLIENT_INFO;

    @Persistent
    private CustomFieldDataType dataType = CustomFieldDataType.STRING;

    @Persistent
    private ValueLength valueLength = ValueLength.SHORT;

    /**
     * The field-level flags. The one-argument overloads ignore these and read the matching link
     * instead.
     */
    @Persistent
    private Boolean isDefault = false;

    @Persistent
    private Boolean isRequired = false;

    // A unique field may not hold the same value on two entities.
    @Persistent
    private Boolean isUnique = false;

    // The id given to a field that is not stored yet, kept in memory only.
    @NotPersistent
    private String temporaryId;

    /**
     * The deprecated values and amounts are still persisted and fetched by default, so any change
     * to them still reaches the stored data.
     */
    @Deprecated
    @Persistent(defaultFetchGroup = "true")
    private ArrayList<String> values;
    
    @Deprecated
    @Persistent(defaultFetchGroup = "true")
    private HashMap<String, BigDecimal> amounts = null;

    @Persistent
    private String description;

    /**
     * The owning set is mandatory: persisting with a null set throws.
     */
    @Persistent(defaultFetchGroup = "true", nullValue = NullValue.EXCEPTION)
    private CustomFieldSet customFieldSet;

    @Persistent
    private Integer indexInList = -1;

    /**
     * JDO deletes the links together with the field because the elements are dependent. Gson
     * serialises the list under the name customFieldProductSettings. It may be null, which is why
     * readers wrap it with emptyIfNull.
     */
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true")
    @SerializedName("customFieldProductSettings")
    private List<CustomFieldLink> customFieldLinks;

    @Persistent
    private State state = State.NORMAL;

    /**
     * roleKeys grants editing and viewRoleKeys grants viewing. Each list holds role encoded keys.
     */
    @Persistent(defaultFetchGroup = "true")
    private List<String> roleKeys = new ArrayList<String>();

    /**
     * By default a new field is not editable by all users but is viewable by all.
     */
    @Persistent
    private boolean editableByAllUsers;

    @Persistent
    private boolean viewableByAllUsers = true;

    @Persistent(defaultFetchGroup = "true")
    private List<String> viewRoleKeys = new ArrayList<String>();

    /**
     * Options are dependent, so they are deleted with the field. Their list order is stored in the
     * SELECTIONINDEX column.
     */
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true", column = "CUSTOMFIELDKEY")
    @Order(column = "SELECTIONINDEX")
    private List<CustomFieldSelection> customFieldSelectionOptions = new ArrayList<CustomFieldSelection>();

    public enum ValueLength {
        SHORT, LONG
    };

    public enum State {
        NORMAL,
        DEACTIVATED
    };

    public static final int MAX_STRING_VALUE_LENGTH = 2048;
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    public CustomField() {
    }

    /**
     * Copies the set's type so the field starts consistent with its set. A null set throws a
     * NullPointerException at getType.
     */
    public CustomField(CustomFieldSet customFieldSet) {
        this.customFieldSet = customFieldSet;
        this.type = customFieldSet.getType();
    }

    @Override
    public String getEncodedKey() {
        return encodedKey;
    }

    public void setEncodedKey(String encodedKey) {
        this.encodedKey = encodedKey;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CustomFieldDataType getDataType() {
        return dataType;
    }

    public void setDataType(CustomFieldDataType dataType) {
        this.dataType = dataType;
    }

    public CustomFieldType getType() {
        return type;
    }

    public void setType(CustomFieldType type) {
        this.type = type;
    }

    /**
     * Returns the flag of the first link for productKey. If no link matches, or there are no
     * links, it returns false, whatever the field-level isDefault says.
     */
    public Boolean isDefault(final String productKey) {
        for (CustomFieldLink customFieldProductSettings : CollectionUtils.emptyIfNull(getCustomFieldLinks())) {
            if (customFieldProductSettings.getEntityLinkedKey().equals(productKey)) {
                return customFieldProductSettings.isDefault();
            }
        }
        return false;
    }

    public Boolean isDefault() {
        return isDefault;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsRequired(Boolean isRequired) {
        this.isRequired = isRequired;
    }

    /**
     * Same lookup as isDefault(productKey): the first matching link decides, and with no match the
     * result is false.
     */
    public Boolean isRequired(String entityKey) {

        for (final CustomFieldLink customFieldProductSettings : CollectionUtils.emptyIfNull(getCustomFieldLinks())) {
            if (customFieldProductSettings.getEntityLinkedKey().equals(entityKey)) {

                return customFieldProductSettings.isRequired();
            }
        }

        return false;

    }

    public Boolean isRequired() {
        return isRequired;
    }

    /**
     * A custom field is always about a custom field.
     */
    @Override
    public boolean isCustomField() {
        return true;
    }

    /**
     * Null-safe: a null isUnique reads as false.
     */
    public boolean isUnique() {
        return Boolean.TRUE.equals(isUnique);
    }

    @Override
    public String getTemporaryId() {
        return temporaryId;
    }

    @Override
    public void setTemporaryId(String temporaryId) {
        this.temporaryId = temporaryId;
    }

    /**
     * A type that cannot have links makes the field available to every entity. Otherwise a link
     * for entityKey is required. For example, with links for keys A and B, "A" gives true and "C"
     * gives false.
     */
    public boolean isAvailableForEntity(final String entityKey) {

        // if the type of this field is a type that can have links then go through the links and check
        if (type.canHaveLinks()) {

            for (CustomFieldLink link : CollectionUtils.emptyIfNull(getCustomFieldLinks())) {
                if (link.getEntityLinkedKey().equals(entityKey)) {
                    return true;
                }
            }
        } else {
            return true;
        }

        return false;
    }

    @Deprecated
    public void setValues(ArrayList<String> values) {
        this.values = values;
    }

    @Deprecated
    public ArrayList<String> getValues() {
        return values;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Deprecated
    public void setAmounts(HashMap<String, BigDecimal> amounts) {
        this.amounts = amounts;
    }

    @Deprecated
    public HashMap<String, BigDecimal> getAmounts() {
        return amounts;
    }

    @Override
    public Integer getIndexInList() {
        return indexInList;
    }

    @Override
    public void setIndexInList(Integer indexInList) {
        this.indexInList = indexInList;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public CustomFieldSet getCustomFieldSet() {
        return customFieldSet;
    }

    public void setCustomFieldSet(CustomFieldSet customFieldSet) {
        this.customFieldSet = customFieldSet;
    }

    public DataItemType getDataItemType() {
        return CustomFieldUtils.getDataItemType(this.type);
    }

    public void setValueLength(ValueLength valueLength) {
        this.valueLength = valueLength;
    }

    public ValueLength getValueLength() {
        return valueLength;
    }

    /**
     * True only for LONG. A null valueLength counts as short.
     */
    public boolean hasLongValue() {
        return valueLength == ValueLength.LONG;
    }

    @Override
    public String getSearchName() {
        return getName();
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public Boolean isDeactivated() {
        return state == State.DEACTIVATED;
    }

    public List<CustomFieldLink> getCustomFieldLinks() {
        return customFieldLinks;
    }

    public void setCustomFieldLinks(List<CustomFieldLink> customFieldLinks) {
        this.customFieldLinks = customFieldLinks;
    }

    /**
     * Never returns null. A null list comes back as a fresh empty list that is not stored, so
     * adding to it changes nothing on the field.
     */
    public List<String> getRoleKeys() {
        return roleKeys == null ? new ArrayList<String>() : roleKeys;
    }

    public void setRoleKeys(List<String> roleKeys) {
        this.roleKeys = roleKeys;
    }

    public boolean isEditableByAllUsers() {
        return editableByAllUsers;
    }

    public void setEditableByAllUsers(boolean editableByAllUsers) {
        this.editableByAllUsers = editableByAllUsers;
    }

    /**
     * Checks run in order: a null user is refused, then administrators and the all-users flag
     * grant access, and only then is the user's role key looked up. A non-administrator whose role
     * key r1 is in roleKeys gets true. A user with no role has a null key, which matches only if
     * roleKeys contains null.
     */
    public boolean isEditableBy(User user) {
        if (user == null) {
            return false;
        } else {

            if (user.isAdministrator() || isEditableByAllUsers()) {
                return true;
            } else {
                String userRoleKey = user.getRole() != null ? user.getRole().getEncodedKey() : null;
                return getRoleKeys() != null && getRoleKeys().contains(userRoleKey);
            }
        }
    }

    /**
     * Mirrors isEditableBy with the view rights: a null user can never view; administrators, or any
     * user when the field is viewable by all, always can; otherwise the user's role key must be in
     * viewRoleKeys.
     */
    public boolean isViewableBy(User user) {
        if (user == null) {
            return false;
        }
        if (user.isAdministrator() || viewableByAllUsers) {
            return true;
        }
        String userRoleKey = user.getRole() != null ? user.getRole().getEncodedKey() : null;
        return viewRoleKeys != null && viewRoleKeys.contains(userRoleKey);
    }

    /**
     * Hashes only encodedKey, matching equals, so fields with the same store key land in the same
     * hash bucket.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ObjectUtils.getHashCode(encodedKey);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CustomField) {
            CustomField other = (CustomField) obj;
            return ObjectUtils.equals(this.encodedKey, other.getEncodedKey());
        }
        return false;
    }

    /**
     * The mapping itself lives in CustomFieldDataType.getCustomFieldType, which maps every link
     * type to DataType.KEY.
     */
    @Override
    public DataType getPlaceholderDataType() {
        return CustomFieldDataType.getCustomFieldType(this.getDataType());
    }

    public List<CustomFieldSelection> getCustomFieldSelectionOptions() {
        return customFieldSelectionOptions;
    }

    public void setCustomFieldSelectionOptions(List<CustomFieldSelection> customFieldSelectionOptions) {
        this.customFieldSelectionOptions = customFieldSelectionOptions;
    }
}
