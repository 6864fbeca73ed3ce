package com.valbetra.core.shared.security;

import com.valbetra.accounts.shared.model.TransactionChannel;
import com.valbetra.admin.shared.model.TransactionChannelConstraintsUsage;
import com.valbetra.clients.shared.helper.ChannelConstraintsWrapper;
import com.valbetra.clients.shared.model.ConstraintsEvaluationInput;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.helper.eval.ConstraintsEvaluationInputDataProvider;
import com.valbetra.core.shared.helper.eval.ConstraintsParser;
import com.valbetra.core.shared.helper.eval.ConstraintsParserUtils;
import com.valbetra.core.shared.helper.eval.EvaluationContext;
import com.valbetra.core.shared.helper.eval.FilterNode;
import com.valbetra.core.shared.helper.eval.ValueHolder;
import com.valbetra.core.shared.model.CustomFilter;
import com.valbetra.core.shared.model.CustomFilterConstraint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class includes helping methods to process transaction channels constraints.
 *
 */
public class ChannelConstraintsManager {

    /**
     * Eagerly created single instance; the class holds no state, so sharing it across callers is
     * fine.
     */
    private static final ChannelConstraintsManager instance = new ChannelConstraintsManager();

    public static ChannelConstraintsManager get() {
        return instance;
    }

    /**
     * Find all active transaction channels that match the specified inputs
     *
     * @param inputList the {@link List} of {@link ConstraintsEvaluationInput}
     *
     * @return active transaction channels that match the specified inputs
     */
    public List<TransactionChannel> getActiveMatchingTransactionChannels(List<ConstraintsEvaluationInput> inputList) {
        List<TransactionChannel> activeChannels = new ArrayList<TransactionChannel>();
        // Channels come from the current session, so the result depends on the logged-in user's
        // session data.
        List<TransactionChannel> transactionChannels = SessionInfo.get()
                .getTransactionChannels();
        for (TransactionChannel channel : transactionChannels) {
            // Inactive channels are dropped before any constraint evaluation takes place.
            if (channel.isActivated() && isMatching(channel, inputList)) {
                activeChannels.add(channel);
            }
        }
        return activeChannels;
    }

    /**
     * Evaluate channel constraints for the given params
     * Params = AND
     */
    private boolean isMatching(TransactionChannel channel, List<ConstraintsEvaluationInput> inputList) {
        // All inputs must pass (AND). A null or empty input list matches every channel.
        for (ConstraintsEvaluationInput input : CollectionUtils.emptyIfNull(inputList)) {
            ChannelConstraintsWrapper channelConstraints = new ChannelConstraintsWrapper(channel, input.getTransactionType());
            if (channelConstraints.getConstraintsUsage() == TransactionChannelConstraintsUsage.UNCONSTRAINED_USAGE) {
                // the trx channel is unconstrained, so we don't need to evaluate this input
                continue;
            }
            // The first failing input decides the result; the remaining inputs are skipped.
            if (!evaluateConstraints(channelConstraints, input)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Evaluate channel constraints for a single {@link ConstraintsEvaluationInput}
     */
    private boolean evaluateConstraints(ChannelConstraintsWrapper channelConstraints, ConstraintsEvaluationInput constraintsEvaluationInput) {
        //getting relaxed filter - Do not run evaluation logic for constraints for which we do not have the needed Data fields
        CustomFilter relaxedFilter = getRelaxedFilter(channelConstraints, constraintsEvaluationInput);
        return doEvalConstraints(relaxedFilter, channelConstraints, constraintsEvaluationInput);
    }

    /**
     * When running channel evaluation, we are parsing / evaluating only the constraints for which we have the needed Data fields.
     *
     * @return {@link CustomFilter} - relaxed filter that contains only constraints for which there are available Data fields.
     */
    private CustomFilter getRelaxedFilter(ChannelConstraintsWrapper channelConstraints, ConstraintsEvaluationInput constraintsEvaluationInput) {
        List<CustomFilterConstraint> newConstraintList = new ArrayList<>();
        final CustomFilter constraints = channelConstraints.getConstraints();

        final Iterator<CustomFilterConstraint> it = constraints.getFilterConstraints().iterator();
        final ConstraintsEvaluationInputDataProvider dataProvider = new ConstraintsEvaluationInputDataProvider(constraintsEvaluationInput);

        // A constraint survives only if its data field is one the channel knows and the input
        // actually supplies a value for it. Constraints on missing data are dropped rather than
        // failed.
        while (it.hasNext()) {
            CustomFilterConstraint filterConstraint = it.next();
            List<DataField> dataFields = channelConstraints.getDataFields();
            for (DataField dataField : dataFields) {
                // A constraint is added once per matching data field, so duplicate field names in
                // getDataFields would add it more than once.
                if (dataField.toString().equals(filterConstraint.getDataFieldValue()) && dataProvider.hasValue(dataField)) {
                    newConstraintList.add(filterConstraint);
                }
            }
        }

        CustomFilter newCustomFilter = new CustomFilter();
        newCustomFilter.setFilterConstraints(newConstraintList);
        return newCustomFilter;
    }

    private boolean doEvalConstraints(CustomFilter customFilter,
                                      ChannelConstraintsWrapper channelConstraints,
                                      ConstraintsEvaluationInput constraintsEvaluationInput) {


        // When no constraint survives relaxation, the channel is treated as matching.
        if (CollectionUtils.isEmpty(customFilter.getFilterConstraints())) {
            //if constraint list is empty, means it does not include Data field that we have as input
            return true;
        }

        ConstraintsParser parser = ConstraintsParser.newInstance(customFilter);

        // Placeholder values must be added before consumeConstraints, so that the parsed tree sees
        // the input's values.
        ConstraintsParserUtils.addPlaceholderValues(parser, channelConstraints.getDataFields(),
                                                    constraintsEvaluationInput);

        FilterNode ast = parser.consumeConstraints();

        EvaluationContext context = new EvaluationContext();
        ValueHolder valueHolder = ast.getValue(context);
        Boolean evalOutput = valueHolder.getTypedValue(Boolean.class);

        // Auto-unboxing throws a NullPointerException if the evaluation yields no Boolean.
        return evalOutput;
    }
}
