package com.valbetra.api.server.helper.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounts.server.service.GetTransactionChannelService;
import com.valbetra.accounts.shared.model.TransactionChannel;
import com.valbetra.accounts.shared.model.TransactionDetails;

import java.lang.reflect.Type;

/**
 * {@link TransactionDetails} json adapter.<br>
 * <br>
 * This is a custom serializer to {@link TransactionDetails} that will do the following:
 * <ul>
 * <li>Serialize all {@link TransactionDetails} fields.</li>
 * <li>Serialize the transaction channel details if they exist, as part of a {@link TransactionDetails}
 * object serialization</li>
 * </ul>
 */
@Singleton
public class JSONTransactionDetailsResponseSerializer extends BaseJsonSerializer<TransactionDetails> {

  private static final String CHANNEL_FIELD = "transactionChannel";
  private final GetTransactionChannelService getTransactionChannelService;

  @Inject
  public JSONTransactionDetailsResponseSerializer(final GetTransactionChannelService getTransactionChannelService) {
    this.getTransactionChannelService = getTransactionChannelService;
  }

  /**
   * Writes the default fields first, then adds the channel; a channel lookup happens on every
   * serialization that has a channel key.
   */
  @Override
  public JsonElement serialize(
          TransactionDetails transactionDetails, Type typeOfSrc, JsonSerializationContext context) {

    JsonObject jsonResult = getDefaultJsonObject(transactionDetails);

    serializeChannel(transactionDetails, jsonResult);

    return jsonResult;
  }

  /**
   * Serialize the transaction channel if exists in the transactionDetails.
   *
   * @param transactionDetails the response with the channel.
   * @param jsonResult the json object result to add the channel.
   */
  private void serializeChannel(TransactionDetails transactionDetails, JsonObject jsonResult) {
    // Null when the details are null or carry no channel key; in both cases the property is left
    // out.
    final TransactionChannel channel = getChannel(transactionDetails);

    if (channel != null) {
      jsonResult.add(CHANNEL_FIELD, JsonUtils.toJson(channel, getGsonBuildFactory()));
    }
  }

  /**
   * Gets the channel detached from persistence context, or {@code null} if the transaction details
   * have no channel key.
   *
   * @param transactionDetails the transactionDetails to retrieve the channel.
   * @return the {@link TransactionChannel} to serialize.
   */
  TransactionChannel getChannel(final TransactionDetails transactionDetails) {
    // Only a non-null details object with a channel key triggers a lookup; the key's value is
    // passed on unchecked.
    if (transactionDetails != null && transactionDetails.hasTransactionChannelKey()) {
      final String channelKey = transactionDetails.getTransactionChannelKey();
      // The channel must be detached, because the nulling below would otherwise change persisted
      // state.
      final TransactionChannel channel = getTransactionChannelService.getTransactionChannelDetached(channelKey);

      // ignore non necessary channel loan product details
      channel.setLoanConstraintsUsage(null);
      // Both loan constraint fields are cleared so they never reach the JSON output.
      channel.setLoanConstraints(null);
      return channel;
    }
    return null;
  }
}
