package com.valbetra.core.server.helper.idgenerator;

import com.google.inject.Singleton;
import com.valbetra.accounting.shared.model.GLJournalEntry;
import com.valbetra.accounts.shared.exception.UnableToGenerateIdException;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.core.shared.model.GeneralSettings;
import com.valbetra.core.shared.model.HasIdGenerator;
import com.valbetra.docs.shared.model.Document;
import com.valbetra.linesofcredit.shared.model.LineOfCredit;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.tellers.shared.model.Till;

import java.math.BigInteger;
import java.util.List;
import java.util.Random;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;
import javax.jdo.Transaction;

@Singleton
public class RandomPatternIdGeneratorHelper {

	/**
	 * The size of the alphabet database
	 */
	private static final BigInteger ALPHABET_SIZE = new BigInteger("26");

	/**
	 * The size of the numbers database
	 */
	private static final BigInteger NUMERIC_SIZE = new BigInteger("10");

	/**
	 * The Random number generator
	 */
	private static final Random RANDOM = new Random(System.currentTimeMillis());

	/**
	 * 
	 * Generate a id for an object
	 * 
	 * @param tx
	 *            the transaction in which the id is to be generated
	 * @param hasIdGenerator
	 *            the object the id is generated for
	 * @return the generated id
	 */
	protected String generateId(Transaction tx, HasIdGenerator hasIdGenerator)
			throws UnableToGenerateIdException {
		// Must run before the loop, because createRandomID reads the pattern.
		populateEmptyPattern(tx, hasIdGenerator);
		// nr of retries of persistence
		int maxRetries = 1000;

		String id = "";
		boolean idIsUnique = false;
		int retryCount = 0;

		// Draws again until the id is unused. The counter only grows on a collision, so the loop
		// ends either on a unique id or after maxRetries clashes.
		while ((!idIsUnique) && (retryCount < maxRetries)) {
			id = createRandomID(hasIdGenerator.getIdPattern());

			// select random id, and verify uniqueness

			idIsUnique = idIsUnique(tx, id, hasIdGenerator);

			if (!idIsUnique) {
				retryCount++;
			}
		}

		// The counter only equals maxRetries when every attempt collided. Otherwise the last id
		// drawn is unique and is returned.
		if (retryCount == maxRetries) {
			// if we've reached the max retries, stop
			throw new UnableToGenerateIdException();
		}
		return id;
	}

	private void populateEmptyPattern(Transaction tx, HasIdGenerator hasIdGenerator) {
		PersistenceManager pm = tx.getPersistenceManager();
		// Only a missing pattern is filled in. A pattern already set on the object is kept.
		if (hasIdGenerator.getIdPattern() == null) {

			// try to get the default id format from GeneralSettings
			Query query = pm.newQuery(GeneralSettings.class);
			query.setUnique(true);
			GeneralSettings settings = (GeneralSettings) query.execute();

			// Only client, group, till and line of credit fall back to GeneralSettings. The other
			// listed types are expected to arrive with a pattern already set.
			switch (hasIdGenerator.getEntityType()) {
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
					assert hasIdGenerator.getIdPattern() != null;
					break;
				default:
					break;
			}
		}
	}

	/**
	 * 
	 * Verifies if a String value is unique in this field, in the current
	 * persistence manager
	 * 
	 * @param tx
	 *            the current transaction
	 * @param generatedId
	 *            the String value checked for uniqueness
	 * @param hasIdGenerator
	 * @return true if the value is unique, false otherwise
	 */
	private boolean idIsUnique(Transaction tx, String generatedId, HasIdGenerator hasIdGenerator) {
		Query query = null;
		switch (hasIdGenerator.getEntityType()) {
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
			default:
				break;
		}
		// Every branch above filters on idParam, so the single String parameter is declared after
		// the switch.
		query.declareParameters("String idParam");
		List<?> result = (List) query.execute(generatedId);
		// An empty result means no stored entity of this type uses the id in this transaction's
		// persistence manager.
		return (result.size() == 0);
	}

	/**
	 * 
	 * Creates a random id, based on the specified pattern
	 * 
	 * @param pattern
	 *            the pattern to generate from
	 * @return the generated id
	 */
	protected String createRandomID(String pattern) {
		BigInteger complexity = calculatePatternComplexity(pattern);

		// generate a random number
		BigInteger randomID = new BigInteger(complexity.bitLength(), RANDOM);

		StringBuffer resultBuffer = new StringBuffer();

		for (int i = 0; i < pattern.length(); i++)
			if (pattern.charAt(i) == '@') {
				// Each '@' takes the next base-26 digit of the number and maps 0..25 to 'A'..'Z'.
				// The quotient carries forward so the next symbol uses fresh digits.
				BigInteger[] divideResult = randomID.divideAndRemainder(ALPHABET_SIZE);
				resultBuffer.append((char) (divideResult[1].intValue() + 65));
				randomID = divideResult[0];
			} else
				if (pattern.charAt(i) == '#') {
					// Each '#' takes the next base-10 digit and maps 0..9 to '0'..'9'.
					BigInteger[] divideResult = randomID.divideAndRemainder(NUMERIC_SIZE);
					resultBuffer.append((char) (divideResult[1].intValue() + 48));
					randomID = divideResult[0];
				} else {
					// Any other character is copied into the id unchanged.
					resultBuffer.append(pattern.charAt(i));
				}

		return resultBuffer.toString();
	}

	/**
	 * 
	 * Calculates the complexity of a pattern based on the '#' or '@' symbols of
	 * the pattern
	 * 
	 * @param pattern
	 * 
	 * @return the complexity of the pattern
	 */
	protected BigInteger calculatePatternComplexity(String pattern) {
		// Starts at 1, so an empty pattern gives a complexity of 1.
		BigInteger complexity = new BigInteger("1");
		// '@' multiplies the count by 26. Every other character multiplies it by 10, including
		// literal characters, so for "A-##" the result is 10^4.
		for (int i = 0; i < pattern.length(); i++)
			if (pattern.charAt(i) == '@')
				complexity = complexity.multiply(ALPHABET_SIZE);
			else
				complexity = complexity.multiply(NUMERIC_SIZE);

		return complexity;
	}

}
