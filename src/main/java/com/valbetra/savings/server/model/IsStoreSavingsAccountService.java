package com.valbetra.savings.server.model;

import com.valbetra.accounts.shared.exception.BranchAvailabilityException;
import com.valbetra.accounts.shared.exception.InvalidClientRoleException;
import com.valbetra.accounts.shared.exception.UnableToGenerateIdException;
import com.valbetra.admin.shared.exception.InvalidCustomFieldException;
import com.valbetra.admin.shared.exception.ValbetraFeatureDisabledException;
import com.valbetra.clients.shared.rpc.exception.InvalidClientStateException;
import com.valbetra.core.server.persistence.transaction.Transactional;
import com.valbetra.core.shared.exception.IDAlreadyInUseException;
import com.valbetra.core.shared.exception.InvalidDependentCustomFieldValueException;
import com.valbetra.core.shared.exception.InvalidFieldEditException;
import com.valbetra.core.shared.exception.MissingCustomFieldEditRightsException;
import com.valbetra.core.shared.rpc.exception.InvalidCustomFieldValueException;
import com.valbetra.loans.shared.rpc.exception.InvalidAccountStateException;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.savings.shared.rpc.exception.InvalidSavingsAccountException;
import com.valbetra.savings.shared.rpc.exception.InvalidSavingsParametersException;
import com.valbetra.savings.shared.rpc.exception.SavingsException;

/**
 * Interface that used to store savings accounts
 */
public interface IsStoreSavingsAccountService {

    /**
     * Store the savings account along with possible activities
     *
     * @param properties plain object that wraps all the properties that are needed for the store
     * @return modified savings account
     * @throws InvalidCustomFieldValueException
     * @throws InvalidFieldEditException
     * @throws UnableToGenerateIdException
     * @throws MissingCustomFieldEditRightsException
     * @throws InvalidClientRoleException
     * @throws InvalidClientStateException
     * @throws InvalidSavingsParametersException
     * @throws InvalidSavingsAccountException
     * @throws SavingsException
     * @throws InvalidDependentCustomFieldValueException
     * @throws InvalidAccountStateException
     * @throws IDAlreadyInUseException
     * @throws InvalidCustomFieldException
     * @throws BranchAvailabilityException
     * @throws ValbetraFeatureDisabledException
     */
    @Transactional
    public SavingsAccount storeAccount(final SavingsAccountStoreProperties properties)
            throws InvalidCustomFieldValueException,
            InvalidFieldEditException,
            UnableToGenerateIdException,
            MissingCustomFieldEditRightsException,
            InvalidClientRoleException,
            InvalidClientStateException,
            InvalidSavingsParametersException,
            InvalidSavingsAccountException,
            SavingsException,
            InvalidDependentCustomFieldValueException,
            InvalidAccountStateException,
            IDAlreadyInUseException,
            InvalidCustomFieldException,
            BranchAvailabilityException,
            ValbetraFeatureDisabledException;
}
