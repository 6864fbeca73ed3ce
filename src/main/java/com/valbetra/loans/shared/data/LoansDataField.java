/*
 * Describes each loan column known to the shared data layer. Every constant records its data type
 * and whether it can be displayed, sorted and filtered. It can also carry a linked field, the
 * features it depends on, and suggest box search types with a key type. Constants are built
 * through a chain of private constructors that all end in the one that assigns the final
 * capability fields and the linked field; longer overloads then set their extra fields after that
 * call returns. The DataField and IsSuggestBoxCapable getters only read these values, and every
 * constant reports the LOANS item type, the NATIVE field type and no data store field.
 */
package com.valbetra.loans.shared.data;

import com.valbetra.clients.shared.data.IsSuggestBoxCapable;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;
import com.valbetra.core.shared.helper.KeyType;
import com.valbetra.core.shared.model.ValbetraFeature;
import com.valbetra.core.shared.model.SearchType;

import java.util.Arrays;
import java.util.List;

import static com.valbetra.core.shared.data.DisplayingCapabilities.DISPLAYABLE;
import static com.valbetra.core.shared.data.DisplayingCapabilities.UNDISPLAYABLE;
import static com.valbetra.core.shared.data.FilteringCapabilities.FILTERABLE;
import static com.valbetra.core.shared.data.FilteringCapabilities.UNFILTERABLE;
import static com.valbetra.core.shared.data.SortingCapabilities.SORTABLE;
import static com.valbetra.core.shared.data.SortingCapabilities.UNSORTABLE;

/**
 * A constant that passes another constant of this enum as its linked field must be declared below
 * it. Enum constants are static fields initialized in declaration order, and naming a later
 * constant by its simple name in an earlier constant's arguments is an illegal forward reference
 * that does not compile.
 */
public enum LoansDataField implements DataField, IsSuggestBoxCapable {

    /**
     * Hidden from display, sorting and filtering; its only use visible here is as the linked field
     * of ACCOUNT_HOLDER_KEY just below.
     */
    ACCOUNT_HOLDER_TYPE(DataType.ENUM,
                        UNDISPLAYABLE,
                        UNSORTABLE,
                        UNFILTERABLE),
    /**
     * The only constant built with the seven-argument constructor. It links to
     * ACCOUNT_HOLDER_TYPE, searches clients and groups in its suggest box, and carries key type
     * CLIENT_OR_GROUP. So isRenderedAsSelectionFilterWidget returns true and getKeyType is
     * non-null here and nowhere else in this enum.
     */
    ACCOUNT_HOLDER_KEY(DataType.KEY,
                       UNDISPLAYABLE,
                       UNSORTABLE,
                       FILTERABLE,
                       ACCOUNT_HOLDER_TYPE,
                       Arrays.asList(SearchType.CLIENT, SearchType.GROUP),
                       KeyType.CLIENT_OR_GROUP),
    /**
     * Filterable but neither displayable nor sortable. PRODUCT_NAME links to it, so the name
     * column can be paired with this key.
     */
    PRODUCT_KEY(DataType.KEY,
                UNDISPLAYABLE,
                UNSORTABLE,
                FILTERABLE),
    BRANCH_KEY(DataType.KEY,
               UNDISPLAYABLE,
               UNSORTABLE,
               UNFILTERABLE),
    CENTRE_KEY(DataType.KEY,
               UNDISPLAYABLE,
               UNSORTABLE,
               UNFILTERABLE),
    /**
     * Built with the five-argument feature-list overload, so getLinkedDataField returns null and
     * getDependentFeatures returns a list holding CREDIT_OFFICER. CREDIT_OFFICER_NAME depends on
     * the same feature and links back to this key.
     */
    CREDIT_OFFICER_KEY(DataType.KEY,
                       UNDISPLAYABLE,
                       UNSORTABLE,
                       UNFILTERABLE,
                       Arrays.asList(ValbetraFeature.CREDIT_OFFICER)),
    RESCHEDULED_ACCOUNT_KEY(DataType.KEY,
                            UNDISPLAYABLE,
                            UNSORTABLE,
                            UNFILTERABLE),
    REFINANCED_ACCOUNT_KEY(DataType.KEY,
                           UNDISPLAYABLE,
                           UNSORTABLE,
                           UNFILTERABLE),
    ORIGINAL_ACCOUNT_KEY(DataType.KEY,
                         UNDISPLAYABLE,
                         UNSORTABLE,
                         UNFILTERABLE),
    /**
     * End of a two-step chain: HYBRID_LOAN_NAME links to HYBRID_LOAN_KEY, which links here.
     * getLinkedDataField returns only one step of that chain for each constant.
     */
    HYBRID_GROUP_KEY(DataType.KEY,
                   UNDISPLAYABLE,
                   UNSORTABLE,
                   UNFILTERABLE),
    HYBRID_LOAN_KEY(DataType.KEY,
                    UNDISPLAYABLE,
                    UNSORTABLE,
                    UNFILTERABLE,
                    HYBRID_GROUP_KEY),
    GROUP_FILTER_KEY(DataType.KEY,
                     UNDISPLAYABLE,
                     UNSORTABLE,
                     UNFILTERABLE),
    LINE_OF_CREDIT_KEY(DataType.KEY,
                           UNDISPLAYABLE,
                           UNSORTABLE,
                           UNFILTERABLE),
    PRINCIPAL_PAYMENT_SETTINGS_KEY(DataType.KEY,
                                   UNDISPLAYABLE,
                                   UNSORTABLE,
                                   UNFILTERABLE),
    COMPUTE_INTEREST_DUE_FROM_SCHEDULE(DataType.BOOLEAN,
                                       UNDISPLAYABLE,
                                       UNSORTABLE,
                                       UNFILTERABLE),
    DISBURSEMENT_DETAILS_KEY(DataType.KEY,
                             UNDISPLAYABLE,
                             UNSORTABLE,
                             UNFILTERABLE),
    ACTIVATION_TRANSACTION_KEY(DataType.KEY,
                               UNDISPLAYABLE,
                               UNSORTABLE,
                               UNFILTERABLE),
    LOAN_RISK_LEVEL_KEY(DataType.KEY,
                        UNDISPLAYABLE,
                        UNSORTABLE,
                        FILTERABLE),
    /**
     * Unlike the other key columns, this one is displayable, sortable and filterable. LOAN_NAME
     * and ACCOUNT_ID both name it as their linked field.
     */
    ENCODED_KEY(DataType.KEY,
                DISPLAYABLE,
                SORTABLE,
                FILTERABLE),
    /**
     * Per the linkedDataField field documentation, sorting and filtering on the loan name are
     * meant to use ENCODED_KEY instead of this string column. ACCOUNT_ID below follows the same
     * pattern.
     */
    LOAN_NAME(DataType.STRING,
              DISPLAYABLE,
              SORTABLE,
              FILTERABLE,
              ENCODED_KEY),
    ACCOUNT_ID(DataType.STRING,
               DISPLAYABLE,
               SORTABLE,
               FILTERABLE,
               ENCODED_KEY),
    /**
     * ACCOUNT_HOLDER_ID and RECIPIENT both link to ACCOUNT_HOLDER_KEY, which itself links to
     * ACCOUNT_HOLDER_TYPE. Their own capabilities still mark them displayable, sortable and
     * filterable.
     */
    ACCOUNT_HOLDER_ID(DataType.STRING,
                      DISPLAYABLE,
                      SORTABLE,
                      FILTERABLE,
                      ACCOUNT_HOLDER_KEY),
    RECIPIENT(DataType.STRING,
              DISPLAYABLE,
              SORTABLE,
              FILTERABLE,
              ACCOUNT_HOLDER_KEY),
    /**
     * CREATION_DATE and LAST_MODIFIED_DATE are declared as DATE_UTC, while every other date column
     * here uses DATE. Switching the type changes what getDataType reports for the column.
     */
    CREATION_DATE(DataType.DATE_UTC,
                  DISPLAYABLE,
                  SORTABLE,
                  FILTERABLE),
    APPROVAL_DATE(DataType.DATE,
                  DISPLAYABLE,
                  SORTABLE,
                  FILTERABLE),
    LAST_MODIFIED_DATE(DataType.DATE_UTC,
                       DISPLAYABLE,
                       SORTABLE,
                       FILTERABLE),
    LAST_SET_TO_ARREARS_DATE(DataType.DATE,
                             DISPLAYABLE,
                             SORTABLE,
                             FILTERABLE),
    LAST_LOCKED_DATE(DataType.DATE,
                     DISPLAYABLE,
                     SORTABLE,
                     FILTERABLE),
    CLOSED_DATE(DataType.DATE,
                DISPLAYABLE,
                SORTABLE,
                FILTERABLE),
    DAYS_IN_ARREARS(DataType.NUMBER,
                    DISPLAYABLE,
                    SORTABLE,
                    FILTERABLE),
    /**
     * Same type and capabilities as DAYS_IN_ARREARS, only written on one line.
     */
    DAYS_LATE(DataType.NUMBER, DISPLAYABLE, SORTABLE, FILTERABLE),
    LOAN_RISK_LEVELS_SUMMARY(DataType.STRING,
                             DISPLAYABLE,
                             UNSORTABLE,
                             UNFILTERABLE),
    ACCOUNT_SUB_STATE(DataType.ENUM,
                      DISPLAYABLE,
                      UNSORTABLE,
                      FILTERABLE),
    /**
     * ACCOUNT_STATE links to ACCOUNT_SUB_STATE, which is itself filterable but unsortable.
     * FULL_ACCOUNT_STATE below is a display-only string with no link.
     */
    ACCOUNT_STATE(DataType.ENUM,
                  DISPLAYABLE,
                  UNSORTABLE,
                  FILTERABLE,
                  ACCOUNT_SUB_STATE),
    FULL_ACCOUNT_STATE(DataType.STRING,
                       DISPLAYABLE,
                       UNSORTABLE,
                       UNFILTERABLE),
    LOAN_AMOUNT(DataType.MONEY,
                DISPLAYABLE,
                SORTABLE,
                FILTERABLE),
    /**
     * Money column that is displayable only. INTEREST_PREPAID and NEXT_AMOUNT_TO_BE_PAID are the
     * other money columns with this combination.
     */
    PERIODIC_PAYMENT(DataType.MONEY,
                     DISPLAYABLE,
                     UNSORTABLE,
                     UNFILTERABLE),
    DISBURSED_TRANCHES_AMOUNT(DataType.MONEY,
                              DISPLAYABLE,
                              SORTABLE,
                              FILTERABLE),
    NUM_INSTALLMENTS(DataType.NUMBER,
                     DISPLAYABLE,
                     SORTABLE,
                     FILTERABLE),
    PRINCIPAL_DUE(DataType.MONEY,
                  DISPLAYABLE,
                  SORTABLE,
                  FILTERABLE),
    PRINCIPAL_PAID(DataType.MONEY,
                   DISPLAYABLE,
                   SORTABLE,
                   FILTERABLE),
    PRINCIPAL_BALANCE(DataType.MONEY,
                      DISPLAYABLE,
                      SORTABLE,
                      FILTERABLE),
    /**
     * Sortable but not filterable. It is the one money column here with that combination.
     */
    CAPITALIZED_INTEREST(DataType.MONEY,
                         DISPLAYABLE,
                         SORTABLE,
                         UNFILTERABLE),
    INTEREST_DUE(DataType.MONEY,
                 DISPLAYABLE,
                 SORTABLE,
                 FILTERABLE),
    INTEREST_PAID(DataType.MONEY,
                  DISPLAYABLE,
                  SORTABLE,
                  FILTERABLE),
    INTEREST_PREPAID(DataType.MONEY,
                     DISPLAYABLE,
                     UNSORTABLE,
                     UNFILTERABLE),
    INTEREST_BALANCE(DataType.MONEY,
                     DISPLAYABLE,
                     SORTABLE,
                     FILTERABLE),
    INTEREST_ACCRUED(DataType.MONEY,
                     DISPLAYABLE,
                     SORTABLE,
                     FILTERABLE),
    /**
     * The four INTEREST_FROM_ARREARS columns use the five-argument feature-list overload with
     * INTEREST_FROM_ARREARS. They have no linked field, no suggest box types and no key type.
     */
    INTEREST_FROM_ARREARS_BALANCE(DataType.MONEY,
                                  DISPLAYABLE,
                                  SORTABLE,
                                  FILTERABLE,
                                  Arrays.asList(ValbetraFeature.INTEREST_FROM_ARREARS)),
    INTEREST_FROM_ARREARS_ACCRUED(DataType.MONEY,
                                  DISPLAYABLE,
                                  SORTABLE,
                                  FILTERABLE,
                                  Arrays.asList(ValbetraFeature.INTEREST_FROM_ARREARS)),
    INTEREST_FROM_ARREARS_DUE(DataType.MONEY,
                              DISPLAYABLE,
                              SORTABLE,
                              FILTERABLE,
                              Arrays.asList(ValbetraFeature.INTEREST_FROM_ARREARS)),
    INTEREST_FROM_ARREARS_PAID(DataType.MONEY,
                               DISPLAYABLE,
                               SORTABLE,
                               FILTERABLE,
                               Arrays.asList(ValbetraFeature.INTEREST_FROM_ARREARS)),
    FEES_DUE(DataType.MONEY,
             DISPLAYABLE,
             SORTABLE,
             FILTERABLE),
    FEES_BALANCE(DataType.MONEY,
                 DISPLAYABLE,
                 SORTABLE,
                 FILTERABLE),
    FEES_PAID(DataType.MONEY,
              DISPLAYABLE,
              SORTABLE,
              FILTERABLE),
    PENALTY_CALCULATION_METHOD(DataType.ENUM,
                               DISPLAYABLE,
                               UNSORTABLE,
                               FILTERABLE),
    PENALTY_DUE(DataType.MONEY,
                DISPLAYABLE,
                SORTABLE,
                FILTERABLE),
    PENALTY_PAID(DataType.MONEY,
                 DISPLAYABLE,
                 SORTABLE,
                 FILTERABLE),
    PENALTY_BALANCE(DataType.MONEY,
                    DISPLAYABLE,
                    SORTABLE,
                    FILTERABLE),
    PENALTY_ACCRUED(DataType.MONEY,
                    DISPLAYABLE,
                    SORTABLE,
                    FILTERABLE),
    PENALTY_RATE(DataType.BIG_DECIMAL,
                 DISPLAYABLE,
                 SORTABLE,
                 FILTERABLE),
    ARREARS_TOLERANCE_PERIOD(DataType.NUMBER,
                             DISPLAYABLE,
                             SORTABLE,
                             FILTERABLE),
    MONTHLY_ARREARS_TOLERANCE_DAY(DataType.NUMBER,
                                  DISPLAYABLE,
                                  SORTABLE,
                                  FILTERABLE),
    INTEREST_RATE(DataType.BIG_DECIMAL,
                  DISPLAYABLE,
                  SORTABLE,
                  FILTERABLE),
    INTEREST_SPREAD(DataType.BIG_DECIMAL,
                    DISPLAYABLE,
                    SORTABLE,
                    FILTERABLE),
    INTEREST_RATE_DASH(DataType.STRING,
                       DISPLAYABLE,
                       UNSORTABLE,
                       UNFILTERABLE),
    TOTAL_PAID(DataType.MONEY,
               DISPLAYABLE,
               SORTABLE,
               FILTERABLE),
    TOTAL_BALANCE(DataType.MONEY,
                  DISPLAYABLE,
                  SORTABLE,
                  FILTERABLE),
    TOTAL_DUE(DataType.MONEY,
              DISPLAYABLE,
              SORTABLE,
              FILTERABLE),
    /**
     * Sortable but not filterable, whereas its linked PRODUCT_KEY is filterable but not sortable.
     * BRANCH_NAME, CENTRE_NAME and CREDIT_OFFICER_NAME follow the same name-to-key pattern.
     */
    PRODUCT_NAME(DataType.STRING,
                 DISPLAYABLE,
                 SORTABLE,
                 UNFILTERABLE,
                 PRODUCT_KEY),
    PRODUCT_REPAYMENT_SCHEDULE_METHOD(DataType.ENUM,
                                      UNDISPLAYABLE,
                                      UNSORTABLE,
                                      UNFILTERABLE),
    /**
     * The only constant built with the six-argument constructor. It sets both a linked field
     * (CREDIT_OFFICER_KEY) and a dependent feature list matching that key's own feature.
     */
    CREDIT_OFFICER_NAME(DataType.STRING,
                        DISPLAYABLE,
                        SORTABLE,
                        UNFILTERABLE,
                        CREDIT_OFFICER_KEY,
                        Arrays.asList(ValbetraFeature.CREDIT_OFFICER)),
    BRANCH_NAME(DataType.STRING,
                DISPLAYABLE,
                SORTABLE,
                UNFILTERABLE,
                BRANCH_KEY),
    CENTRE_NAME(DataType.STRING,
                DISPLAYABLE,
                SORTABLE,
                UNFILTERABLE,
                CENTRE_KEY),
    LAST_REPAYMENT_DUE_DATE(DataType.DATE,
                            DISPLAYABLE,
                            UNSORTABLE,
                            UNFILTERABLE),
    NEXT_PAYMENT_DATE(DataType.DATE,
                      DISPLAYABLE,
                      UNSORTABLE,
                      UNFILTERABLE),
    DATE_PAID(DataType.DATE,
              DISPLAYABLE,
              UNSORTABLE,
              UNFILTERABLE),
    NEXT_AMOUNT_TO_BE_PAID(DataType.MONEY,
                           DISPLAYABLE,
                           UNSORTABLE,
                           UNFILTERABLE),
    FIRST_REPAYMENT_DATE(DataType.DATE,
                         DISPLAYABLE,
                         SORTABLE,
                         FILTERABLE),
    LAST_PAYMENT_DATE(DataType.DATE,
                      DISPLAYABLE,
                      SORTABLE,
                      FILTERABLE),
    LAST_PAYMENT_AMOUNT(DataType.MONEY,
                        DISPLAYABLE,
                        SORTABLE,
                        FILTERABLE),
    EXPECTED_MATURITY_DATE(DataType.DATE,
                           DISPLAYABLE,
                           SORTABLE,
                           FILTERABLE),
    /**
     * The name and id variants of the rescheduled, refinanced and original accounts share one
     * linked key each. Only the id variants are sortable and filterable; the names are
     * display-only.
     */
    RESCHEDULED_ACCOUNT_NAME(DataType.STRING,
                             DISPLAYABLE,
                             UNSORTABLE,
                             UNFILTERABLE,
                             RESCHEDULED_ACCOUNT_KEY),
    REFINANCED_ACCOUNT_NAME(DataType.STRING,
                            DISPLAYABLE,
                            UNSORTABLE,
                            UNFILTERABLE,
                            REFINANCED_ACCOUNT_KEY),
    RESCHEDULED_ACCOUNT_ID(DataType.STRING,
                           DISPLAYABLE,
                           SORTABLE,
                           FILTERABLE,
                           RESCHEDULED_ACCOUNT_KEY),
    REFINANCED_ACCOUNT_ID(DataType.STRING,
                          DISPLAYABLE,
                          SORTABLE,
                          FILTERABLE,
                          REFINANCED_ACCOUNT_KEY),
    ORIGINAL_ACCOUNT_NAME(DataType.STRING,
                          DISPLAYABLE,
                          UNSORTABLE,
                          UNFILTERABLE,
                          ORIGINAL_ACCOUNT_KEY),
    ORIGINAL_ACCOUNT_ID(DataType.STRING,
                        DISPLAYABLE,
                        SORTABLE,
                        FILTERABLE,
                        ORIGINAL_ACCOUNT_KEY),
    /**
     * Hidden from display yet filterable, like PRODUCT_KEY and LOAN_RISK_LEVEL_KEY.
     */
    ORIGINAL_ACCOUNT_SUB_STATE(DataType.ENUM,
                                UNDISPLAYABLE,
                                UNSORTABLE,
                                FILTERABLE),
    REPAYMENT_SCHEDULE_METHOD(DataType.ENUM,
                              DISPLAYABLE,
                              UNSORTABLE,
                              UNFILTERABLE),
    INTEREST_CHARGE_FREQUENCY(DataType.ENUM,
                              DISPLAYABLE,
                              UNSORTABLE,
                              UNFILTERABLE),
    INTEREST_CALCULATION_METHOD(DataType.ENUM,
                                DISPLAYABLE,
                                UNSORTABLE,
                                UNFILTERABLE),
    INTEREST_TYPE(DataType.ENUM,
                  DISPLAYABLE,
                  UNSORTABLE,
                  UNFILTERABLE),
    INTEREST_APPLICATION_METHOD(DataType.ENUM,
                                DISPLAYABLE,
                                UNSORTABLE,
                                UNFILTERABLE),
    PAYMENT_METHOD(DataType.ENUM,
                   DISPLAYABLE,
                   UNSORTABLE,
                   UNFILTERABLE),
    REPAYMENT_PERIOD_UNIT(DataType.ENUM,
                          DISPLAYABLE,
                          UNSORTABLE,
                          UNFILTERABLE),
    REPAYMENT_PERIOD_COUNT(DataType.NUMBER,
                           DISPLAYABLE,
                           UNSORTABLE,
                           UNFILTERABLE),
    PRINCIPAL_REPAYMENT_INTERVAL(DataType.NUMBER,
                                 DISPLAYABLE,
                                 UNSORTABLE,
                                 UNFILTERABLE),
    NOTES(DataType.STRING,
          DISPLAYABLE,
          UNSORTABLE,
          UNFILTERABLE),
    TAX_RATE(DataType.BIG_DECIMAL,
             DISPLAYABLE,
             SORTABLE,
             FILTERABLE),
    TAX_PAID(DataType.MONEY,
             DISPLAYABLE,
             SORTABLE,
             FILTERABLE),
    TAX_DUE(DataType.MONEY,
            DISPLAYABLE,
            SORTABLE,
            FILTERABLE),
    GRACE_PERIOD_TYPE(DataType.ENUM,
                      DISPLAYABLE,
                      UNSORTABLE,
                      UNFILTERABLE),
    GRACE_PERIOD_COUNT(DataType.NUMBER,
                       DISPLAYABLE,
                       UNSORTABLE,
                       UNFILTERABLE),
    SCHEDULE_DUE_DATES_METHOD(DataType.ENUM,
                              DISPLAYABLE,
                              UNSORTABLE,
                              UNFILTERABLE),
    /**
     * Start of the chain HYBRID_LOAN_NAME, then HYBRID_LOAN_KEY, then HYBRID_GROUP_KEY.
     */
    HYBRID_LOAN_NAME(DataType.STRING,
                     DISPLAYABLE,
                     UNSORTABLE,
                     UNFILTERABLE,
                     HYBRID_LOAN_KEY),
    REPAYMENT_RATE(DataType.PERCENT,
                   DISPLAYABLE,
                   UNSORTABLE,
                   UNFILTERABLE),
    /**
     * JAVA_BLOB column that is hidden everywhere. FIXED_DAYS_OF_MONTH is the other JAVA_BLOB
     * column, and that one is displayable.
     */
    LOAN_LOCKED_OPERATIONS(DataType.JAVA_BLOB,
                           UNDISPLAYABLE,
                           UNSORTABLE,
                           UNFILTERABLE),
    HAS_SETTLEMENT_ACCOUNT(DataType.BOOLEAN,
                           DISPLAYABLE,
                           SORTABLE,
                           FILTERABLE),
    /**
     * The only funding-related column tied to a feature, FUNDING_SOURCE. FUNDS_AMOUNT,
     * FUNDING_PERCENTAGE, NUMBER_OF_FUNDS and FUNDS_ENABLED return null from getDependentFeatures.
     */
    INTEREST_COMMISSION(DataType.BIG_DECIMAL,
                        DISPLAYABLE,
                        SORTABLE,
                        FILTERABLE,
                        Arrays.asList(ValbetraFeature.FUNDING_SOURCE)),
    FUNDS_AMOUNT(DataType.MONEY,
                 DISPLAYABLE,
                 SORTABLE,
                 FILTERABLE),
    FUNDING_PERCENTAGE(DataType.BIG_DECIMAL,
                       DISPLAYABLE,
                       SORTABLE,
                       FILTERABLE),
    NUMBER_OF_FUNDS(DataType.NUMBER,
                    DISPLAYABLE,
                    SORTABLE,
                    FILTERABLE),
    FUNDS_ENABLED(DataType.BOOLEAN,
                  DISPLAYABLE,
                  SORTABLE,
                  FILTERABLE),
    FIXED_DAYS_OF_MONTH(DataType.JAVA_BLOB,
                        DISPLAYABLE,
                        UNSORTABLE,
                        UNFILTERABLE),
    SHORT_MONTH_HANDLING_METHOD(DataType.ENUM,
                                DISPLAYABLE,
                                UNSORTABLE,
                                UNFILTERABLE),
    /**
     * The linked field belongs to LoanProductDataField, not to this enum. The linked field may be
     * any DataField, and referencing it here initializes that enum when this one is initialized.
     */
    AVAILABLE_AMOUNT(DataType.MONEY,
                     DISPLAYABLE,
                     SORTABLE,
                     FILTERABLE,
                     LoanProductDataField.LOAN_PRODUCT_TYPE),
    WAS_RESCHEDULED(DataType.BOOLEAN,
                    DISPLAYABLE,
                    SORTABLE,
                    FILTERABLE),
    WAS_REFINANCED(DataType.BOOLEAN,
                   DISPLAYABLE,
                   SORTABLE,
                   FILTERABLE),
    PREPAYMENTS_RECALCULATION(DataType.ENUM,
            DISPLAYABLE,
            UNSORTABLE,
            FILTERABLE),
    APPLY_INTEREST_ON_PREPAYMENT_METHOD(DataType.ENUM,
                                        DISPLAYABLE,
                                        UNSORTABLE,
                                        FILTERABLE),
    LATE_PAYMENT_RECALCULATION_METHOD(DataType.ENUM,
                                      DISPLAYABLE,
                                      UNSORTABLE,
                                      FILTERABLE),
    PRINCIPAL_PAID_INSTALLMENT_STATUS(DataType.ENUM,
                                      DISPLAYABLE,
                                      UNSORTABLE,
                                      UNFILTERABLE),
    PREPAYMENT_ACCEPTANCE(DataType.ENUM,
                          DISPLAYABLE,
                          UNSORTABLE,
                          UNFILTERABLE),
    FUTURE_PAYMENTS_ACCEPTANCE(DataType.ENUM,
                           DISPLAYABLE,
                           UNSORTABLE,
                           UNFILTERABLE),
    REDRAW_BALANCE(DataType.MONEY,
                   DISPLAYABLE,
                   SORTABLE,
                   FILTERABLE),
    /**
     * The last constant ends with a semicolon, after which the shared fields, getters and
     * constructors follow.
     */
    EXPECTED_PRINCIPAL_REDRAW(DataType.MONEY,
                              DISPLAYABLE,
                              SORTABLE,
                              FILTERABLE);

    /**
     * {@inheritDoc}
     */
    @Override
    public DataType getDataType() {
        // Returns the type passed as the first constructor argument. For example, LOAN_AMOUNT
        // gives MONEY and DAYS_LATE gives NUMBER.
        return columnType;
    }

    /**
     * Assigned only in the five-argument DataField constructor, which every other constructor
     * reaches, so each constant has its own value.
     */
    private DataType columnType;

    /**
     * {@inheritDoc}
     */
    @Override
    public DataItemType getDataItemType() {
        // Fixed for every constant, which ties every column in this enum to the loans item type.
        return DataItemType.LOANS;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DataFieldType getDataFieldType() {
        // Every constant reports NATIVE, whatever its data type or capabilities.
        return DataFieldType.NATIVE;
    }

    /**
     * These three final fields are assigned only in the five-argument DataField constructor. Any
     * new constructor must chain into it, directly or through the four-argument one, or the enum
     * will not compile.
     */
    private final DisplayingCapabilities displayingCapabilities;

    private final SortingCapabilities sortingCapabilities;

    private final FilteringCapabilities filteringCapabilities;

    /**
     * Data field, which is used as Sorting and Filtering field instead of current one(is applied for Special fields that
     * have codeType sorting and filtering capabilities). If null then the defined model field is used for current purposes.
     *
     */
    private final DataField linkedDataField;

    /**
     * This can be set only for the KEY fields, which are rendered as suggest boxes, and it represents the list of all entities that can be
     * searched inside the suggest box
     */
    private List<SearchType> suggestBoxSearchTypes = null;

    /**
     * {@inheritDoc}
     */
    @Override
    public DisplayingCapabilities getDisplayingCapabilities() {
        // Each capability getter returns the value fixed at construction; none of them consults
        // the linked field.
        return displayingCapabilities;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SortingCapabilities getSortingCapabilities() {
        return sortingCapabilities;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FilteringCapabilities getFilteringCapabilities() {
        return filteringCapabilities;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DataField getLinkedDataField() {
        // Null for constants built with the four-argument constructor or the feature-list overload
        // without a link. For example, LOAN_AMOUNT returns null while LOAN_NAME returns
        // ENCODED_KEY.
        return linkedDataField;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DataField getDataStoreField() {
        // Always null for every constant; no column here names a separate data store field.
        return null;
    }

    /**
     * True only when suggest box search types were supplied, which only the seven-argument
     * constructor does. So ACCOUNT_HOLDER_KEY answers true, while PRODUCT_KEY answers false even
     * though it is a filterable key.
     */
    @Override
    public boolean isRenderedAsSelectionFilterWidget() {
        return suggestBoxSearchTypes != null;
    }

    @Override
    public List<SearchType> getSuggestBoxSearchTypes() {
        // Returns the stored list itself, built with Arrays.asList and therefore fixed in size. It
        // is null for every constant except ACCOUNT_HOLDER_KEY, where it holds CLIENT and GROUP.
        return suggestBoxSearchTypes;
    }

    /**
     * applicable for suggestBox Key fields;
     * used to identify the correct id value for the given key
     */
    private KeyType keyType;

    /**
     * {@inheritDoc}
     */
    @Override
    public KeyType getKeyType() {
        // Set only by the seven-argument constructor, so this is CLIENT_OR_GROUP for
        // ACCOUNT_HOLDER_KEY and null for every other constant.
        return keyType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<ValbetraFeature> getDependentFeatures() {
        // Non-null for seven constants: CREDIT_OFFICER_KEY, the four INTEREST_FROM_ARREARS
        // columns, CREDIT_OFFICER_NAME and INTEREST_COMMISSION. All others return null, which the
        // field documentation treats as no feature check.
        return dependentFeatures;
    }

    /**
     * The list of {@link ValbetraFeature} with which this {@link DataField} is
     * associated.
     *
     * <p>
     * Can be <code>null</code> if this SFD is not dependent on features: such a
     * field will be rendered irrelevant of any feature checks
     * </p>
     */
    private List<ValbetraFeature> dependentFeatures;

    /**
     * Used by most constants. It yields a column with no linked field, dependent features, suggest
     * box types or key type.
     */
    private LoansDataField(DataType columnType,
                           DisplayingCapabilities displayingCapabilities,
                           SortingCapabilities sortingCapabilities,
                           FilteringCapabilities filteringCapabilities) {

        // The cast to DataField is needed because two five-argument constructors differ only in
        // their last parameter, one taking a DataField and one taking a List of ValbetraFeature. A
        // bare null would match both and fail to compile. With the cast, this overload always gets
        // a null linked field, no dependent features, no suggest box types and no key type.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, (DataField) null);
    }

    /**
     * The single place where the final capability fields and linkedDataField are written. A null
     * linkedDataField is accepted and is what the four-argument constructor passes.
     */
    private LoansDataField(DataType columnType,
                           DisplayingCapabilities displayingCapabilities,
                           SortingCapabilities sortingCapabilities,
                           FilteringCapabilities filteringCapabilities,
                           DataField linkedDataField) {

        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
        this.linkedDataField = linkedDataField;
    }

    /**
     *  Constructs a {@link LoansDataField} that is dependent on
     * {@link ValbetraFeature}s.
     *
     * @param dependentFeatures The list of {@link ValbetraFeature}s the new field is
     *                          dependent on.
     */
    private LoansDataField(DataType columnType,
            DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities,
            FilteringCapabilities filteringCapabilities,
            DataField linkedDataField,
            List<ValbetraFeature> dependentFeatures) {

            // The chained call must come first in a constructor, so dependentFeatures is assigned
            // after it. Nothing in the chain resets it, so the list survives.
            this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, linkedDataField);

            this.dependentFeatures = dependentFeatures;
    }

    private LoansDataField(DataType columnType,
                           DisplayingCapabilities displayingCapabilities,
                           SortingCapabilities sortingCapabilities,
                           FilteringCapabilities filteringCapabilities,
                           DataField linkedDataField,
                           List<SearchType> suggestBoxSearchTypes,
                           KeyType keyType) {
        // Chains without features, so a column built here has dependentFeatures null. Both suggest
        // box fields are then set from the arguments.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, linkedDataField);
        this.suggestBoxSearchTypes = suggestBoxSearchTypes;
        this.keyType = keyType;
    }

    private LoansDataField(DataType columnType,
                           DisplayingCapabilities displayingCapabilities,
                           SortingCapabilities sortingCapabilities,
                           FilteringCapabilities filteringCapabilities,
                           List<ValbetraFeature> dependentFeatures) {

        // Routes through the four-argument constructor, so the linked field is always null for
        // these columns before the feature list is stored.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities);

        this.dependentFeatures = dependentFeatures;
    }

}
