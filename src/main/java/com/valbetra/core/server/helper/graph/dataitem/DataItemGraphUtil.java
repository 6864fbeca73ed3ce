/*
 * Builds the fixed graph of data item types that is used to join one type to another.
 * createDataItemGraph makes a node per DataItemType and registers the nodes, then adds directed
 * edges whose JoinConstraint pairs a key field on the source type with the ENCODED_KEY field of
 * the target, so an edge reads as source key equals target ENCODED_KEY. The journal entry reaches
 * transactions only through a composed edge built by getComposedTransactionsEdge, which holds one
 * product-type-filtered child edge per transaction kind. Each call returns a new graph and keeps
 * no state between calls.
 */
package com.valbetra.core.server.helper.graph.dataitem;

import com.valbetra.accounting.shared.column.GLJournalEntryDataField;
import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.accounts.shared.data.IndexRateDataField;
import com.valbetra.accounts.shared.data.IndexRateSourceDataField;
import com.valbetra.accounts.shared.data.InterestProductSettingsDataField;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.accountsecurity.shared.data.InvestorFundDataField;
import com.valbetra.admin.shared.column.UserDataField;
import com.valbetra.clients.shared.data.ClientsDataField;
import com.valbetra.clients.shared.data.GroupsDataField;
import com.valbetra.core.server.helper.dataitem.JoinConstraint;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.FilterElement;
import com.valbetra.core.shared.model.FilterConstraintParameter;
import com.valbetra.linesofcredit.shared.model.data.LineOfCreditDataField;
import com.valbetra.loans.shared.data.LoanAccountGuarantyDataField;
import com.valbetra.loans.shared.data.LoanProductDataField;
import com.valbetra.loans.shared.data.LoansDataField;
import com.valbetra.loans.shared.data.TrancheDataField;
import com.valbetra.savings.shared.data.SavingsDataField;
import com.valbetra.savings.shared.data.SavingsProductDataField;

import java.util.ArrayList;
import java.util.List;

/**
 * A utility class to build the {@link DataItemGraph} which stores the relations between the data item nodes.
 */
public class DataItemGraphUtil {

    /**
     * Create default instance of {@link DataItemGraph}
     *
     * @return the default {@link DataItemGraph} instance
     */
    public static DataItemGraph createDataItemGraph() {

        // Every call builds new nodes and edges, so two returned graphs share no node or edge
        // objects.
        DataItemGraph dataItemGraph = new DataItemGraph();

        // All twenty-three nodes are created before any edge so that each edge constructor below
        // can refer to them.
        DataItemNode journalEntry = new DataItemNode(DataItemType.JOURNAL_ENTRY);
        // The composed transactions node is the only one not passed to addNode below; it is
        // referenced solely as the destination of the composed edge.
        DataItemNode composedTransactions = new DataItemNode(DataItemType.COMPOSED_TRANSACTIONS);
        DataItemNode loanTransactioNode = new DataItemNode(DataItemType.LOAN_TRANSACTION);
        DataItemNode savingsTransactioNode = new DataItemNode(DataItemType.SAVINGS_TRANSACTION);
        DataItemNode loanAccountNode = new DataItemNode(DataItemType.LOANS);
        DataItemNode savingsAccountNode = new DataItemNode(DataItemType.SAVINGS);
        DataItemNode lineOfCreditAccountNode = new DataItemNode(DataItemType.LINE_OF_CREDIT);
        DataItemNode clientNode = new DataItemNode(DataItemType.CLIENT);
        DataItemNode groupNode = new DataItemNode(DataItemType.GROUP);
        DataItemNode activityNode = new DataItemNode(DataItemType.ACTIVITY);
        DataItemNode trancheNode = new DataItemNode(DataItemType.TRANCHE);
        DataItemNode attachmentNode = new DataItemNode(DataItemType.ATTACHMENT);
        DataItemNode usersNode = new DataItemNode(DataItemType.USER);
        DataItemNode branchesNode = new DataItemNode(DataItemType.BRANCH);
        DataItemNode centresNode = new DataItemNode(DataItemType.CENTRE);
        DataItemNode investorFundNode = new DataItemNode(DataItemType.INVESTOR_FUND);
        DataItemNode loanGuarantyNode = new DataItemNode(DataItemType.LOAN_ACCOUNT_GUARANTY);
        DataItemNode taskNode = new DataItemNode(DataItemType.TASK);
        DataItemNode indexRateNode = new DataItemNode(DataItemType.INDEX_RATE);
        DataItemNode indexRateSourceNode = new DataItemNode(DataItemType.INDEX_RATE_SOURCE);
        DataItemNode loanProductNode = new DataItemNode(DataItemType.LOAN_PRODUCT);
        DataItemNode savingsProductNode = new DataItemNode(DataItemType.SAVINGS_PRODUCT);
        DataItemNode interestRateSettingsNode = new DataItemNode(DataItemType.INTEREST_PRODUCT_SETTINGS);

        // The activity, attachment, branch, centre and task nodes are registered here, but no edge
        // below touches them.
        dataItemGraph.addNode(journalEntry);
        dataItemGraph.addNode(loanTransactioNode);
        dataItemGraph.addNode(savingsTransactioNode);
        dataItemGraph.addNode(loanAccountNode);
        dataItemGraph.addNode(savingsAccountNode);
        dataItemGraph.addNode(clientNode);
        dataItemGraph.addNode(groupNode);
        dataItemGraph.addNode(activityNode);
        dataItemGraph.addNode(trancheNode);
        dataItemGraph.addNode(attachmentNode);
        dataItemGraph.addNode(usersNode);
        dataItemGraph.addNode(branchesNode);
        dataItemGraph.addNode(centresNode);
        dataItemGraph.addNode(investorFundNode);
        dataItemGraph.addNode(loanGuarantyNode);
        dataItemGraph.addNode(lineOfCreditAccountNode);
        dataItemGraph.addNode(taskNode);
        dataItemGraph.addNode(indexRateNode);
        dataItemGraph.addNode(indexRateSourceNode);
        dataItemGraph.addNode(loanProductNode);
        dataItemGraph.addNode(savingsProductNode);
        dataItemGraph.addNode(interestRateSettingsNode);

        // The journal entry node gets no direct edge to either transaction type; this composed
        // edge is its only one, and it reaches loan or savings transactions by product type.
        ComposedDataItemEdge composedTransactionsDataItemEdge = getComposedTransactionsEdge(journalEntry,
                composedTransactions, loanTransactioNode, savingsTransactioNode);
        dataItemGraph.addEdge(composedTransactionsDataItemEdge);

        // The loan transaction's PARENT_ACCOUNT_KEY, taken via forType for the loan transaction
        // type, must equal the loan account's ENCODED_KEY; the savings edge below uses the same
        // field with the savings transaction type.
        dataItemGraph.addEdge(new DataItemEdge(
                loanTransactioNode,
                loanAccountNode,
                new JoinConstraint(
                        TransactionsDataField.PARENT_ACCOUNT_KEY.forType(DataItemType.LOAN_TRANSACTION),
                        LoansDataField.ENCODED_KEY)));

        dataItemGraph.addEdge(new DataItemEdge(
                trancheNode,
                loanAccountNode,
                new JoinConstraint(TrancheDataField.PARENT_ACCOUNT_KEY, LoansDataField.ENCODED_KEY)));

        // This edge and the next share the source field ACCOUNT_HOLDER_KEY, so a loan account can
        // be joined to either a client or a group, each through its ENCODED_KEY.
        dataItemGraph.addEdge(new DataItemEdge(
                loanAccountNode,
                clientNode,
                new JoinConstraint(LoansDataField.ACCOUNT_HOLDER_KEY, ClientsDataField.ENCODED_KEY)));

        dataItemGraph.addEdge(new DataItemEdge(
                loanAccountNode,
                groupNode,
                new JoinConstraint(LoansDataField.ACCOUNT_HOLDER_KEY, GroupsDataField.ENCODED_KEY)));
        //////////////////// savings join fields /////

        dataItemGraph.addEdge(new DataItemEdge(
                savingsTransactioNode,
                savingsAccountNode,
                new JoinConstraint(TransactionsDataField.PARENT_ACCOUNT_KEY
                        .forType(DataItemType.SAVINGS_TRANSACTION), SavingsDataField.ENCODED_KEY)));

        // Savings accounts mirror the loan pattern: ACCOUNT_HOLDER_KEY joins to both client and
        // group.
        dataItemGraph.addEdge(new DataItemEdge(
                savingsAccountNode,
                clientNode,
                new JoinConstraint(SavingsDataField.ACCOUNT_HOLDER_KEY, ClientsDataField.ENCODED_KEY)));

        dataItemGraph.addEdge(new DataItemEdge(
                savingsAccountNode,
                groupNode,
                new JoinConstraint(SavingsDataField.ACCOUNT_HOLDER_KEY, GroupsDataField.ENCODED_KEY)));


        // A loan guaranty has three outgoing edges, one per key field it holds: client, savings
        // account and loan account.
        dataItemGraph.addEdge(new DataItemEdge(
                loanGuarantyNode,
                clientNode,
                new JoinConstraint(LoanAccountGuarantyDataField.CLIENT_KEY, ClientsDataField.ENCODED_KEY)));

        dataItemGraph.addEdge(new DataItemEdge(
                loanGuarantyNode,
                savingsAccountNode,
                new JoinConstraint(LoanAccountGuarantyDataField.SAVINGS_ACCOUNT_KEY, SavingsDataField.ENCODED_KEY)));

        dataItemGraph.addEdge(new DataItemEdge(
                loanGuarantyNode,
                loanAccountNode,
                new JoinConstraint(LoanAccountGuarantyDataField.LOAN_ACCOUNT_KEY, LoansDataField.ENCODED_KEY)));

        // Investor funds have the same three-target shape, joining INVESTOR_KEY to the client and
        // the two account keys to savings and loan accounts.
        dataItemGraph.addEdge(new DataItemEdge(
                investorFundNode,
                clientNode,
                new JoinConstraint(InvestorFundDataField.INVESTOR_KEY, ClientsDataField.ENCODED_KEY)));

        dataItemGraph.addEdge(new DataItemEdge(
                investorFundNode,
                savingsAccountNode,
                new JoinConstraint(InvestorFundDataField.SAVINGS_ACCOUNT_KEY, SavingsDataField.ENCODED_KEY)));

        dataItemGraph.addEdge(new DataItemEdge(
                investorFundNode,
                loanAccountNode,
                new JoinConstraint(InvestorFundDataField.LOAN_ACCOUNT_KEY, LoansDataField.ENCODED_KEY)));

        // Loan and savings accounts both point to the line of credit through their own
        // LINE_OF_CREDIT_KEY, so that node has two incoming edges and none outgoing.
        dataItemGraph.addEdge(new DataItemEdge(
                loanAccountNode,
                lineOfCreditAccountNode,
                new JoinConstraint(LoansDataField.LINE_OF_CREDIT_KEY, LineOfCreditDataField.ENCODED_KEY)));

        dataItemGraph.addEdge(new DataItemEdge(
                savingsAccountNode,
                lineOfCreditAccountNode,
                new JoinConstraint(SavingsDataField.LINE_OF_CREDIT_KEY, LineOfCreditDataField.ENCODED_KEY)));

        // This is the only edge into the user node, and no edge leaves it.
        dataItemGraph.addEdge(new DataItemEdge(
                indexRateNode,
                usersNode,
                new JoinConstraint(IndexRateDataField.CREATED_BY_USER_KEY, UserDataField.ENCODED_KEY)));

        // Start of the product chain: account to product, product to interest product settings,
        // settings to index rate source. For example, a loan account reaches the index rate source
        // in three joins: loan product, interest product settings, index rate source.
        dataItemGraph.addEdge(new DataItemEdge(
                loanAccountNode,
                loanProductNode,
                new JoinConstraint(LoansDataField.PRODUCT_KEY, LoanProductDataField.ENCODED_KEY)));

        // Loan and savings products share the interest product settings node as target, so the two
        // product chains meet here.
        dataItemGraph.addEdge(new DataItemEdge(
                loanProductNode,
                interestRateSettingsNode,
                new JoinConstraint(LoanProductDataField.INTEREST_PRODUCT_SETTINGS_KEY, InterestProductSettingsDataField.ENCODED_KEY)));

        dataItemGraph.addEdge(new DataItemEdge(
                savingsAccountNode,
                savingsProductNode,
                new JoinConstraint(SavingsDataField.PRODUCT_KEY, SavingsProductDataField.ENCODED_KEY)));

        dataItemGraph.addEdge(new DataItemEdge(
                savingsProductNode,
                interestRateSettingsNode,
                new JoinConstraint(SavingsProductDataField.INTEREST_PRODUCT_SETTINGS_KEY, InterestProductSettingsDataField.ENCODED_KEY)));

        // The index rate source is reached only from interest product settings; the index rate
        // node has no edge to it.
        dataItemGraph.addEdge(new DataItemEdge(
                interestRateSettingsNode,
                indexRateSourceNode,
                new JoinConstraint(InterestProductSettingsDataField.INDEX_RATE_SOURCE_KEY, IndexRateSourceDataField.ENCODED_KEY)));

        return dataItemGraph;
    }

    /**
     * Create a composed edge instance
     *
     * @param sourceNode
     *            the source of the Edge
     * @param composedTransactions
     *            the destination of the composed transactions Edge
     * @param loanTransactioNode
     *            the loan transaction dataItemNode
     * @param savingsTransactioNode
     *            the savings transaction dataItemNode
     *
     * @return {@link ComposedDataItemEdge} object
     */
    private static ComposedDataItemEdge getComposedTransactionsEdge(DataItemNode sourceNode,
            DataItemNode composedTransactions,
            DataItemNode loanTransactioNode,
            DataItemNode savingsTransactioNode) {
        // Both child edges start from the same source node and join its TRANSACTION_ID to one
        // transaction type's transaction id; only the attached filter tells them apart.
        List<DataItemEdge> composedTransactionsEdges;
        // Limits the loan child edge to source rows whose PRODUCT_TYPE equals the string form of
        // ProductType.LOAN, compared as a native field.
        FilterConstraintParameter filter = new FilterConstraintParameter(GLJournalEntryDataField.PRODUCT_TYPE,
                FilterElement.EQUALS,
                ProductType.LOAN.toString(),
                DataFieldType.NATIVE);
        // Capacity two matches the two child edges added below.
        composedTransactionsEdges = new ArrayList<DataItemEdge>(2);
        // For example, a journal entry row with PRODUCT_TYPE equal to the LOAN value and
        // TRANSACTION_ID t joins the loan transaction whose transaction id is t.
        composedTransactionsEdges.add(new DataItemEdge(
                sourceNode,
                loanTransactioNode,
                new JoinConstraint(
                        GLJournalEntryDataField.TRANSACTION_ID,
                        TransactionsDataField.TRANSACTION_ID.forType(DataItemType.LOAN_TRANSACTION),
                        filter)));

        // The variable now points to a new object, while the loan child edge still holds the
        // earlier filter instance and so keeps its LOAN condition.
        filter = new FilterConstraintParameter(GLJournalEntryDataField.PRODUCT_TYPE,
                FilterElement.EQUALS,
                ProductType.SAVINGS.toString(),
                DataFieldType.NATIVE);
        // The savings child differs from the loan child only in its target node, the type passed
        // to forType, and the SAVINGS filter.
        composedTransactionsEdges.add(new DataItemEdge(
                sourceNode,
                savingsTransactioNode,
                new JoinConstraint(
                        GLJournalEntryDataField.TRANSACTION_ID,
                        TransactionsDataField.TRANSACTION_ID.forType(DataItemType.SAVINGS_TRANSACTION),
                        filter)));

        // Wraps both children in one edge from the journal entry node to the composed transactions
        // node; the children's own targets remain the loan and savings transaction nodes.
        ComposedDataItemEdge composedTransactionsDataItemEdge = new ComposedDataItemEdge.Builder()
        .startFrom(sourceNode)
                .to(composedTransactions)
                .withEdges(composedTransactionsEdges)
                .build();
        return composedTransactionsDataItemEdge;
    }
}
