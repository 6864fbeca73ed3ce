package com.valbetra.core.server.helper.idgenerator;

import com.google.inject.Singleton;
import com.valbetra.accounting.shared.model.GLJournalEntry;
import com.valbetra.accounts.shared.exception.UnableToGenerateIdException;
import com.valbetra.accountsecurity.shared.model.InvestorFund;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.core.shared.model.GeneralSettings;
import com.valbetra.core.shared.model.HasIdGenerator;
import com.valbetra.core.shared.model.PasswordResetRequest;
import com.valbetra.docs.shared.model.Document;
import com.valbetra.linesofcredit.shared.model.LineOfCredit;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.tellers.shared.model.Till;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.List;
import java.util.Random;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;
import javax.jdo.Transaction;

/**
 * Helper class for generating random pattern IDs
 */
@Singleton
public class RandomPatternIdGeneratorHelper {

    /**
     * The letter and digit radices are also used as divisors when characters are extracted from
     * the random number.
     */
    private static final BigInteger ALPHABET_SIZE = new BigInteger("26");
    private static final BigInteger NUMERIC_SIZE = new BigInteger("10");

    private static final Random RANDOM = new SecureRandom();

    /**
     * Generates the id for the entity managed by the helper
     * 
     * @param tx
     * @param hasIdGenerator
     * @return the generated id
     * @throws UnableToGenerateIdException
     */
    protected String generateId(final Transaction tx, final HasIdGenerator hasIdGenerator)
            throws UnableToGenerateIdException {

        // A pattern must be present before generating. Without one, createRandomID would fail on a
        // null pattern.
        populateEmptyPattern(tx, hasIdGenerator);

        String id = "";

        boolean idIsUnique = false;
        int retryCount = 0;

        // Up to 1000 candidates are tried. Only the non-unique ones increment the counter, so the
        // loop ends on the first unique id.
        while (!idIsUnique && retryCount < 1000) {

            id = createRandomID(hasIdGenerator.getIdPattern());

            idIsUnique = idIsUnique(tx, id, hasIdGenerator);

            if (!idIsUnique) {
                retryCount++;
            }
        }


        // Reaching 1000 means every attempt collided.
        if (retryCount == 1000) {
            throw new UnableToGenerateIdException();
        }

        return id;
    }

    /**
     * Checks if the constraint id pattern is empty or not, and fills it with the general settings
     * if it is empty
     */
    private void populateEmptyPattern(final Transaction tx, final HasIdGenerator hasIdGenerator) {
        PersistenceManager pm = tx.getPersistenceManager();
        // Only a null pattern is filled in. An empty pattern is kept, and it produces an empty id.
        if (hasIdGenerator.getIdPattern() == null) {
            Query query = pm.newQuery(GeneralSettings.class);
            query.setUnique(true);
            // Exactly one GeneralSettings row is expected, because setUnique(true) returns a
            // single object.
            GeneralSettings settings = (GeneralSettings) query.execute();

            // Entity types without a case here keep a null pattern.
            switch (hasIdGenerator.getIdEntityType()) {
                case CLIENT:
                    hasIdGenerator.setIdPattern(settings.getClientIDFormat());
                    break;

                case GROUP:
                    hasIdGenerator.setIdPattern(settings.getGroupIDFormat());
                    break;
                case TILL:
                    hasIdGenerator.setIdPattern(settings.getTillIDFormat());
                    break;

                case LINE_OF_CREDIT:
                    hasIdGenerator.setIdPattern(settings.getLineOfCreditIdFormat());
                    break;

                case GL_JOURNAL_ENTRY:
                case LOAN_ACCOUNT:
                case SAVINGS_ACCOUNT:
                case DOCUMENT_LOCATION:
                    // The settings are already set in each of these cases
                    assert hasIdGenerator.getIdPattern() != null;
                    break;

                    // The default behaviour is to not set the id pattern
                default:
                    break;

            }
        }
    }

    /**
     * Checks if the given id is unique for the specified type of entity
     * 
     * @param generatedId
     * @param hasIdGenerator
     * @return true if id is unique
     */
    private boolean idIsUnique(final Transaction tx, final String generatedId, final HasIdGenerator hasIdGenerator) {

        Query query = null;

        // Each entity type is checked against its own identifying field, for example transactionID
        // for journal entries or location for documents.
        switch (hasIdGenerator.getIdEntityType()) {
            case CLIENT:
                query = tx.getPersistenceManager().newQuery(Client.class);
                query.setFilter("id == idParam");
                break;

            case GROUP:
                query = tx.getPersistenceManager().newQuery(Group.class);
                query.setFilter("id == idParam");
                break;

            case TILL:
                query = tx.getPersistenceManager().newQuery(Till.class);
                query.setFilter("id == idParam");
                break;

            case LINE_OF_CREDIT:
                query = tx.getPersistenceManager().newQuery(LineOfCredit.class);
                query.setFilter("id == idParam");
                break;

            case GL_JOURNAL_ENTRY:
                query = tx.getPersistenceManager().newQuery(GLJournalEntry.class);
                query.setFilter("transactionID == idParam");
                break;

            case LOAN_ACCOUNT:
                query = tx.getPersistenceManager().newQuery(LoanAccount.class);
                query.setFilter("id == idParam");
                break;

            case SAVINGS_ACCOUNT:
                query = tx.getPersistenceManager().newQuery(SavingsAccount.class);
                query.setFilter("id == idParam");
                break;

            case DOCUMENT_LOCATION:
                query = tx.getPersistenceManager().newQuery(Document.class);
                query.setFilter("location == idParam");
                break;

            case INVESTOR_FUND:
                query = tx.getPersistenceManager().newQuery(InvestorFund.class);
                query.setFilter("id == idParam");
                break;

            case PASSWORD_RESET_REQUEST:
                query = tx.getPersistenceManager().newQuery(PasswordResetRequest.class);
                query.setFilter("identifier == idParam");
                break;

            default:
                break;
        }

        // For any entity type with no case above, the query is still null here.
        query.declareParameters("String idParam");

        @SuppressWarnings("unchecked")
        List<Object> result = (List<Object>) query.execute(generatedId);

        // The id counts as unique when no entity of that type already holds it.
        return (result.size() == 0);
    }

    /**
     * Creates a random ID based on the pattern given
     * 
     * @param pattern
     * 
     * @return randomID
     */
    protected String createRandomID(final String pattern) {

        // The random number gets as many bits as the pattern's possible combinations need. For
        // example, "@@##" gives 26*26*10*10 = 67600 combinations, which needs 17 bits.
        BigInteger complexity = calculatePatternComplexity(pattern);

        // Each '#', '@' or '$' consumes the low digit of this number in the matching radix. Any
        // other pattern character is copied unchanged.
        BigInteger randomID = new BigInteger(complexity.bitLength(), RANDOM);

        StringBuffer resultBuffer = new StringBuffer();

        for (int i = 0; i < pattern.length(); i++) {

            switch (pattern.charAt(i)) {

                case '#':
                    randomID = appendDigit(randomID, resultBuffer);
                    break;

                case '@':
                    randomID = appendLetter(randomID, resultBuffer);
                    break;

                case '$':
                    randomID = appendAlphaNumericCharacter(randomID, resultBuffer);
                    break;

                default:
                    resultBuffer.append(pattern.charAt(i));
                    break;

            }
        }

        return resultBuffer.toString();
    }

    /**
     * Calculates pattern complexity: 26 for each @ in the pattern given, 10 for any other character
     * 
     * @param pattern
     * 
     * @return pattern complexity
     */
    protected BigInteger calculatePatternComplexity(final String pattern) {
        // '$' is counted with radix 10, even though it may draw a letter from radix 26.
        BigInteger complexity = new BigInteger("1");

        for (int i = 0; i < pattern.length(); i++) {

            if (pattern.charAt(i) == '@') {
                complexity = complexity.multiply(ALPHABET_SIZE);
            } else {
                complexity = complexity.multiply(NUMERIC_SIZE);
            }
        }

        return complexity;
    }

    /**
     * Generates a random character, alphanumeric.
     * 
     * @param randomID
     * @param resultBuffer
     * @return the remaining random value
     */
    private BigInteger appendAlphaNumericCharacter(final BigInteger randomID, final StringBuffer resultBuffer) {

        // 50% of chance to get either letters or digits
        double rand = Math.random();
        if (rand < 0.5) {
            return appendLetter(randomID, resultBuffer);
        } else {
            return appendDigit(randomID, resultBuffer);
        }
    }

    /**
     * Appends a digit at the end of the result buffer
     * 
     * @param randomID
     * @param resultBuffer
     * @return the remaining random value
     */
    private BigInteger appendDigit(final BigInteger randomID, final StringBuffer resultBuffer) {
        BigInteger[] divideResult = randomID.divideAndRemainder(NUMERIC_SIZE);
        // do not forget ASCII codes :)
        resultBuffer.append((char) (divideResult[1].intValue() + '0'));
        return divideResult[0];

    }

    /**
     * Appends a letter at the end of the result buffer
     * 
     * @param randomID
     * @param resultBuffer
     * @return the remaining random value
     */
    private BigInteger appendLetter(final BigInteger randomID, final StringBuffer resultBuffer) {
        BigInteger[] divideResult = randomID.divideAndRemainder(ALPHABET_SIZE);
        // do not forget ASCII codes :)
        resultBuffer.append((char) (divideResult[1].intValue() + 'A'));
        return divideResult[0];
    }

}
