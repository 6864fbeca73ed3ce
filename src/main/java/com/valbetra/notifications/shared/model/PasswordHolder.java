package com.valbetra.notifications.shared.model;

/**
 * Rest model that contains a password.
 */
public interface PasswordHolder {

    /**
     * Gets the password.
     * 
     * @return the password
     */
    String getPassword();

    /**
     * Sets the password.
     * 
     * @param password the new password
     */
    void setPassword(String password);
}
