/*
 * Builds the fixed graph of data item types that join logic walks. Each node stands for one
 * DataItemType, and each edge carries the JoinConstraint linking a field on its source to the
 * matching key on its target. createDataItemGraph makes every node once, registers it, and then
 * wires edges that refer to those same node instances, so a node and its edges must come from the
 * same call. The journal entry reaches loan and savings transactions only through one composed
 * edge, built by getComposedTransactionsEdge, whose two inner edges are told apart by a
 * product-type filter.
 */
package com.valbetra.core.server.helper.graph.dataitem;

import com.valbetra.accounting.shared.column.GLJournalEntryDataField;
import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.clients.shared.data.ClientsDataField;
import com.valbetra.clients.shared.data.GroupsDataField;
import com.valbetra.core.server.helper.dataitem.JoinConstraint;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.FilterElement;
import com.valbetra.core.shared.model.FilterConstraintParameter;
import com.valbetra.linesofcredit.shared.model.data.LineOfCreditDataField;
import com.valbetra.loans.shared.data.LoanAccountGuarantyDataField;
import com.valbetra.loans.shared.data.LoansDataField;
import com.valbetra.loans.shared.data.TrancheDataField;
import com.valbetra.savings.shared.data.SavingsDataField;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility methods, used by business logic for {@link DataItemGraph}.
 */
public class DataItemGraphUtil {

    /**
     * Returns a new graph on each call and keeps no static state between calls. Every edge is made
     * with the three-argument DataItemEdge constructor, so each one gets DEFAULT_WEIGHT, which is
     * 1.
     */
    public static DataItemGraph createDataItemGraph() {
        DataItemGraph dataItemGraph = new DataItemGraph();

        // Setup nodes
        DataItemNode journalEntry = new DataItemNode(DataItemType.JOURNAL_ENTRY);
        // The composed transactions node serves only as the target of the composed edge; no plain
        // DataItemEdge touches it here.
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
        DataItemNode loanGuarantyNode = new DataItemNode(
                DataItemType.LOAN_ACCOUNT_GUARANTY);
        DataItemNode taskNode = new DataItemNode(DataItemType.TASK);

        // The activity, attachment, user, branch, centre and task nodes are registered but get no
        // edge in this method.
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
        dataItemGraph.addNode(loanGuarantyNode);
        dataItemGraph.addNode(lineOfCreditAccountNode);
        dataItemGraph.addNode(taskNode);
        
        // The composed edge goes in first. It runs from the journal entry to the composed
        // transactions node, and its inner edges join the journal entry on TRANSACTION_ID to each
        // transaction type.
        ComposedDataItemEdge composedTransactionsDataItemEdge = getComposedTransactionsEdge(journalEntry, composedTransactions,
                loanTransactioNode, savingsTransactioNode);
        dataItemGraph.addEdge(composedTransactionsDataItemEdge);
        
        // Loan Account <- Loan Transaction join constraint
        dataItemGraph.addEdge(
                new DataItemEdge(loanTransactioNode, loanAccountNode, new JoinConstraint(
                        TransactionsDataField.PARENT_ACCOUNT_KEY
                                .forType(DataItemType.LOAN_TRANSACTION), LoansDataField.ACCOUNT_KEY)));
        
        // A tranche points to its loan account, since TrancheDataField.LOAN_ACCOUNT_KEY matches
        // LoansDataField.ACCOUNT_KEY. As with the other edges, the source is the item that holds
        // the reference.
        dataItemGraph.addEdge(
                new DataItemEdge(trancheNode, loanAccountNode, new JoinConstraint(
                        TrancheDataField.LOAN_ACCOUNT_KEY, LoansDataField.ACCOUNT_KEY)));

        // Loan account <- Client joint constraint
        dataItemGraph.addEdge(
                new DataItemEdge(loanAccountNode, clientNode, new JoinConstraint(
                        LoansDataField.ACCOUNT_HOLDER_KEY, ClientsDataField.CLIENT_KEY)));
        
        // Loan account <- Group joint constraint
        dataItemGraph.addEdge(
                new DataItemEdge(loanAccountNode, groupNode, new JoinConstraint(
                        LoansDataField.ACCOUNT_HOLDER_KEY, GroupsDataField.GROUP_KEY)));
        
        // Savings account <- Transaction join constraint
        dataItemGraph.addEdge(
                new DataItemEdge(savingsTransactioNode, savingsAccountNode, new JoinConstraint(
                        TransactionsDataField.PARENT_ACCOUNT_KEY
                                .forType(DataItemType.SAVINGS_TRANSACTION), SavingsDataField.SAVINGS_KEY)));
        
        // Savings Account <- Client join constraint
        dataItemGraph.addEdge(
                new DataItemEdge(savingsAccountNode, clientNode, new JoinConstraint(
                        SavingsDataField.ACCOUNT_HOLDER_KEY, ClientsDataField.CLIENT_KEY)));
        
        // Saving Account <- Group join constraint
        dataItemGraph.addEdge(
                new DataItemEdge(savingsAccountNode, groupNode, new JoinConstraint(
                        SavingsDataField.ACCOUNT_HOLDER_KEY, GroupsDataField.GROUP_KEY)));
        
        // LoanGuaranty <- Client join constraint
        dataItemGraph.addEdge(
                new DataItemEdge(loanGuarantyNode, clientNode, new JoinConstraint(
                        LoanAccountGuarantyDataField.CLIENT_KEY, ClientsDataField.CLIENT_KEY)));
        
        // LoanGuaranty <- SavingsAccount join constraint
        dataItemGraph.addEdge(new DataItemEdge(
                loanGuarantyNode, savingsAccountNode, new JoinConstraint(
                        LoanAccountGuarantyDataField.SAVINGS_ACCOUNT_KEY, SavingsDataField.SAVINGS_KEY)));
        
        // LoanAccount <- LineOfCredit join constraint
        dataItemGraph.addEdge(new DataItemEdge(
                loanAccountNode, lineOfCreditAccountNode, new JoinConstraint(
                        LoansDataField.LINE_OF_CREDIT_KEY, LineOfCreditDataField.ENCODED_KEY)));
        
        // SavingsAccount <- LineOfCredit join constraint
        dataItemGraph.addEdge(new DataItemEdge(
                savingsAccountNode, lineOfCreditAccountNode, new JoinConstraint(
                        SavingsDataField.LINE_OF_CREDIT_KEY, LineOfCreditDataField.ENCODED_KEY)));
        
        // Loan and savings accounts each have two edges on ACCOUNT_HOLDER_KEY, one to client and
        // one to group, so the same holder key can be joined to either node.
        return dataItemGraph;
    }

    /**
     * sourceNode is the journal entry, and every inner edge starts there. The Builder's validate
     * requires this, along with a non-empty edge list and a target that differs from the source,
     * and throws IllegalStateException otherwise.
     */
    private static ComposedDataItemEdge getComposedTransactionsEdge(DataItemNode sourceNode,
            DataItemNode composedTransactions,
            DataItemNode loanTransactioNode,
            DataItemNode savingsTransactioNode) {
        
        // Each inner join adds a filter on the journal entry's PRODUCT_TYPE, compared with EQUALS
        // against the product's string form. A journal entry row therefore joins the loan
        // transaction only when its product type is LOAN, and the savings transaction only when it
        // is SAVINGS.
        FilterConstraintParameter filter = new FilterConstraintParameter(
                GLJournalEntryDataField.PRODUCT_TYPE, FilterElement.EQUALS,
                ProductType.LOAN.toString(), DataFieldType.NATIVE);
        // The capacity of 2 matches the two inner edges added below, loan first and then savings.
        List<DataItemEdge> composedTransactionsEdges = new ArrayList<>(2);
        composedTransactionsEdges.add(new DataItemEdge(sourceNode, loanTransactioNode, new JoinConstraint(
                GLJournalEntryDataField.TRANSACTION_ID,
                TransactionsDataField.TRANSACTION_ID.forType(DataItemType.LOAN_TRANSACTION), filter)));
        
        // Reassigning filter does not alter the first edge, whose JoinConstraint already holds the
        // LOAN filter object.
        filter = new FilterConstraintParameter(GLJournalEntryDataField.PRODUCT_TYPE,
                FilterElement.EQUALS, ProductType.SAVINGS.toString(), DataFieldType.NATIVE);
        composedTransactionsEdges.add(new DataItemEdge(sourceNode, savingsTransactioNode, new JoinConstraint(
                GLJournalEntryDataField.TRANSACTION_ID,
                TransactionsDataField.TRANSACTION_ID.forType(DataItemType.SAVINGS_TRANSACTION), filter)));
        // The composed edge keeps this list as handed over, so its getTargetNodes returns the loan
        // and savings transaction nodes in that order.
        ComposedDataItemEdge composedTransactionsDataItemEdge = new ComposedDataItemEdge.Builder()
                .startFrom(sourceNode).to(composedTransactions).withEdges(composedTransactionsEdges).build();
        return composedTransactionsDataItemEdge;
    }
}
