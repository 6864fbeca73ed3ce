package com.valbetra.core.shared.helpers;

import com.valbetra.admin.server.service.UsersService;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.api.server.service.GetCentresService;
import com.valbetra.core.server.security.branch.BranchAssignmentRule;
import com.valbetra.core.server.security.branch.ValidationContext;
import com.valbetra.core.shared.exception.CreditOfficerNotAuthorizedFilterException;
import com.valbetra.core.shared.exception.NotAuthorizedException;
import com.valbetra.core.shared.exception.ObjectNotFoundException;
import com.valbetra.core.shared.model.User;
import com.valbetra.organization.server.service.GetBranchesService;
import com.valbetra.organization.shared.model.Branch;
import com.valbetra.organization.shared.model.Centre;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 *
 * Validates the user's access rights when he sends a credit officer, branch, centre with his filter
 *
 */
@Singleton
public class UserAccessRightsValidationHelper {


    @Inject
    private GetBranchesService getBranchesService;

    @Inject
    private GetCentresService getCentresService;

    @Inject
    private UsersService usersService;

    @Inject
    private BranchAssignmentRule branchAssignmentRule;


    /**
     *
     * If the credit officer is not found, {@link InvalidRequestParameterException} is thrown
     *
     * @param creditOfficerUsername The username of the credit officer which is fetched
     * @return user
     * @throws InvalidRequestParameterException
     */
    public User getCreditOfficer(final String creditOfficerUsername) throws InvalidRequestParameterException {
        // A null result is the only not-found signal checked here; it becomes INVALID_USER_NAME so
        // the caller sees a bad request parameter rather than a missing object.
        User creditOfficer = usersService.getUserByUserNameDetached(creditOfficerUsername);
        if (creditOfficer == null) {
            throw new InvalidRequestParameterException(ReturnCode.INVALID_USER_NAME);
        }
        return creditOfficer;
    }

    /**
     * If the user doesn't have the rights to see the credit officers of others, then he can only see
     * the credit officers that are the same as him.
     *
     * If the credit officer is not allowed for the user, it throws {@link CreditOfficerNotAuthorizedFilterException}
     *
     * @param user The user
     * @param creditOfficer The credit officer which is found
     * @throws CreditOfficerNotAuthorizedFilterException
     */
    public void validateUserCanAccessCreditOfficer(final User user, final User creditOfficer)
            throws CreditOfficerNotAuthorizedFilterException {
        // A user who may manage entities of other credit officers passes for any officer;
        // otherwise only an officer whose encoded key matches the user's own is allowed.
        if (!user.canManageEntitiesAssignedToOtherCreditOfficers()
                && !user.getEncodedKey().equals(creditOfficer.getEncodedKey())) {
            // Both users must be non-null, since their encoded keys are read before this throw can
            // be reached.
            throw new CreditOfficerNotAuthorizedFilterException(
                    CreditOfficerNotAuthorizedFilterException.Reason.NOT_AUTHORIZED_OFFICER_KEY);
        }
    }

    /**
     *
     *If the branch is not found, {@link InvalidRequestParameterException} is thrown
     *
     * @param branchId The branch id which is fetched
     * @return branch
     * @throws InvalidRequestParameterException
     */
    public Branch getBranch(final String branchId) throws InvalidRequestParameterException {
        // A null branch is reported as INVALID_BRANCH_ID, so an unknown id is treated as a bad
        // request parameter.
        Branch branch = getBranchesService.getBranchByIdDetached(branchId);
        if (branch == null) {
            throw new InvalidRequestParameterException(ReturnCode.INVALID_BRANCH_ID);
        }
        return branch;
    }

    /**
     * If the branch is not assigned to the user, it throws {@link NotAuthorizedException} {@link ObjectNotFoundException}
     *
     * @param user The user
     * @param branch The branch which is found
     * @throws NotAuthorizedException
     * @throws ObjectNotFoundException
     */
    public void validateUserCanAccessBranch(final User user, final Branch branch) throws NotAuthorizedException,
            ObjectNotFoundException {
        // Branch access is decided entirely by the branch assignment rule, which is built around a
        // fresh validation context for this user on every call.
        branchAssignmentRule.validate(new ValidationContext(user), branch);
    }

    /**
     *  If the centre is not found, {@link InvalidRequestParameterException} is thrown
     *
     * @param centreId
     * @return centre
     * @throws InvalidRequestParameterException
     */
    public Centre getCentre(final String centreId) throws InvalidRequestParameterException {
        // The false flag is passed on unchanged; its meaning belongs to the centres service.
        Centre centre = getCentresService.getCentreDetached(centreId, false);
        // A null centre is reported as INVALID_CENTRE_ID, matching the other lookups in this
        // class.
        if (centre == null) {
            throw new InvalidRequestParameterException(ReturnCode.INVALID_CENTRE_ID);
        }
        return centre;
    }

    /**
     *  If the centre doesn't belong to the branch, {@link InvalidRequestParameterException} is thrown
     *
     *  If the user doesn't have the rights to see the centres of others, then he can only see
     *  the centres that are the same as him.
     *
     *  If the centre is not assigned to the user, it throws {@link NotAuthorizedException} {@link ObjectNotFoundException}
     *
     * @param user The user
     * @param centre The centre which is found
     * @param branch The branch which is found
     * @throws InvalidRequestParameterException
     * @throws NotAuthorizedException
     * @throws ObjectNotFoundException
     */
    public void validateUserCanAccessCentre(final User user, final Centre centre, final Branch branch)
            throws InvalidRequestParameterException, NotAuthorizedException, ObjectNotFoundException {
        // The branch consistency check runs only when both branch and centre are given. A centre
        // with a null assigned branch key fails with a NullPointerException here instead of a
        // parameter error.
        if (branch != null && centre != null && !centre.getAssignedBranchKey().equals(branch.getEncodedKey())) {
            throw new InvalidRequestParameterException(ReturnCode.INCONSISTENT_CENTRE_WITH_BRANCH);
        }
        // The assignment rule still runs when the centre is null; what it does with a null centre
        // is up to the rule.
        branchAssignmentRule.validate(new ValidationContext(user), centre);
    }
}
