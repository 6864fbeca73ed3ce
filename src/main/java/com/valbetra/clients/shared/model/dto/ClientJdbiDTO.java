/*
 * Holds one client's identifiers, names, contact details, lifecycle dates, birth date, gender and
 * notes as a value with getters only. An instance comes either from the no-argument constructor,
 * which leaves the fields at their defaults, or from Builder, whose chained setters collect values
 * that build() copies into a new DTO in one step. Once constructed, the object exposes no way to
 * change its fields.
 */
package com.valbetra.clients.shared.model.dto;

import com.valbetra.core.shared.model.Gender;
import com.valbetra.core.shared.model.HasEncodedKey;

import java.util.Date;

/**
 * A lighter representation of a client for JDBI queries, holding the individual client fields.
 */
public class ClientJdbiDTO implements HasEncodedKey {
    private String encodedKey;
    /**
     * Defaults to the empty string rather than null, so getId returns "" on an instance made with
     * the no-argument constructor.
     */
    private String id = "";
    private Date creationDate;
    private Date lastModifiedDate;
    private Date approvedDate;
    private Date activationDate;
    private Date closedDate;
    private String firstName;
    private String lastName;
    private String middleName;
    private String homePhone;
    private String emailAddress;
    private String mobilePhone1;
    private String mobilePhone2;
    private Date birthDate;
    private Gender gender;
    private String notes;

    /**
     * Leaves every field null except id, which keeps its "" initializer.
     */
    public ClientJdbiDTO() {
    }

    /**
     * Copies each Builder field one to one and keeps no reference to the Builder, so later setter
     * calls on it do not reach this object. Date fields are assigned by reference, so the builder
     * and the DTO share the same Date instances.
     */
    public ClientJdbiDTO(Builder builder) {
        this.encodedKey = builder.encodedKey;
        this.id = builder.id;
        this.creationDate = builder.creationDate;
        this.lastModifiedDate = builder.lastModifiedDate;
        this.approvedDate = builder.approvedDate;
        this.activationDate = builder.activationDate;
        this.closedDate = builder.closedDate;
        this.firstName = builder.firstName;
        this.lastName = builder.lastName;
        this.middleName = builder.middleName;
        this.homePhone = builder.homePhone;
        this.emailAddress = builder.emailAddress;
        this.mobilePhone1 = builder.mobilePhone1;
        this.mobilePhone2 = builder.mobilePhone2;
        this.birthDate = builder.birthDate;
        this.gender = builder.gender;
        this.notes = builder.notes;
    }

    /**
     * Returns null unless encodedKey(...) was called on the Builder, since neither constructor
     * sets a default.
     */
    @Override
    public String getEncodedKey() {
        return encodedKey;
    }

    public String getId() {
        return id;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public Date getApprovedDate() {
        return approvedDate;
    }

    public Date getActivationDate() {
        return activationDate;
    }

    public Date getClosedDate() {
        return closedDate;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getMobilePhone1() {
        return mobilePhone1;
    }

    public String getMobilePhone2() {
        return mobilePhone2;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public Gender getGender() {
        return gender;
    }

    public String getNotes() {
        return notes;
    }

    /**
     * Fluent builder that mirrors every DTO field with the same defaults. Each setter stores its
     * argument unchecked, including null, and returns this so calls chain. For example, new
     * Builder().encodedKey(k).id(i).build() yields a DTO whose other fields are all null.
     */
    public static class Builder {
        private String encodedKey;
        /**
         * Mirrors the DTO default, so id stays "" unless id(...) is called. Passing null to
         * id(...) replaces it with null.
         */
        private String id = "";
        private Date creationDate;
        private Date lastModifiedDate;
        private Date approvedDate;
        private Date activationDate;
        private Date closedDate;
        private String firstName;
        private String lastName;
        private String middleName;
        private String homePhone;
        private String emailAddress;
        private String mobilePhone1;
        private String mobilePhone2;
        private Date birthDate;
        private Gender gender;
        private String notes;

        public Builder encodedKey(String encodedKey) {
            this.encodedKey = encodedKey;
            return this;
        }

        public Builder creationDate(Date creationDate) {
            this.creationDate = creationDate;
            return this;
        }

        public Builder lastModifiedDate(Date lastModifiedDate) {
            this.lastModifiedDate = lastModifiedDate;
            return this;
        }

        public Builder approvedDate(Date approvedDate) {
            this.approvedDate = approvedDate;
            return this;
        }

        public Builder activationDate(Date activationDate) {
            this.activationDate = activationDate;
            return this;
        }

        public Builder closedDate(Date closedDate) {
            this.closedDate = closedDate;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder firstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder lastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public Builder middleName(String middleName) {
            this.middleName = middleName;
            return this;
        }

        public Builder homePhone(String homePhone) {
            this.homePhone = homePhone;
            return this;
        }

        public Builder emailAddress(String emailAddress) {
            this.emailAddress = emailAddress;
            return this;
        }

        public Builder mobilePhone1(String mobilePhone1) {
            this.mobilePhone1 = mobilePhone1;
            return this;
        }

        public Builder mobilePhone2(String mobilePhone2) {
            this.mobilePhone2 = mobilePhone2;
            return this;
        }

        public Builder birthDate(Date birthDate) {
            this.birthDate = birthDate;
            return this;
        }

        public Builder gender(Gender gender) {
            this.gender = gender;
            return this;
        }

        public Builder notes(String notes) {
            this.notes = notes;
            return this;
        }

        /**
         * May be called repeatedly, and each call returns a new instance from the builder's
         * current values. One Builder can therefore produce several DTOs that differ only in the
         * fields changed between calls.
         */
        public ClientJdbiDTO build() {
            return new ClientJdbiDTO(this);
        }
    }
}
