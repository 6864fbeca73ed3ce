package com.valbetra.api.server.handler.loan.model;

import com.valbetra.api.server.model.IsJSONObject;

/**
 * JSON Entity class for restructure transition
 * 
 */
public class JSONRestructureEntity extends JSONLoanAccount implements IsJSONObject {

    /**
     * the action for the transition
     */
    private String action;

    /**
     * the restructure details
     */
    private RestructureDetails restructureDetails;

    /**
     * Default constructor for JSONRestructureEntity
     */
    public JSONRestructureEntity() {
	super();
    }

    /**
     * @return the action
     */
    public String getAction() {
	return action;
    }

    /**
     * @param action
     *            the action to set
     */
    public void setAction(final String action) {
	this.action = action;
    }

    /**
     * @return the restructureDetails
     */
    public RestructureDetails getRestructureDetails() {
	return restructureDetails;
    }

    /**
     * @param restructureDetails
     *            the restructureDetails to set
     */
    public void setRestructureDetails(final RestructureDetails restructureDetails) {
	this.restructureDetails = restructureDetails;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.valbetra.api.server.model.IsJSONObject#isEntityPresent()
     */
    @Override
    public boolean isEntityPresent() {
	// Presence depends only on the inherited loan account; action and restructureDetails are not
	// considered.
	return super.getLoanAccount() != null;
    }
}
