/*
 * Carries the branch, centre and credit officer criteria for a query, on top of the paging and
 * detail settings inherited from BaseFilter. Each of the three pairs a SelectionType, which
 * defaults to ALL, with a key that stays null until it is set. The three field-name strings name
 * the properties these keys are matched against. They are fixed at construction, except the centre
 * one, which also has a setter.
 */
package com.valbetra.core.shared.model;

import com.valbetra.admin.shared.rpc.validator.HasAssignmentFilters;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class AssignmentsFilter extends BaseFilter implements Serializable, HasAssignmentFilters {
    /**
     * BaseFilter is not Serializable, so under Java serialization its offset, limit, pagination
     * and detail fields are not written; they come back from BaseFilter's no-arg constructor.
     */
    private static final long serialVersionUID = 8892632685841743319L;

    private SelectionType branchSelectionType            = SelectionType.ALL;
    private String        branchKey                      = null;
    /**
     * Holds a list of branch keys next to the single branchKey; it starts null and is not compared
     * by equals or hashed by hashCode.
     */
    private List<String>  branchesKeys                   = null;
    private SelectionType centreSelectionType            = SelectionType.ALL;
    private String        centreKey                      = null;
    private SelectionType creditOfficerSelectionType     = SelectionType.ALL;
    private String        creditOfficerKey               = null;

    
    private String        branchFieldName;
    private String        centreFieldName;
    private String        userFieldName;
    private String        groupKey                       = null;

    /**
     * Uses the assignedBranchKey, assignedUserKey and assignedCentreKey property names; the other
     * constructors leave any field name they don't take as null.
     */
    public AssignmentsFilter() {
        this("assignedBranchKey", "assignedUserKey", "assignedCentreKey");
    }

    /**
     * Leaves userFieldName and centreFieldName null; centreFieldName can still be set later
     * through setCentreFieldName, but userFieldName cannot.
     */
    public AssignmentsFilter(final String branchFieldName) {
        this.branchFieldName = branchFieldName;
    }

    public AssignmentsFilter(final String branchFieldName, final String userFieldName) {
        this.branchFieldName = branchFieldName;
        this.userFieldName = userFieldName;
    }

    public AssignmentsFilter(final String branchFieldName, final String userFieldName, final String centreFieldName) {
        this.branchFieldName = branchFieldName;
        this.userFieldName = userFieldName;
        this.centreFieldName = centreFieldName;
    }


    public void setBranchSelectionType(final SelectionType branchSelectionType) {
        this.branchSelectionType = branchSelectionType;
    }

    public SelectionType getBranchSelectionType() {
        return branchSelectionType;
    }

    public void setBranchKey(final String branchKey) {
        this.branchKey = branchKey;
    }

    public String getBranchKey() {
        return branchKey;
    }

    public void setBranchesKeys(final List<String> branchesKeys) {
        this.branchesKeys = branchesKeys;
    }
    
    public List<String> getBranchesKeys() {
        return branchesKeys;
    }
    
    /**
     * The user accessors read and write the creditOfficer fields; the class keeps no separate user
     * state.
     */
    public void setUserSelectionType(final SelectionType creditOfficerSelectionType) {
        this.creditOfficerSelectionType = creditOfficerSelectionType;
    }

    public SelectionType getUserSelectionType() {
        return creditOfficerSelectionType;
    }

    public void setUserKey(final String creditOfficerKey) {
        this.creditOfficerKey = creditOfficerKey;
    }

    public String getUserKey() {
        return creditOfficerKey;
    }

    public String getBranchFieldName() {
        return branchFieldName;
    }

    public String getUserFieldName() {
        return userFieldName;
    }

    public void setCentreSelectionType(final SelectionType centreSelectionType) {
        this.centreSelectionType = centreSelectionType;
    }

    public SelectionType getCentreSelectionType() {
        return centreSelectionType;
    }

    public void setCentreKey(final String centreKey) {
        this.centreKey = centreKey;
    }

    public String getCentreKey() {
        return centreKey;
    }

    
    public void setCentreFieldName(final String centreFieldName) {
        this.centreFieldName = centreFieldName;
    }

    public String getCentreFieldName() {
        return centreFieldName;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(final String groupKey) {
        this.groupKey = groupKey;
    }

    /**
     * Returns the same creditOfficerKey as getUserKey, for the HasAssignmentFilters contract.
     */
    @Override
    public String getUserFilterKey() {
        return creditOfficerKey;
    }

    /**
     * Compares the ten fields declared here. branchesKeys and the BaseFilter settings are not
     * compared, so two filters that differ only in those are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // The exact-class check means a subclass instance never equals a plain AssignmentsFilter,
        // even when every field matches.
        if (o == null || getClass() != o.getClass())
            return false;
        AssignmentsFilter that = (AssignmentsFilter) o;
        return branchSelectionType == that.branchSelectionType && Objects.equals(branchKey, that.branchKey) &&
               centreSelectionType == that.centreSelectionType && Objects.equals(centreKey, that.centreKey) &&
               creditOfficerSelectionType == that.creditOfficerSelectionType &&
               Objects.equals(creditOfficerKey, that.creditOfficerKey) &&
               Objects.equals(branchFieldName, that.branchFieldName) &&
               Objects.equals(centreFieldName, that.centreFieldName) &&
               Objects.equals(userFieldName, that.userFieldName) && Objects.equals(groupKey, that.groupKey);
    }

    /**
     * Hashes the same ten fields that equals compares, so equal filters get equal hash codes;
     * changing one method without the other breaks hash-based collections.
     */
    @Override
    public int hashCode() {
        return Objects.hash(branchSelectionType, branchKey, centreSelectionType, centreKey, creditOfficerSelectionType, creditOfficerKey,
                branchFieldName, centreFieldName, userFieldName, groupKey);
    }
}
