package com.valbetra.api.server.helper.json;

import com.google.common.collect.Lists;
import com.google.gson.ExclusionStrategy;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSerializer;
import com.google.inject.Inject;
import com.valbetra.accounting.shared.model.GLJournalEntry;
import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.api.server.handler.customviews.model.CustomViewEntitiesSummaryWrapper;
import com.valbetra.api.server.handler.loan.model.JSONLoanAccountResponse;
import com.valbetra.api.server.handler.settings.organization.model.JSONOrganization;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldSet;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.loans.shared.model.Repayment;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.savings.shared.model.SavingsTransaction;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A commodity class that creates a {@link GsonBuilder} instance pre-configured with all required
 * Valbetra specific serialization settings.
 */
public class ValbetraGsonBuilderFactory {

  /**
   * Each serializer field is registered as a type adapter, and each also gets this factory back so
   * nested values use the same settings.
   */
  private final CustomFieldJsonSerializer customFieldJsonSerializer;

  private final CustomFieldSetJsonSerializer customFieldSetJsonSerializer;

  private final BigDecimalJsonSerializer bigDecimalJsonSerializer;

  private final CustomFieldValuesJsonSerializer customFieldValuesJsonSerializer;

  private final JSONOrganizationJsonSerializer jsonOrganizationJsonSerializer;

  private final JsonCustomViewEntitiesSummaryWrapperSerializer jsonCustomViewEntitiesSummaryWrapperSerializer;

  private final JSONLoanAccountResponseSerializer jsonLoanAccountResponseSerializer;

  private final JSONTransactionDetailsResponseSerializer transactionDetailsResponseSerializer;

  private final SavingsAccountJsonSerializer savingsAccountJsonSerializer;

  private final RepaymentJsonSerializer repaymentJsonSerializer;

  private final LoanTransactionJsonSerializer loanTransactionJsonSerializer;

  private final SavingsTransactionJsonSerializer savingsTransactionJsonSerializer;

  private final GLJournalEntryJsonSerializer glJournalEntryJsonSerializer;

  /**
   * All serializers are singletons that receive this factory through a setter, because constructor
   * injection would make a dependency cycle: the factory needs them and they need it.
   */
  @Inject
  public ValbetraGsonBuilderFactory(BigDecimalJsonSerializer bigDecimalJsonSerializer,
      CustomFieldJsonSerializer customFieldJsonSerializer,
      CustomFieldSetJsonSerializer customFieldSetJsonSerializer,
      CustomFieldValuesJsonSerializer customFieldValuesJsonSerializer,
      JSONOrganizationJsonSerializer jsonOrganizationJsonSerializer,
      JsonCustomViewEntitiesSummaryWrapperSerializer jsonCustomViewEntitiesSummaryWrapperSerializer,
      JSONLoanAccountResponseSerializer jsonLoanAccountResponseSerializer,
      JSONTransactionDetailsResponseSerializer transactionDetailsResponseSerializer,
      SavingsAccountJsonSerializer savingsAccountJsonSerializer,
      RepaymentJsonSerializer repaymentJsonSerializer,
      LoanTransactionJsonSerializer loanTransactionJsonSerializer,
      SavingsTransactionJsonSerializer savingsTransactionJsonSerializer,
      GLJournalEntryJsonSerializer glJournalEntryJsonSerializer) {
    this.bigDecimalJsonSerializer = bigDecimalJsonSerializer;
    this.customFieldJsonSerializer = customFieldJsonSerializer;
    this.customFieldSetJsonSerializer = customFieldSetJsonSerializer;
    this.customFieldValuesJsonSerializer = customFieldValuesJsonSerializer;
    this.jsonOrganizationJsonSerializer = jsonOrganizationJsonSerializer;
    this.jsonCustomViewEntitiesSummaryWrapperSerializer = jsonCustomViewEntitiesSummaryWrapperSerializer;
    this.jsonLoanAccountResponseSerializer = jsonLoanAccountResponseSerializer;
    this.transactionDetailsResponseSerializer = transactionDetailsResponseSerializer;
    this.savingsAccountJsonSerializer = savingsAccountJsonSerializer;
    this.repaymentJsonSerializer = repaymentJsonSerializer;
    this.loanTransactionJsonSerializer = loanTransactionJsonSerializer;
    this.savingsTransactionJsonSerializer = savingsTransactionJsonSerializer;
    this.glJournalEntryJsonSerializer = glJournalEntryJsonSerializer;
  }

  /**
   * Maps each model type that needs custom serialization to its custom JsonSerializer, and
   * hands this factory to all of those serializers.
   *
   * @return a Map of model types to their custom serializers
   */
  private Map<Type, JsonSerializer<?>> getCustomTypesAdapter() {
    // Keys are exact classes. Gson's registerTypeAdapter does not cover subclasses, so a subclass
    // of these models uses default serialization.
    Map<Type, JsonSerializer<?>> adapters = new HashMap<>();
    adapters.put(BigDecimal.class, bigDecimalJsonSerializer);
    adapters.put(CustomField.class, customFieldJsonSerializer);
    adapters.put(CustomFieldValue.class, customFieldValuesJsonSerializer);
    adapters.put(JSONOrganization.class, jsonOrganizationJsonSerializer);
    adapters.put(CustomViewEntitiesSummaryWrapper.class, jsonCustomViewEntitiesSummaryWrapperSerializer);
    adapters.put(JSONLoanAccountResponse.class, jsonLoanAccountResponseSerializer);
    adapters.put(TransactionDetails.class, transactionDetailsResponseSerializer);
    adapters.put(SavingsAccount.class, savingsAccountJsonSerializer);
    adapters.put(Repayment.class, repaymentJsonSerializer);
    adapters.put(CustomFieldSet.class, customFieldSetJsonSerializer);
    adapters.put(LoanTransaction.class, loanTransactionJsonSerializer);
    adapters.put(SavingsTransaction.class, savingsTransactionJsonSerializer);
    adapters.put(GLJournalEntry.class, glJournalEntryJsonSerializer);

    // Runs on every builder creation and sets the same factory again each time; this is harmless
    // because it always passes this.
    initializeSerializersWithGsonBuildFactory();

    return adapters;
  }

  private void initializeSerializersWithGsonBuildFactory() {
    // This list must stay in step with the map above. A serializer missing here has no factory,
    // and its getGsonBuildFactory calls would fail.
    List<BaseJsonSerializer<?>> serializers =
            Lists.newArrayList(jsonOrganizationJsonSerializer,
                    jsonCustomViewEntitiesSummaryWrapperSerializer,
                    jsonLoanAccountResponseSerializer,
                    transactionDetailsResponseSerializer,
                    customFieldJsonSerializer,
                    customFieldValuesJsonSerializer,
                    savingsAccountJsonSerializer,
                    repaymentJsonSerializer,
                    customFieldSetJsonSerializer,
                    loanTransactionJsonSerializer,
                    savingsTransactionJsonSerializer,
                    glJournalEntryJsonSerializer);

    for (BaseJsonSerializer<?> serializer : serializers) {
      serializer.setGsonBuildFactory(this);
    }
  }

  /**
   * Newly creates a pre-configured {@link GsonBuilder} that registers the provided custom
   * serializers to handle the conversion of the specified entities, using our own cleanup
   * strategy.
   *
   * @param excludeTypeAdaptors the type for which we don't want to register an adaptor.
   *
   * @return a {@link GsonBuilder} according to the requirements specified.
   */
  public GsonBuilder createGsonBuilder(Type... excludeTypeAdaptors) {
    // "yyyy-MM-dd'T'HH:mm:ssZ" gives text such as 2020-01-31T13:05:00+0100, with the offset
    // written without a colon.
    GsonBuilder gsonBuilder = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        .setExclusionStrategies(new JsonCleanupStrategy());
    // Adapters are added after the exclusion strategy is set; each call builds a new builder, so
    // callers cannot affect each other's settings.
    registerCustomAdaptors(gsonBuilder, excludeTypeAdaptors);

    return gsonBuilder;
  }

  /**
   * Newly creates a pre-configured {@link GsonBuilder} that registers the provided custom
   * serializers to handle the conversion of the specified entities, using our own cleanup
   * strategy and the given serialization exclusion strategies.
   *
   * @param serializationExclusionStrategies list of serialization strategies for gson builder
   *
   * @return a {@link GsonBuilder} according to the requirements specified.
   */
  public GsonBuilder createGsonBuilderWithSerializationStrategies(List<ExclusionStrategy> serializationExclusionStrategies) {
    // Extra strategies only affect serialization, and they come on top of JsonCleanupStrategy
    // rather than replacing it.
    GsonBuilder builder = createGsonBuilder();
    for (ExclusionStrategy serializationStrategy : serializationExclusionStrategies) {
      builder.addSerializationExclusionStrategy(serializationStrategy);
    }
    return builder;
  }

  /**
   * Helper method that will do the actual registration of custom type serializers on the provided
   * GsonBuilder. We're registering each available serializer unless the calling code specifies
   * that such a serializer shouldn't be registered.
   *
   * @param gsonBuilder          the builder where the serializers should be registered
   * @param excludeTypeAdaptors  array with types for which we don't want to register this
   *                             serializer.
   */
  private void registerCustomAdaptors(GsonBuilder gsonBuilder, Type... excludeTypeAdaptors) {
    // Comparison uses Type equality, so only the exact class passed in is excluded; no types
    // passed means every adapter is registered.
    List<Type> excludeTypes = Arrays.asList(excludeTypeAdaptors);

    Map<Type, JsonSerializer<?>> customTypesAdapter = getCustomTypesAdapter();
    for (Type type : customTypesAdapter.keySet()) {
      if (!excludeTypes.contains(type)) {
        gsonBuilder.registerTypeAdapter(type, customTypesAdapter.get(type));
      }
    }
  }
}
