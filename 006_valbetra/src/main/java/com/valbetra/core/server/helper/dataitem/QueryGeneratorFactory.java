/*
 * Picks and builds the query generator for a data item type. The two-argument method switches on
 * the enum and constructs the matching generator, passing it the caller's input. The one-argument
 * overload delegates to it with a null input. The class holds no state and cannot be instantiated,
 * so every call returns a new generator object. Seventeen types are mapped, and any other value
 * ends in a RuntimeException.
 */
package com.valbetra.core.server.helper.dataitem;

import com.valbetra.accounting.server.helper.GLJournalEntryQueryGenerator;
import com.valbetra.accounts.server.helper.ComposedTransactionsQueryGenerator;
import com.valbetra.activityfeed.server.helper.ActivityQueryGenerator;
import com.valbetra.admin.server.helper.UserQueryGenerator;
import com.valbetra.clients.server.helpers.ClientQueryGenerator;
import com.valbetra.clients.server.helpers.GroupQueryGenerator;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.docs.server.helper.AttachmentQueryGenerator;
import com.valbetra.linesofcredit.server.helper.LineOfCreditQueryGenerator;
import com.valbetra.loans.server.helper.LoanAccountGuarantyQueryGenerator;
import com.valbetra.loans.server.helper.LoanAccountQueryGenerator;
import com.valbetra.loans.server.helper.LoanTransactionQueryGenerator;
import com.valbetra.loans.server.helpers.TrancheQueryGenerator;
import com.valbetra.organization.server.helper.BranchesQueryGenerator;
import com.valbetra.organization.server.helper.CentreQueryGenerator;
import com.valbetra.savings.server.helper.SavingsAccountQueryGenerator;
import com.valbetra.savings.server.helper.SavingsTransactionQueryGenerator;
import com.valbetra.tasks.server.helper.TaskQueryGenerator;

/**
 * Creates the {@link QueryGenerator} matching a given {@link DataItemType}.
 */
public class QueryGeneratorFactory {

    /**
     * Private so the class is used only through its static methods.
     */
    private QueryGeneratorFactory() {

    }

    /**
     * Method that creates the proper {@link QueryGenerator} for the given data item type, without any input.
     *
     * @param dataItemType
     * @return the generator based on the data item type
     */
    public static QueryGenerator createQueryGenerator(final DataItemType dataItemType) {
        // Delegates with a null input, so for example CLIENT yields a ClientQueryGenerator
        // constructed with null instead of an input object.
        return createQueryGenerator(dataItemType, null);
    }

    /**
     * Hands generatorInput unchanged to the constructor of the matching generator. A null
     * dataItemType fails with a NullPointerException at the switch, because Java cannot switch on
     * a null enum reference.
     */
    public static QueryGenerator createQueryGenerator(final DataItemType dataItemType, final QueryGeneratorInput generatorInput) {

        // Declared final without a value. Each case assigns it exactly once and the default
        // throws, so Java's definite-assignment rule guarantees it is set by the return.
        final QueryGenerator queryGenerator;

        switch (dataItemType) {
            case COMPOSED_TRANSACTIONS:
                queryGenerator = new ComposedTransactionsQueryGenerator(generatorInput);
                break;

            case LOAN_TRANSACTION:
                queryGenerator = new LoanTransactionQueryGenerator(generatorInput);
                break;
            case SAVINGS_TRANSACTION:
                queryGenerator = new SavingsTransactionQueryGenerator(generatorInput);
                break;
            case LOANS:
                queryGenerator = new LoanAccountQueryGenerator(generatorInput);
                break;

            case SAVINGS:
                queryGenerator = new SavingsAccountQueryGenerator(generatorInput);
                break;
            case CLIENT:
                queryGenerator = new ClientQueryGenerator(generatorInput);
                break;
            case GROUP:
                queryGenerator = new GroupQueryGenerator(generatorInput);
                break;
            case ACTIVITY:
                queryGenerator = new ActivityQueryGenerator(generatorInput);
                break;
            case TRANCHE:
                queryGenerator = new TrancheQueryGenerator(generatorInput);
                break;
            case JOURNAL_ENTRY:
                queryGenerator = new GLJournalEntryQueryGenerator(generatorInput);
                break;
            case ATTACHMENT:
                queryGenerator = new AttachmentQueryGenerator(generatorInput);
                break;
            case LOAN_ACCOUNT_GUARANTY:
                queryGenerator = new LoanAccountGuarantyQueryGenerator(generatorInput);
                break;
            case USER:
                queryGenerator = new UserQueryGenerator(generatorInput);
                break;
            case BRANCH:
                queryGenerator = new BranchesQueryGenerator(generatorInput);
                break;
            case CENTRE:
                queryGenerator = new CentreQueryGenerator(generatorInput);
                break;
            case LINE_OF_CREDIT:
                queryGenerator = new LineOfCreditQueryGenerator(generatorInput);
                break;
            case TASK:
                queryGenerator = new TaskQueryGenerator(generatorInput);
                break;
            // Reached for any enum constant without a case above. The message includes the type so
            // the unmapped value shows in the error.
            default:
                throw new RuntimeException("No Generator found for the data item type: " + dataItemType);
        }

        // Nothing is cached between calls, so each call produces a separate generator instance.
        return queryGenerator;
    }
}
