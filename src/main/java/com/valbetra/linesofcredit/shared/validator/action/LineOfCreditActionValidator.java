package com.valbetra.linesofcredit.shared.validator.action;

import com.valbetra.linesofcredit.server.validation.rule.LineOfCreditStateValidator;
import com.valbetra.linesofcredit.shared.model.LineOfCreditOperation;
import com.valbetra.linesofcredit.shared.validator.model.LineOfCreditValidatorContext;
import com.valbetra.linesofcredit.shared.validator.rule.LineOfCreditValidationRule;

import java.util.ArrayList;
import java.util.List;

/**
 * A validator for all line of credit operations.
 *
 */
public abstract class LineOfCreditActionValidator {

	/** the list of validators to apply */

	private List<LineOfCreditValidationRule> validators;

	/** the LOC state validator */
	private final LineOfCreditStateValidator locStateValidator;
	
	/**
	 * Instantiates the LineOfCreditActionValidator.
	 * 
	 * @param locStateValidator
	 *            the validator for LOC state
	 */
	public LineOfCreditActionValidator(LineOfCreditStateValidator locStateValidator) {
		this.locStateValidator = locStateValidator;
	}
	
	/**
	 * This method returns a list of validators for the concrete action validator.
	 * 
	 * @param context
	 *            The context in which validations are done.
	 */
	protected abstract List<LineOfCreditValidationRule> registerValidators(LineOfCreditValidatorContext context);

	/**
	 * Returns the operation which this validator is applied for.
	 * 
	 * @return the operation.
	 */
	public abstract LineOfCreditOperation getOperation();

	/**
	 * This method iterates over the list of validators and will return if any of the validators fail.
	 * 
	 * @param context the context in which validations are done
	 */
	public LineOfCreditValidationRule.LineOfCreditValidationStatus validate(LineOfCreditValidatorContext context) {

		// The list is rebuilt on each call, so getValidators reflects only the most recent
		// validate call and its context.
		validators = new ArrayList<LineOfCreditValidationRule>();

		// The state check is always first, so a line in the wrong state fails before any
		// action-specific rule runs.
		validators.add(locStateValidator);

		validators.addAll(registerValidators(context));

		// Rules run in order and stop at the first failure; only that failure's status is
		// returned.
		for (LineOfCreditValidationRule validator : validators) {

			LineOfCreditValidationRule.LineOfCreditValidationStatus status = validator.isValid(context);

			if (!status.isValid()) {
				return status;
			}
		}

		// A status built with null stands for success when no rule failed.
		return new LineOfCreditValidationRule.LineOfCreditValidationStatus(null);
	}
	
	/**
	 * Returns a list of {@link LineOfCreditValidationRule}s used by this action
	 * validator.
	 * 
	 * @return This action's validators, {@code null} if
	 *         {@link #validate(LineOfCreditValidatorContext)} has not been called
	 */
	public List<LineOfCreditValidationRule> getValidators() {
		return validators;
	}
	
}
