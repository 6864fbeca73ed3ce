package com.valbetra.api.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.admin.server.service.UsersService;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.api.server.service.GetCentresService;
import com.valbetra.core.server.ValbetraProperty;
import com.valbetra.core.server.util.ValbetraPropertyProvider;
import com.valbetra.core.shared.model.AssignmentsFilter;
import com.valbetra.organization.server.service.GetBranchesService;
import com.valbetra.organization.shared.model.Branch;
import com.valbetra.organization.shared.model.Centre;

/**
 * Helper class for parameter validation for get list requests.
 */
@Singleton
public class ApiListRetrievalHelper {

    /**
     * Offset used when the request gives none.
     */
    public static final Integer DEFAULT_PAGINATION_OFFSET = 0;

    private final UsersService getUsersService;
    private final GetBranchesService getBranchesService;
    private final GetCentresService getCentresService;

    @Inject
    public ApiListRetrievalHelper(UsersService getUsersService, GetBranchesService getBranchesService,
            GetCentresService getCentresService) {
        this.getUsersService = getUsersService;
        this.getBranchesService = getBranchesService;
        this.getCentresService = getCentresService;
    }

    /**
     * Create and returns an assignments filter that can be used for staff with branch and credit
     * officer name
     */
    public AssignmentsFilter getFilterForBranchAndCreditOfficer(String branchId, String creditOfficerUsername)
            throws InvalidRequestParameterException {
        return getAssignmentFilter(branchId, creditOfficerUsername, null);
    }

    /**
     * Create and returns an assignments filter that can be used for staff with branch ID, credit
     * officer name and centre ID
     * <p>
     * Provided centre must belong to provided branch
     * <p>
     * If any of the input parameters is null, the filter will not have that particular parameter
     * set.
     */
    public AssignmentsFilter getAssignmentFilter(String branchId, String creditOfficerUsername,
            String centreId) throws InvalidRequestParameterException {

        // Each key stays unset unless its parameter is non-null and resolves.
        AssignmentsFilter filter = new AssignmentsFilter();

        Branch branch = null;
        Centre centre = null;

        // get branch key if branch id is provided
        if (branchId != null) {
            try {
                // Any failure during the lookup, including an unknown ID, is reported as
                // INVALID_BRANCH_ID, because the catch takes every exception.
                branch = getBranchesService.getBranchByIdDetached(branchId);
                filter.setBranchKey(branch.getEncodedKey());
            } catch (Exception e) {
                throw new InvalidRequestParameterException(ReturnCode.INVALID_BRANCH_ID);
            }
        }

        // get centre key if centre id is provided
        if (centreId != null) {
            try {
                // Any failure during the centre lookup is reported as INVALID_CENTRE_ID, for the
                // same reason as the branch lookup.
                centre = getCentresService.getCentreDetached(centreId, false);
                filter.setCentreKey(centre.getEncodedKey());
            } catch (Exception e) {
                throw new InvalidRequestParameterException(ReturnCode.INVALID_CENTRE_ID);
            }
        }

        // if both centre id and branch id provided, their parameters need to match
        if (branch != null && centre != null
                && !centre.getAssignedBranchKey().equals(branch.getEncodedKey())) {
            throw new InvalidRequestParameterException(ReturnCode.INCONSISTENT_CENTRE_WITH_BRANCH);
        }

        // get user key if provided
        if (creditOfficerUsername != null) {
            // The user lookup comes last, so an invalid username is reported only when the branch
            // and centre parameters have already passed.
            try {
                filter.setUserKey(
                        getUsersService.getUserByUserNameDetached(creditOfficerUsername)
                                .getEncodedKey());
            } catch (Exception e) {
                throw new InvalidRequestParameterException(ReturnCode.INVALID_USER_NAME);
            }
        }

        return filter;
    }

    /**
     * Create and returns an assignments filter that can be used for staff with branch
     */
    public AssignmentsFilter getFilterForBranch(String branchId)
            throws InvalidRequestParameterException {
        return getFilterForBranchAndCreditOfficer(branchId, null);
    }

    /**
     * @return the given offset or the default offset value if the offset is null.
     */
    public Integer getValidOffsetValue(Integer offset) throws InvalidRequestParameterException {

        // A null offset yields 0. Offsets have no upper bound, only the check against negative
        // values.
        if (offset == null) {
            return DEFAULT_PAGINATION_OFFSET;
        }

        validateOffsetRange(offset);
        
        return offset;
    }

    /**
     * Checks that the given offset is within a valid range, meaning it is not negative;
     * throws InvalidRequestParameterException otherwise.
     */
    private void validateOffsetRange(Integer offset) throws InvalidRequestParameterException {
        // Zero is a valid offset. Only values below zero are rejected.
        if (offset < 0) {
            throw new InvalidRequestParameterException(
                    ReturnCode.OUT_OF_BOUNDS_PAGINATION_OFFSET_VALUE);
        }
    }

    /**
     * @return the given limit or the default limit value if the limit value is 
     * null or 0.
     */
    public Integer getValidLimitValue(Integer limit) throws InvalidRequestParameterException {

        // Zero is treated the same as an absent limit, so 0 never reaches the range check and
        // always yields the default.
        if (limit == null || limit == 0) {
            return getDefaultPaginationLimitValue();
        }
        
        validateLimitRange(limit);
        
        return limit;
    }

    /**
     * Checks that the given limit is within a valid range, meaning it is not negative
     * and lower or equal to the upper pagination limit; throws InvalidRequestParameterException otherwise.
     */
    private void validateLimitRange(Integer limit) throws InvalidRequestParameterException {
        // The maximum is read as a string and converted on every call, so a non-numeric property
        // makes Integer.valueOf throw. A limit equal to the maximum is allowed.
        if (limit < 0 || limit > Integer.valueOf(getUpperPaginationLimitValue())) {
            throw new InvalidRequestParameterException(
                    ReturnCode.OUT_OF_BOUNDS_PAGINATION_LIMIT_VALUE);
        }
    }

    /**
     * @return the default value to be used for the pagination limit from ValbetraPropertyProvider
     */
    public int getDefaultPaginationLimitValue() {
        return ValbetraPropertyProvider.intValueOf(ValbetraProperty.API_PAGINATION_DEFAULT);
    }

    /**
     * @return the maximum value allowed for the pagination limit from ValbetraPropertyProvider
     */
    public String getUpperPaginationLimitValue() {
        return ValbetraPropertyProvider.stringValueOf(ValbetraProperty.API_PAGINATION_MAX);
    }
}
