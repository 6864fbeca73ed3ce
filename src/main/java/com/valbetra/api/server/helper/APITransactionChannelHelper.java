package com.valbetra.api.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounts.server.service.GetTransactionChannelService;
import com.valbetra.accounts.shared.exception.InvalidTransactionChannelException;
import com.valbetra.accounts.shared.model.TransactionChannel;
import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.api.domain.dto.transactions.HasTransactionChannelIdAndKey;
import com.valbetra.core.server.service.GetGeneralSettingsService;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.HasTransactionDetails;

/**
 * This class contains transaction channel related methods for the API.
 *
 */
@Singleton
public class APITransactionChannelHelper {

	@Inject
	private GetTransactionChannelService getTransactionChannelService;
	@Inject
	private GetGeneralSettingsService getGeneralSettingsService;

	/**
	 * Get the transaction channel. If the parameter is present, get the transaction channel by the parameter. If the
	 * parameter is not present the default transaction channel is returned.
	 *
	 * @param transactionChannelId
	 * @return transaction channel key
	 */
	public String getTransactionChannelKeyForParameterOrDefaultOne(String transactionChannelId)
	                            throws InvalidTransactionChannelException {
		// Only null selects the default. An empty id goes to the lookup and fails as invalid.
		if (transactionChannelId == null) {
			return getDefaultTransactionChannelKey();
		} else {
			return getTransactionChannelKeyForParameter(transactionChannelId);
		}
	}

	/**
	 * Get the default transaction channel.
	 *
	 * @return transaction channel key
	 */
	public String getDefaultTransactionChannelKey() {

		return getGeneralSettingsService.getDefaultTransactionChannelKey();
	}

	/**
	 * Get the transaction channel by the parameter.
	 *
	 * @param transactionChannelId
	 * @return transaction channel key
	 */
	public String getTransactionChannelKeyForParameter(String transactionChannelId)
	                            throws InvalidTransactionChannelException {
		String transactionChannelKey = getTransactionChannelService.getTransactionChannelKeyById(transactionChannelId);
		// A null and an empty key are both treated as an unknown id.
		if (StringUtils.isEmpty(transactionChannelKey)) {
			throw new InvalidTransactionChannelException(InvalidTransactionChannelException.Reason.INVALID_TRANSACTION_CHANNEL_ID);
		}
		return transactionChannelKey;
	}

	/**
	 * Gets the transaction channel key By the transaction channel id.
	 *
	 * @param channelId
	 * @return the transaction channel key if transaction channel is exists - null otherwise
	 */
	public String getTransactionChannelKeyByChannelId(String channelId) {

		// Unlike getTransactionChannelKeyForParameter, this returns null instead of throwing, both
		// for a null id and for one that matches no channel.
		if (channelId != null) {
			TransactionChannel transactionChannel = getTransactionChannelService.getTransactionChannelByIdDetached(channelId);
			if (transactionChannel != null) {
				return transactionChannel.getEncodedKey();
			}
		}
		return null;
	}

	/**
	 * Sets the transaction channel key on the transaction details of the entity. The key is resolved from the given
	 * transaction channel id and key, falling back to the default transaction channel when neither is given.
	 *
	 * @param hasTransactionDetails
	 * @param hasTransactionChannelIdAndKey
	 * @throws InvalidTransactionChannelException
	 */
	public void setTransactionChannelKey(HasTransactionDetails hasTransactionDetails,
	                            HasTransactionChannelIdAndKey hasTransactionChannelIdAndKey) throws InvalidTransactionChannelException {

		// put into TransactionDetails only if a channel key was resolved
		String channelKey = resolveAndValidateTransactionChannelKey(hasTransactionChannelIdAndKey);
		// A null resolved key leaves the entity unchanged. Existing details are updated in place,
		// and missing ones are created so the key is not dropped.
		if (channelKey != null && hasTransactionDetails.getTransactionDetails() != null) {
			hasTransactionDetails.getTransactionDetails().setTransactionChannelKey(channelKey);
		} else if (channelKey != null && hasTransactionDetails.getTransactionDetails() == null) {
			TransactionDetails transactionDetails = new TransactionDetails();
			transactionDetails.setTransactionChannelKey(channelKey);
			hasTransactionDetails.setTransactionDetails(transactionDetails);
		}
	}

	/**
	 * Sets the transaction channel id of the entity, looked up from its transaction channel key.
	 *
	 * @param hasTransactionChannelIdAndKey
	 */
	public void setTransactionChannelId(HasTransactionChannelIdAndKey hasTransactionChannelIdAndKey) {
		// The lookup is made with the key value. The id is set only when a channel is found;
		// otherwise it is left as it was.
		if (hasTransactionChannelIdAndKey != null && hasTransactionChannelIdAndKey.getTransactionChannelKey() != null) {
			TransactionChannel transactionChannel = getTransactionChannelService.getTransactionChannelByIdDetached(hasTransactionChannelIdAndKey.getTransactionChannelKey());
			if (transactionChannel != null) {
				hasTransactionChannelIdAndKey.setTransactionChannelId(transactionChannel.getId());
			}
		}
	}

	/***
	 * Validates transaction channel id comming from an API call. It checks if it exists and if it matches the
	 * transaction channel key. It returns transaction channel key for the given id
	 *
	 * @param transactionChannelIdAndKey
	 * @return the resolved transaction channel key, or the default one when neither id nor key is given
	 * @throws InvalidTransactionChannelException
	 */
	private String resolveAndValidateTransactionChannelKey(HasTransactionChannelIdAndKey transactionChannelIdAndKey) throws InvalidTransactionChannelException {

		String channelKeyCandidate = null;
		String channelIdCandidate = null;

		if (transactionChannelIdAndKey != null) {
			channelKeyCandidate = transactionChannelIdAndKey.getTransactionChannelKey();
			channelIdCandidate = transactionChannelIdAndKey.getTransactionChannelId();
		}

		// The resolution rules are: neither id nor key gives the default channel, both must name
		// the same channel, and one alone must resolve to an existing channel.
		if (channelIdCandidate == null && channelKeyCandidate == null) {
			return getDefaultTransactionChannelKey();
		} else if (channelIdCandidate != null && channelKeyCandidate != null) {
			// both provided - need to find a match
			TransactionChannel transactionChannelById = getTransactionChannelService.getTransactionChannelByIdDetached(channelKeyCandidate);
			// A key that resolves to nothing is reported as an inconsistency here, not as an
			// invalid id as in the single-value branches.
			if (null == transactionChannelById) {
				throw new InvalidTransactionChannelException(InvalidTransactionChannelException.Reason.INCONSISTENCY_BETWEEN_CHANNEL_KEY_AND_ID);
			}

			validateIdReferenceTheSameChannel(transactionChannelById, channelIdCandidate);

			return transactionChannelById.getEncodedKey();
		} else if (channelKeyCandidate != null) {
			TransactionChannel transactionChannelById = getTransactionChannelService.getTransactionChannelByIdDetached(channelKeyCandidate);
			// This check must precede getEncodedKey, otherwise a null channel would throw
			// NullPointerException instead of INVALID_TRANSACTION_CHANNEL_ID.
			validateChannel(transactionChannelById);

			return transactionChannelById.getEncodedKey();
		} else {
			// ID was provided but not the key
			TransactionChannel transactionChannelByEncodedKey = getTransactionChannelService.getTransactionChannelByIdDetached(channelIdCandidate);
			// The id alone is used for the lookup. A miss fails as INVALID_TRANSACTION_CHANNEL_ID
			// before the key is read.
			validateChannel(transactionChannelByEncodedKey);

			return transactionChannelByEncodedKey.getEncodedKey();
		}
	}

	/**
	 * Checks if a {@link TransactionChannel} was retrieved and throws exception if not
	 * 
	 * @param transactionChannel
	 *            the retrieved {@link TransactionChannel}
	 * @throws InvalidTransactionChannelException
	 */
	private void validateChannel(TransactionChannel transactionChannel) throws InvalidTransactionChannelException {
		if (transactionChannel == null) {
			throw new InvalidTransactionChannelException(InvalidTransactionChannelException.Reason.INVALID_TRANSACTION_CHANNEL_ID);
		}
	}

	/**
	 * Validates that the retrieved {@link TransactionChannel} has the same id as the provided one
	 * 
	 * @param retrievedChannel
	 *            the retrieved {@link TransactionChannel}
	 * @param inputChannelId
	 *            the id of the input {@link TransactionChannel}
	 * @throws InvalidTransactionChannelException
	 */
	private void validateIdReferenceTheSameChannel(TransactionChannel retrievedChannel, String inputChannelId) throws InvalidTransactionChannelException {
		// Ids are compared with String.equals, so ids that differ only in case do not match.
		if (!retrievedChannel.getId().equals(inputChannelId)) {
			throw new InvalidTransactionChannelException(InvalidTransactionChannelException.Reason.INCONSISTENCY_BETWEEN_CHANNEL_KEY_AND_ID);
		}
	}
}
