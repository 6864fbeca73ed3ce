/*
 * Holds field-name strings for entities and JDO-managed fields, plus a builder that gathers chosen
 * names into one list or array. Callers start with newInstance, chain the with-methods in the
 * order they want, then call toList or toArray. Entries keep their insertion order, and duplicates
 * are not removed.
 */
package com.valbetra.core.shared.helpers;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Simple helper class that provides various constants that may be needed by different jdo fields.
 *
 */
public class JDOFieldsConstantsHelper {

    //constants entity fields
    public static final String ENCODED_KEY = "encodedKey";
    public static final String ID = "id";
    //Product
    public static final String PRODUCT_KEY = "productKey";
    //Predefined Fee
    public static final String PREDEFINED_FEE_KEY = "predefinedFeeKey";

    /**
     * The list is wrapped as unmodifiable, so adding to it throws; withJDOFields copies its
     * entries into the builder's own list instead.
     */
    public static final List<String> JDO_FIELDS_LIST = Collections.unmodifiableList(Lists.newArrayList("dnFlags", "dnDetachedState", "dnStateManager"));

    public static class ConstantsBuilder {
        private List<String> resultList = new ArrayList<String>();

        private ConstantsBuilder(){}

        public ConstantsBuilder withEncodedKey(){
            resultList.add(ENCODED_KEY);
            return this;
        }

        public ConstantsBuilder withJDOFields(){
            resultList.addAll(JDO_FIELDS_LIST);
            return this;
        }
        public ConstantsBuilder withField(String field){
            resultList.add(field);
            return this;
        }
        public ConstantsBuilder withList(List<String> fields){
            resultList.addAll(fields);
            return this;
        }
        /**
         * This returns the builder's live list, so later with-calls on the same builder also
         * change a list already handed out.
         */
        public List<String> toList(){
            return resultList;
        }
        public String[] toArray(){
            return resultList.toArray(new String[resultList.size()]);
        }
        
        /**
         * The constructor is private, so this is the only way to get a builder.
         */
        public static ConstantsBuilder newInstance(){
            return new ConstantsBuilder();
        }
    }
}
