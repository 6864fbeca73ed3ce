package com.valbetra.api.server.helper.json;

import com.google.gson.ExclusionStrategy;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSerializer;
import com.valbetra.api.server.handler.loan.model.JSONLoanAccountResponse;
import com.valbetra.api.server.handler.settings.organization.model.JSONOrganization;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.CustomView;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.savings.shared.model.SavingsProduct;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Factory class to prepare the GSON builder with the appropriate settings and exclusion strategies
 * 
 */
public class ValbetraGsonBuilderFactory {

    /**
     * Keys are exact classes: registerTypeAdapter matches only that type, so subclasses are
     * serialized reflectively. The map is filled once in the static block and only read
     * afterwards.
     */
    private static final Map<Type, JsonSerializer<?>> CUSTOM_TYPE_ADAPTORS =
            new HashMap<Type, JsonSerializer<?>>();

    static {
        // Each serializer instance is shared by every builder this factory creates.
        CUSTOM_TYPE_ADAPTORS.put(BigDecimal.class, new BigDecimalJsonSerializer());
        CUSTOM_TYPE_ADAPTORS.put(CustomField.class, new CustomFieldJsonSerializer());
        CUSTOM_TYPE_ADAPTORS.put(SavingsProduct.class, new SavingsProductJsonSerializer());
        CUSTOM_TYPE_ADAPTORS.put(LoanProduct.class, new LoanProductJsonSerializer());
        CUSTOM_TYPE_ADAPTORS.put(CustomFieldValue.class, new CustomFieldValuesJsonSerializer());
        CUSTOM_TYPE_ADAPTORS.put(JSONOrganization.class, new JSONOrganizationJsonSerializer());
        CUSTOM_TYPE_ADAPTORS.put(JSONLoanAccountResponse.class, new JSONLoanAccountResponseSerializer());
        CUSTOM_TYPE_ADAPTORS.put(LoanAccount.class, new LoanAccountJsonSerializer());
        CUSTOM_TYPE_ADAPTORS.put(CustomView.class, new CustomViewJsonSerializer());
        CUSTOM_TYPE_ADAPTORS.put(SavingsAccount.class, new SavingsAccountJsonSerializer());
    }

    /**
     * Builds up the gson builder, can exclude the adaptors of the classes passed as parameter of the method.
     * 
     * @param excludeTypes - the classes for which we don't build adaptors in the gson builder
     * @return the built up gson builder
     */
    public static GsonBuilder createGsonBuilder(Type... excludeTypes) {
        // Dates are written without milliseconds and with a numeric zone offset such as +0000.
        // setExclusionStrategies applies JsonCleanupStrategy to both serialization and
        // deserialization.
        GsonBuilder gsonBuilder = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .setExclusionStrategies(new JsonCleanupStrategy());
        registerCustomAdaptors(gsonBuilder, excludeTypes);

        return gsonBuilder;
    }

    /**
     * Creates a gson builder with the strategies passed as argument. Will set the generic date format and all the
     * custom adaptors
     * 
     * @param serializationExclusionStrategies - the exclusion strategies set to the gson builder
     * @return the builder initialized with the generic settings and the received exclusion strategies
     */
    public static GsonBuilder createGsonBuilderWithSerializationStrategies(List<ExclusionStrategy> serializationExclusionStrategies) {
        // These strategies apply to serialization only, on top of JsonCleanupStrategy. An empty
        // list gives the plain default builder; a null one throws NullPointerException.
        GsonBuilder builder = ValbetraGsonBuilderFactory.createGsonBuilder();
        for (ExclusionStrategy strategy : serializationExclusionStrategies) {
            builder.addSerializationExclusionStrategy(strategy);
        }
        return builder;
    }

    /**
     * Registers the custom adaptors in the gson builder received as argument
     * 
     * @param gsonBuilder - the builder in which we register the adaptors
     * @param excludeTypeAdaptors - types for which we don't wish to register the adaptors in the gson builder
     */
    private static void registerCustomAdaptors(GsonBuilder gsonBuilder, Type... excludeTypeAdaptors) {
        // No arguments yield an empty list, so every adapter is registered; a type that is not a
        // key has no effect. Custom serializers pass their own class so the new Gson serializes
        // them reflectively instead of calling back into them.
        List<Type> excludeTypes = Arrays.asList(excludeTypeAdaptors);

        for (Type type : CUSTOM_TYPE_ADAPTORS.keySet()) {
            if (!excludeTypes.contains(type)) {
                gsonBuilder.registerTypeAdapter(type, CUSTOM_TYPE_ADAPTORS.get(type));
            }
        }
    }

}
