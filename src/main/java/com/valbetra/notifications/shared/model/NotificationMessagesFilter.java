package com.valbetra.notifications.shared.model;

import com.valbetra.core.shared.model.DateDTO;

import java.io.Serializable;

/**
 * This object lists all the filtering objects needed to filter the NotificationMessage list
 * 
 */
public class NotificationMessagesFilter implements Serializable
{
    /**
     * generated serial version UID
     */
    private static final long serialVersionUID = -4279155271593312661L;

    /** the state to filter by */
    private MessageState state;

    /** the key of the sender to filter by */
    private String senderKey;

    /** the min creation date to filter by */
    private DateDTO minCreationDate;

    /** the max creation date to filter by */
    private DateDTO maxCreationDate;

    /**
     * @param state the state to set
     */
    public void setState(MessageState state) {
        this.state = state;
    }

    /**
     * @return the state
     */
    public MessageState getState() {
        return state;
    }

    /**
     * @param senderKey the senderKey to set
     */
    public void setSenderKey(String senderKey) {
        this.senderKey = senderKey;
    }

    /**
     * @return the senderKey
     */
    public String getSenderKey() {
        return senderKey;
    }

    /**
     * @param minCreationDate the minCreationDate to set
     */
    public void setMinCreationDate(DateDTO minCreationDate) {
        this.minCreationDate = minCreationDate;
    }

    /**
     * @return the minCreationDate
     */
    public DateDTO getMinCreationDate() {
        return minCreationDate;
    }

    /**
     * @param maxCreationDate the maxCreationDate to set
     */
    public void setMaxCreationDate(DateDTO maxCreationDate) {
        this.maxCreationDate = maxCreationDate;
    }

    /**
     * @return the maxCreationDate
     */
    public DateDTO getMaxCreationDate() {
        return maxCreationDate;
    }

}
