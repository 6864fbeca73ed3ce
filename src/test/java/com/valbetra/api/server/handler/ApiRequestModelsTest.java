/*
 * Each test registers one of the API's Gson deserializers for its model type, parses a small JSON
 * body and checks the fields read, above all the dates, against two fixed values. Entity bodies
 * and loan request bodies each cover day-only dates and date-times with an offset, plus amounts
 * given as strings or numbers. Two failure cases check that a date in a rejected form surfaces as
 * a JsonParseException whose cause is an InvalidRequestParameterException with INVALID_DATE.
 */
package com.valbetra.api.server.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.handler.group.model.JsonGroup;
import com.valbetra.api.server.handler.loan.model.JSONApplyManualFee;
import com.valbetra.api.server.handler.loan.model.JSONRescheduleEntity;
import com.valbetra.api.server.handler.loan.model.JSONTransactionRequest;
import com.valbetra.api.server.handler.savings.model.JSONSavingsAccount;
import com.valbetra.api.server.handler.tasks.model.JSONTask;
import com.valbetra.api.server.handler.tranches.model.JSONTranches;
import com.valbetra.api.server.handler.users.model.JSONUser;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.core.shared.model.User;
import com.valbetra.loans.shared.model.LoanTranche;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.tasks.shared.model.Task;

import java.math.BigDecimal;
import java.util.Date;

import org.joda.time.DateTime;
import org.junit.jupiter.api.Test;

/**
 * Request bodies read by the deserializers of the API's request models, with their dates: a day
 * is midnight of that day, a date-time with an offset is that instant.
 */
class ApiRequestModelsTest {

    /**
     * A DateTime built without a zone uses the JVM default zone, so day-only dates are expected to
     * be read as local midnight of that zone.
     */
    private static final Date DAY = new DateTime(2026, 3, 1, 0, 0).toDate();
    /**
     * 08:00 UTC is the same instant as the bodies' 10:00:00+0200, so dates in either offset form
     * must equal this value.
     */
    private static final Date INSTANT = DateTime.parse("2026-03-01T08:00:00Z").toDate();

    /**
     * A fresh Gson per call holds only the given deserializer, so no adapter from another parse
     * takes part.
     */
    private static <T> T parse(Class<T> type, JsonDeserializer<T> deserializer, String body) {
        return new GsonBuilder().registerTypeAdapter(type, deserializer).create().fromJson(body, type);
    }

    @Test
    void entityBodiesAreReadWithTheirDates() {
        Task task = parse(Task.class, new JSONTask.TaskJsonDeserializer(),
                "{\"title\":\"Call\",\"dueDate\":\"2026-03-01\",\"status\":\"open\"}");
        User user = parse(User.class, new JSONUser.UserJsonDeserializer(),
                "{\"username\":\"ana\",\"lastLoggedInDate\":\"2026-03-01T10:00:00+0200\"}");
        Group group = parse(Group.class, new JsonGroup.GroupJsonDeserializer(),
                "{\"groupName\":\"Weavers\",\"creationDate\":\"2026-03-01\"}");
        SavingsAccount savings = parse(SavingsAccount.class, new JSONSavingsAccount.SavingsAccountJsonDeserializer(),
                "{\"approvedDate\":\"2026-03-01T10:00:00+0200\",\"accountState\":\"approved\"}");
        // The amount comes as a string and must become BigDecimal 500.5; BigDecimal equals also
        // compares scale, so the scale of 1 must be kept.
        LoanTranche tranche = parse(LoanTranche.class, new JSONTranches.TranchesJsonDeserializer(),
                "{\"amount\":\"500.5\",\"expectedDisbursementDate\":\"2026-03-01\"}");

        assertEquals(DAY, task.getDueDate());
        assertEquals("Call", task.getTitle());
        assertEquals(INSTANT, user.getLastLoggedInDate());
        assertEquals(DAY, group.getCreationDate());
        assertEquals(INSTANT, savings.getApprovedDate());
        assertEquals(DAY, tranche.getExpectedDisbursementDate());
        assertEquals(new BigDecimal("500.5"), tranche.getAmount());
    }

    @Test
    void loanRequestsAreReadWithTheirDates() {
        // One body mixes a date-time with offset for date and a plain day for firstRepaymentDate,
        // so both forms are read by the same deserializer.
        JSONTransactionRequest disbursement = parse(JSONTransactionRequest.class,
                new JSONTransactionRequest.JSONDisbursementRequestDeserializer(),
                "{\"date\":\"2026-03-01T10:00:00+0200\",\"firstRepaymentDate\":\"2026-03-01\",\"amount\":\"100\"}");
        JSONApplyManualFee fee = parse(JSONApplyManualFee.class, new JSONApplyManualFee.JSONApplyManualFeeDeserializer(),
                "{\"date\":\"2026-03-01\",\"amount\":\"12.5\",\"repayment\":2}");
        // The nested loanAccount and restructureDetails objects are read too, and the JSON number
        // 40 must become a BigDecimal of scale 0.
        JSONRescheduleEntity reschedule = parse(JSONRescheduleEntity.class,
                new JSONRescheduleEntity.RescheduleEntityJsonDeserializer(),
                "{\"action\":\"RESCHEDULE\",\"loanAccount\":{\"approvedDate\":\"2026-03-01\"},"
                        + "\"restructureDetails\":{\"principalWriteOff\":40}}");

        assertEquals(INSTANT, disbursement.getDate());
        assertEquals(DAY, disbursement.getFirstRepaymentDate());
        assertEquals(new BigDecimal("100"), disbursement.getAmount());
        assertEquals(DAY, fee.getDate());
        assertEquals(2, fee.getRepayment());
        assertEquals(DAY, reschedule.getLoanAccount().getApprovedDate());
        assertEquals(new BigDecimal("40"), reschedule.getRestructureDetails().getPrincipalWriteOff());
    }

    @Test
    void aDateInNeitherFormatIsAnInvalidDate() {
        // 01/03/2026 matches neither the day form nor the date-time form used above.
        JsonParseException e = assertThrows(JsonParseException.class, () -> parse(JSONTransactionRequest.class,
                new JSONTransactionRequest.JSONDisbursementRequestDeserializer(), "{\"date\":\"01/03/2026\"}"));

        // assertInstanceOf both checks the cause's type and casts it, so its return code can be
        // read.
        assertEquals(ReturnCode.INVALID_DATE, assertInstanceOf(InvalidRequestParameterException.class, e.getCause()).getReturnCode());
    }

    @Test
    void aTrancheDateTimeWithoutItsOffsetIsAnInvalidDate() {
        // A tranche date-time without an offset is rejected, even though the same deserializer
        // accepts a plain day.
        JsonParseException e = assertThrows(JsonParseException.class, () -> parse(LoanTranche.class,
                new JSONTranches.TranchesJsonDeserializer(), "{\"expectedDisbursementDate\":\"2026-03-01T10:00:00\"}"));

        assertEquals(ReturnCode.INVALID_DATE, assertInstanceOf(InvalidRequestParameterException.class, e.getCause()).getReturnCode());
    }
}
