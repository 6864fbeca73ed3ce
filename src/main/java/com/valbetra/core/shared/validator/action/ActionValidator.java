/*
 * Runs the validation rules that a subclass registers for a given context, in list order, and
 * stops at the first rule whose status is not valid, returning that status. If every rule passes,
 * it returns the subclass's empty status. The validators field is rebuilt on each call, so it only
 * reflects the most recent validate.
 */
package com.valbetra.core.shared.validator.action;

import com.valbetra.core.shared.validator.model.ValidatorContext;
import com.valbetra.core.shared.validator.rule.ValidationRule;
import com.valbetra.core.shared.validator.rule.ValidationRule.ValidationStatus;

import java.util.ArrayList;
import java.util.List;

import net.customware.gwt.dispatch.shared.ActionException;

public abstract class ActionValidator<C extends ValidatorContext, R extends ValidationRule<C, E>, E extends ActionException> {

    /**
     * Null until validate first runs; after that it holds the rules from the latest call.
     */
    protected List<R> validators;

    //register the validators to be executed
    protected abstract List<R> registerValidators(C context);

    protected abstract ValidationStatus<E> getEmptyStatus();

    public ValidationStatus<E> validate(C context) {

        // A fresh list on every call keeps rules registered for an earlier context from piling up.
        validators = new ArrayList<R>();
        validators.addAll(registerValidators(context));

        // Only the first failing status is returned; any later rules are not evaluated.
        for (R validator : validators) {
            ValidationStatus<E> status = validator.isValid(context);
            if (!status.isValid()) {
                return status;
            }
        }
        return getEmptyStatus();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<R> getValidators() {
        return validators;
    }

}
