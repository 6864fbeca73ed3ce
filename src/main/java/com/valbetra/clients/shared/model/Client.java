/*
 * Persistent, detachable client record holding an id, three name parts and a state, and building
 * display names from them: the full name joins the name parts that are set, and the name with id
 * appends the bracketed id.
 */
package com.valbetra.clients.shared.model;

import com.valbetra.core.shared.helper.StringUtils;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A client: a person holding accounts.
 */
@PersistenceCapable(detachable = "true")
public class Client implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Generated by the store as a 32-character hexadecimal UUID, which fills the VARCHAR(32)
     * column exactly.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Starts as an empty string, not null.
     */
    @Persistent
    private String id = "";

    @Persistent
    private String firstName;

    @Persistent
    private String middleName;

    @Persistent
    private String lastName;

    @Persistent
    private ClientState state;

    public Client() {
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public ClientState getState() {
        return state;
    }

    public void setState(ClientState state) {
        this.state = state;
    }

    /**
     * @return the first, middle and last names that are set, joined by single spaces
     */
    public String getFullName() {
        StringBuilder fullName = new StringBuilder();
        // Parts are taken in first, middle, last order and null or empty ones are skipped, e.g.
        // "Ann", null, "Lee" gives "Ann Lee", and no names at all give "".
        for (String name : new String[] { firstName, middleName, lastName }) {
            if (name != null && !name.isEmpty()) {
                // A space goes in only once something precedes it, so skipped parts leave no
                // double or leading spaces.
                if (fullName.length() > 0) {
                    fullName.append(' ');
                }
                fullName.append(name);
            }
        }
        return fullName.toString();
    }

    /**
     * @return the full name followed by the id in brackets, e.g. "Ann Lee [123]"
     */
    public String getFullNameWithId() {
        // The separating space is always added, so with no names set the result starts with a
        // space.
        return getFullName() + " " + StringUtils.getStringInBrackets(id);
    }
}
