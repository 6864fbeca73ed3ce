/*
 * Tests that JSONTransactionDetails, filled by Gson from body field names and by setFieldValue,
 * yields TransactionDetails with account number, routing number, identifier and account name, and
 * that setTransactionDetails makes the values readable again by channel field.
 */
package com.valbetra.api.server.handler.loan.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.Gson;
import com.valbetra.accounts.shared.model.TransactionChannel.ChannelField;
import com.valbetra.accounts.shared.model.TransactionDetails;

import org.junit.jupiter.api.Test;

/**
 * The channel fields of a transaction body become the transaction's details, under the names the
 * details keep them.
 */
class TransactionChannelFieldsBodyTest {

    @Test
    void channelFieldsOfTheBodyBecomeTheTransactionDetails() {
        // The body keys bankAccountNumber and bankRoutingNumber come out as the details' account
        // number and routing number.
        JSONTransactionDetails body = new Gson().fromJson(
                "{\"bankAccountNumber\":\"RO49AAAA1B31007593840000\",\"bankRoutingNumber\":\"021000021\",\"identifier\":\"T-17\"}",
                JSONTransactionDetails.class);
        // The account name is set through the channel-field setter instead of the JSON, so both
        // ways of filling reach the details.
        body.setFieldValue(ChannelField.ACCOUNT_NAME, "Ann Smith");

        TransactionDetails details = body.getTransactionDetails();
        assertEquals("RO49AAAA1B31007593840000", details.getAccountNumber());
        assertEquals("021000021", details.getRoutingNumber());
        assertEquals("T-17", details.getIdentifier());
        assertEquals("Ann Smith", details.getAccountName());

        // Loading the details into an empty body gives the account number back under
        // ACCOUNT_NUMBER.
        JSONTransactionDetails copy = new JSONTransactionDetails();
        copy.setTransactionDetails(details);
        assertEquals("RO49AAAA1B31007593840000", copy.getFieldValue(ChannelField.ACCOUNT_NUMBER));
    }
}
