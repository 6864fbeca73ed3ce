/*
 * Resolves an owner type to its entity class with one switch over the enum constants. Twelve
 * constants each return a class straight away, with no fall-through between cases. Any other
 * constant is rejected with an exception.
 */
package com.valbetra.core.shared.helper;

import com.valbetra.accounting.shared.model.GLJournalEntry;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.clients.shared.model.IdentificationDocument;
import com.valbetra.core.shared.model.User;
import com.valbetra.docs.shared.model.OwnerType;
import com.valbetra.linesofcredit.shared.model.LineOfCredit;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.organization.shared.model.Branch;
import com.valbetra.organization.shared.model.Centre;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.savings.shared.model.SavingsProduct;

/**
 * Maps an owner type (of documents, custom field values, ...) to the entity class it stands for.
 */
public final class OwnerTypeToEntityTypeConverter {

    /**
     * Private because the class offers only its static method.
     */
    private OwnerTypeToEntityTypeConverter() {}

    /**
     * @return the entity class of the owner type; a null owner type throws NullPointerException
     */
    public static Class<?> getEntityClass(OwnerType ownerType) {
        switch (ownerType) {
            case CLIENT:
                return Client.class;
            case GROUP:
                return Group.class;
            case LOAN_PRODUCT:
                return LoanProduct.class;
            case SAVINGS_PRODUCT:
                return SavingsProduct.class;
            case CENTRE:
                return Centre.class;
            case BRANCH:
                return Branch.class;
            case USER:
                return User.class;
            case LOAN_ACCOUNT:
                return LoanAccount.class;
            // DEPOSIT_ACCOUNT resolves to SavingsAccount, not to a class of its own name.
            case DEPOSIT_ACCOUNT:
                return SavingsAccount.class;
            // ID_DOCUMENT resolves to IdentificationDocument from the clients module.
            case ID_DOCUMENT:
                return IdentificationDocument.class;
            case LINE_OF_CREDIT:
                return LineOfCredit.class;
            // GL_JOURNAL_ENTRY resolves to GLJournalEntry from the accounting module.
            case GL_JOURNAL_ENTRY:
                return GLJournalEntry.class;
            // An OwnerType constant with no case ends here with an IllegalArgumentException that
            // names it, rather than a null result. A newly added constant therefore needs its own
            // case in this switch.
            default:
                throw new IllegalArgumentException("No entity for owner type " + ownerType);
        }
    }
}
