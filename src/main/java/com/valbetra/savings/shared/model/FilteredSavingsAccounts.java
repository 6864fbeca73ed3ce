/*
 * Serializable result of a filtered savings account query. It holds the matched accounts, the
 * total number of matches and a map of product strings. The total is stored apart from the list,
 * so it can differ from the list's size.
 */
package com.valbetra.savings.shared.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * POJO to return filtered savings accounts, plus count of how many of them exist in database
 * 
 * 
 */
public class FilteredSavingsAccounts implements Serializable {

    private static final long serialVersionUID = 1747417905620756608L;

    private List<SavingsAccount> savingsAccounts;

    /**
     * A boxed Integer that stays null until set, so callers reading it should handle null.
     */
    private Integer savingsAccountsTotalNumber;

    /**
     * Starts as an empty HashMap, but setProducts can replace it with any map or with null.
     */
    private Map<String, String> products = new HashMap<String, String>();

    public FilteredSavingsAccounts() {

    }

    public void setSavingsAccounts(List<SavingsAccount> savingsAccounts) {
        this.savingsAccounts = savingsAccounts;
    }

    public List<SavingsAccount> getSavingsAccounts() {
        return savingsAccounts;
    }

    public void setSavingsAccountsTotalNumber(Integer savingsAccountsTotalNumber) {
        this.savingsAccountsTotalNumber = savingsAccountsTotalNumber;
    }

    public Integer getSavingsAccountsTotalNumber() {
        return savingsAccountsTotalNumber;
    }

    public void setProducts(Map<String, String> products) {
        this.products = products;
    }

    public Map<String, String> getProducts() {
        return products;
    }
}
