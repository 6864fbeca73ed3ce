package com.valbetra.clients.shared.helper;

import com.valbetra.accounts.shared.helpers.TransactionChannelHelper;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.accounts.shared.model.TransactionChannel;
import com.valbetra.accounts.shared.model.TransactionType;
import com.valbetra.admin.shared.model.TransactionChannelConstraintsUsage;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.model.CustomFilter;

import java.io.Serializable;
import java.util.List;

/**
 * Simple wrapper class used for managing the Constraints stored in a {@link TransactionChannelConstraintsUsage}
 *
 *
 */
public class ChannelConstraintsWrapper implements Serializable {

    private static final long serialVersionUID = 2696793251899551031L;

    /** Shows how the constraints should be used (e. g. max limit, min limit etc.) */
    private TransactionChannelConstraintsUsage constraintsUsage;

    /** The constraints that should be valid for this channel */
    private CustomFilter constraints;

    /** The list of data that can be chosen to be used in the Constraints above */
    private List<DataField> dataFields;

    /**
     * Kept for serialization and subclasses; an instance built this way has all three fields null.
     */
    protected ChannelConstraintsWrapper() {}

    /**
     * Constructor that initialize the wrapper using the channel and the transaction type
     */
    public ChannelConstraintsWrapper(TransactionChannel channel, TransactionType transactionType) {
        // Only the transaction type is null-checked; a null channel fails later with a
        // NullPointerException when a loan or savings branch reads from it.
        if (transactionType == null) {
            throw new RuntimeException("Cannot have null transaction type for channel constraints");
        }
        initInstanceData(channel, transactionType);
    }

    /**
     * Initializes the instance data based on the channel and the transaction type
     *
     */
    private void initInstanceData(TransactionChannel channel, TransactionType transactionType) {

        // A product type other than LOAN or SAVINGS matches neither branch, so all three fields
        // stay null and the getters return null.
        if (transactionType.getType() == ProductType.LOAN) {
            this.constraintsUsage = channel.getLoanConstraintsUsage();
            this.constraints = channel.getLoanConstraints();
            // Constraints, usage and allowed data fields are always taken from the same product
            // type, so they stay consistent with each other.
            this.dataFields = TransactionChannelHelper.getAllowedChannelLoansDataFields();

        } else if (transactionType.getType() == ProductType.SAVINGS) {
            this.constraintsUsage = channel.getSavingsConstraintsUsage();
            this.constraints = channel.getSavingsConstraints();
            this.dataFields = TransactionChannelHelper.getAllowedChannelSavingsDataFields();
        }

    }

    /**
     * @return the constraintsUsage
     */
    public TransactionChannelConstraintsUsage getConstraintsUsage() {
        return constraintsUsage;
    }

    /**
     * @return the constraints
     */
    public CustomFilter getConstraints() {
        return constraints;
    }

    /**
     * @return the dataFields
     */
    public List<DataField> getDataFields() {
        return dataFields;
    }
}
