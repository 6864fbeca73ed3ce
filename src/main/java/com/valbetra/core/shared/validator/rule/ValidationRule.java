/*
 * Defines a rule that checks a context and reports its failures as exceptions, either wrapped in a
 * status or as a plain list. A status is valid exactly when its list of broken rules is empty by
 * the helper's test.
 */
package com.valbetra.core.shared.validator.rule;

import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.validator.model.ValidatorContext;

import java.util.List;

import net.customware.gwt.dispatch.shared.ActionException;

/**
 * 
 * @param <C> {@link ValidatorContext}
 * @param <E> {@link ActionException}
 */
public interface ValidationRule<C extends ValidatorContext, E extends ActionException> {

    public ValidationStatus<E> isValid(C context);

    public List<E> brokenRules(C context);
    
    abstract class ValidationStatus<E extends ActionException> {

       /**
        * Holds the list reference passed to the constructor as is, without copying it.
        */
       private List<? extends E> brokenRules;
        
        public ValidationStatus(List<? extends E> brokenRules) {
            this.brokenRules = brokenRules;
        }

        /**
         * Having no broken rules is the only condition for passing; the number and kind of
         * exceptions play no part.
         */
        public boolean isValid() {
            return CollectionUtils.isEmpty(brokenRules);
        }

        public List<? extends E> getBrokenRules() {
            return brokenRules;
        }
    }
}
