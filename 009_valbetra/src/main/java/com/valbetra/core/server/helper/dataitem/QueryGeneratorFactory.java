/*
 * Maps a DataItemType to a newly built QueryGenerator for that kind of record, handing the
 * caller's QueryGeneratorInput to the generator's constructor unchanged. The two-argument method
 * holds the whole mapping, and the one-argument overload delegates to it with no input. Nothing is
 * cached or shared between calls, so every call creates a separate generator. Types without a case
 * fail at runtime rather than at compile time, so a new DataItemType needs a case added here
 * before it can be queried.
 */
package com.valbetra.core.server.helper.dataitem;

import com.valbetra.accounting.server.helper.GLJournalEntryQueryGenerator;
import com.valbetra.accounts.server.helper.ComposedTransactionsQueryGenerator;
import com.valbetra.accounts.server.helper.IndexRateQueryGenerator;
import com.valbetra.accounts.server.helper.IndexRateSourceQueryGenerator;
import com.valbetra.accounts.server.helper.InterestRateSettingsQueryGenerator;
import com.valbetra.accountsecurity.server.helper.InvestorFundQueryGenerator;
import com.valbetra.activityfeed.server.helper.ActivityQueryGenerator;
import com.valbetra.admin.server.helper.DocumentTemplateQueryGenerator;
import com.valbetra.admin.server.helper.UserQueryGenerator;
import com.valbetra.clients.server.helpers.ClientQueryGenerator;
import com.valbetra.clients.server.helpers.GroupQueryGenerator;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.docs.server.helper.AttachmentQueryGenerator;
import com.valbetra.linesofcredit.server.helper.LineOfCreditQueryGenerator;
import com.valbetra.loans.server.helper.LoanAccountGuarantyQueryGenerator;
import com.valbetra.loans.server.helper.LoanAccountQueryGenerator;
import com.valbetra.loans.server.helper.LoanProductQueryGenerator;
import com.valbetra.loans.server.helper.LoanTransactionQueryGenerator;
import com.valbetra.loans.server.helpers.TrancheQueryGenerator;
import com.valbetra.organization.server.helper.BranchesQueryGenerator;
import com.valbetra.organization.server.helper.CentreQueryGenerator;
import com.valbetra.savings.server.helper.SavingsAccountQueryGenerator;
import com.valbetra.savings.server.helper.SavingsProductQueryGenerator;
import com.valbetra.savings.server.helper.SavingsTransactionQueryGenerator;
import com.valbetra.tasks.server.helper.TaskQueryGenerator;

/**
 * Projection query specification creator using the predefined records
 */
public class QueryGeneratorFactory {

	/**
	 * Private constructor, only the static factory methods are used
	 */
	private QueryGeneratorFactory() {
		super();
	}

	/**
	 * Generators reached through this overload receive a null QueryGeneratorInput, so they get no
	 * query type, fields, constraints or fetching info from the caller.
	 */
	public static QueryGenerator createQueryGenerator(final DataItemType dataType){
	    return createQueryGenerator(dataType, null);
	}
	
	
    /**
     * Create the query generator for the given data item type.
     * 
     * @param dataType
     *            the data type enum.
     * @param generatorInput
     *            the query generator input
     * @return the query generator for the enum
     */
	public static QueryGenerator createQueryGenerator(final DataItemType dataType, QueryGeneratorInput generatorInput) {

		// Declaring this final means each case must assign it exactly once; a case missing its
		// break would fall through and assign it a second time, which Java rejects, so this guards
		// against fall-through bugs when cases are added.
		final QueryGenerator queryGenerator;

        // A null dataType makes this switch throw a NullPointerException before any case is tried,
        // so callers must always pass a type.
        switch (dataType) {
            // Each case only picks the concrete class; the same generatorInput reference is passed
            // on, so later changes the caller makes to that input object are visible to the
            // generator that holds it.
            case COMPOSED_TRANSACTIONS : {
                queryGenerator = new ComposedTransactionsQueryGenerator(generatorInput); 
                break;
            }
            case LOAN_TRANSACTION : {
                queryGenerator = new LoanTransactionQueryGenerator(generatorInput);
                break;
            }
            case SAVINGS_TRANSACTION : {
                queryGenerator = new SavingsTransactionQueryGenerator(generatorInput);
                break;
            }
            // For example, DataItemType.LOANS yields a LoanAccountQueryGenerator built from the
            // given input, while LOAN_TRANSACTION and LOAN_PRODUCT each map to their own separate
            // generator classes.
            case LOANS : {
                queryGenerator = new LoanAccountQueryGenerator(generatorInput); 
                break;
            }
            case SAVINGS : {
                queryGenerator = new SavingsAccountQueryGenerator(generatorInput);
                break;
            }
            case CLIENT : {
                queryGenerator = new ClientQueryGenerator(generatorInput);
                break;
            }
            case GROUP : {
                queryGenerator = new GroupQueryGenerator(generatorInput);
                break;
            }
            case ACTIVITY : {
                queryGenerator = new ActivityQueryGenerator(generatorInput);
                break;
            }
            case TRANCHE : {
                queryGenerator = new TrancheQueryGenerator(generatorInput);
                break;
            }
            case JOURNAL_ENTRY : {
                queryGenerator = new GLJournalEntryQueryGenerator(generatorInput);
                break;
            }
            case ATTACHMENT: {
                queryGenerator = new AttachmentQueryGenerator(generatorInput);
                break;
            }
            case INVESTOR_FUND: {
                queryGenerator = new InvestorFundQueryGenerator(generatorInput);
                break;
            }
            case LOAN_ACCOUNT_GUARANTY: {
                queryGenerator = new LoanAccountGuarantyQueryGenerator(generatorInput);
                break;
            }
            case USER: {
            	queryGenerator = new UserQueryGenerator(generatorInput);
            	break;
            }
            case BRANCH: {
            	queryGenerator = new BranchesQueryGenerator(generatorInput);
            	break;
            }
            case CENTRE: {
                queryGenerator = new CentreQueryGenerator(generatorInput);
                break;
            }
            case LINE_OF_CREDIT: {
            	queryGenerator = new LineOfCreditQueryGenerator(generatorInput);
            	break;
            }
            case TASK: {
            	queryGenerator = new TaskQueryGenerator(generatorInput);
           	    break;
            }
            case DOCUMENT_TEMPLATE: {
            	queryGenerator = new DocumentTemplateQueryGenerator(generatorInput);
           	    break;
            }            
            case INDEX_RATE: {
                queryGenerator = new IndexRateQueryGenerator(generatorInput);
                break;
            }
            case INDEX_RATE_SOURCE : {
                queryGenerator = new IndexRateSourceQueryGenerator(generatorInput);
                break;
            }
            case LOAN_PRODUCT : {
                queryGenerator = new LoanProductQueryGenerator(generatorInput);
                break;
            }
            case SAVINGS_PRODUCT : {
                queryGenerator = new SavingsProductQueryGenerator(generatorInput);
                break;
            }
            case INTEREST_RATE_SETTINGS : {
                queryGenerator = new InterestRateSettingsQueryGenerator(generatorInput);
                break;
            }
            // Any DataItemType constant without a case above lands here, including constants added
            // to the enum later, and the message names the unmatched constant so the missing
            // mapping is easy to find.
            default : {
                throw new RuntimeException("No Generator found for the data item type: " + dataType);
            }
        }

		// The caller gets a fresh instance on every call and owns it, so mutable state inside one
		// generator is never seen by another call.
		return queryGenerator;
	}
}
