package com.valbetra.core.server.helper.dataitem;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;
import com.valbetra.accounting.shared.model.GLJournalEntry;
import com.valbetra.accounts.shared.model.DocumentTemplate;
import com.valbetra.accountsecurity.shared.model.Guaranty;
import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.admin.shared.data.DocumentTemplateDataField;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.model.IndexRate;
import com.valbetra.core.shared.model.IndexRateSource;
import com.valbetra.core.shared.model.InterestRateSettings;
import com.valbetra.core.shared.model.User;
import com.valbetra.docs.shared.model.Document;
import com.valbetra.linesofcredit.shared.model.LineOfCredit;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.LoanTranche;
import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.organization.shared.model.Branch;
import com.valbetra.organization.shared.model.Centre;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.savings.shared.model.SavingsProduct;
import com.valbetra.savings.shared.model.SavingsTransaction;
import com.valbetra.tasks.shared.model.Task;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Provides static access to helper functionality related to SQL alias
 */
public class SqlAliasHelper {

    /**
     * Maps each data item type to the simple class name of its entity, used as the SQL table
     * alias. COMPOSED_TRANSACTIONS is present with a null value, so a lookup for it returns null
     * just as an unmapped type does.
     */
    private static final Map<DataItemType, String> ENTITY_NAME_MAP = new HashMap<>();
    /**
     * Keyed by data item type and data field; holds the table to join for fields that are not
     * stored on the root entity's own table.
     */
    private static final Table<DataItemType, DataField, String> DEFAULT_JOINS_NAME_MAP;

    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private SqlAliasHelper() {
        // uninstantiatable static helper class
    }

    static {
        ENTITY_NAME_MAP.put(DataItemType.ACTIVITY, Activity.class.getSimpleName());
        ENTITY_NAME_MAP.put(DataItemType.CLIENT, Client.class.getSimpleName());
        ENTITY_NAME_MAP.put(DataItemType.GROUP, Group.class.getSimpleName());
        ENTITY_NAME_MAP.put(DataItemType.JOURNAL_ENTRY, GLJournalEntry.class.getSimpleName());
        ENTITY_NAME_MAP.put(DataItemType.LOANS, LoanAccount.class.getSimpleName());
        ENTITY_NAME_MAP.put(DataItemType.SAVINGS, SavingsAccount.class.getSimpleName());
        ENTITY_NAME_MAP.put(DataItemType.LOAN_TRANSACTION, LoanTransaction.class.getSimpleName());
        ENTITY_NAME_MAP.put(DataItemType.SAVINGS_TRANSACTION, SavingsTransaction.class.getSimpleName());
        // Stored with a null value, so getTableAlias returns null for this type and getTableName
        // and the quoted variants throw NullPointerException for it.
        ENTITY_NAME_MAP.put(DataItemType.COMPOSED_TRANSACTIONS, null);
        ENTITY_NAME_MAP.put(DataItemType.TRANCHE, LoanTranche.class.getSimpleName());
        ENTITY_NAME_MAP.put(DataItemType.ATTACHMENT, Document.class.getSimpleName());
        // INVESTOR_FUND and LOAN_ACCOUNT_GUARANTY share the same alias, so two types can resolve
        // to one table name.
        ENTITY_NAME_MAP.put(DataItemType.INVESTOR_FUND, Guaranty.class.getSimpleName());
        ENTITY_NAME_MAP.put(DataItemType.LOAN_ACCOUNT_GUARANTY, Guaranty.class.getSimpleName());
        ENTITY_NAME_MAP.put(DataItemType.USER, User.class.getSimpleName());
        ENTITY_NAME_MAP.put(DataItemType.BRANCH, Branch.class.getSimpleName());
        ENTITY_NAME_MAP.put(DataItemType.CENTRE, Centre.class.getSimpleName());
        ENTITY_NAME_MAP.put(DataItemType.LINE_OF_CREDIT, LineOfCredit.class.getSimpleName());
        ENTITY_NAME_MAP.put(DataItemType.TASK, Task.class.getSimpleName());
        ENTITY_NAME_MAP.put(DataItemType.DOCUMENT_TEMPLATE, DocumentTemplate.class.getSimpleName());
        ENTITY_NAME_MAP.put(DataItemType.INDEX_RATE, IndexRate.class.getSimpleName());
        ENTITY_NAME_MAP.put(DataItemType.INDEX_RATE_SOURCE, IndexRateSource.class.getSimpleName());
        ENTITY_NAME_MAP.put(DataItemType.LOAN_PRODUCT, LoanProduct.class.getSimpleName());
        ENTITY_NAME_MAP.put(DataItemType.SAVINGS_PRODUCT, SavingsProduct.class.getSimpleName());
        ENTITY_NAME_MAP.put(DataItemType.INTEREST_PRODUCT_SETTINGS, InterestRateSettings.class.getSimpleName());
    }

    static {
        // Filled only in this static block and never changed afterwards; HashBasedTable is not
        // thread-safe, so concurrent reads stay sound only while nothing writes to it.
        DEFAULT_JOINS_NAME_MAP = HashBasedTable.create();
        String documentTemplateMappingTableName = "DocumentTemplateMapping";
        // Both document template mapping fields resolve to the same joined table, e.g.
        // (DOCUMENT_TEMPLATE, INDEX) gives "DocumentTemplateMapping".
        DEFAULT_JOINS_NAME_MAP.put(DataItemType.DOCUMENT_TEMPLATE, DocumentTemplateDataField.PARENT_KEY, documentTemplateMappingTableName);
        DEFAULT_JOINS_NAME_MAP.put(DataItemType.DOCUMENT_TEMPLATE, DocumentTemplateDataField.INDEX, documentTemplateMappingTableName);
    }

    /**
     * Returns table alias used in query involving provided {@link DataItemType} entity.
     * 
     * @param dataItemType the data item type of the entities that will be fetched.
     * 
     * @return the associated SQL table alias.
     * @throws NullPointerException in case dataItemType is null.
     */
    public static String getTableAlias(DataItemType dataItemType) {
        Objects.requireNonNull(dataItemType);
        // Returns null for a type missing from the map or mapped to null; callers that need a
        // value must handle that themselves.
        return ENTITY_NAME_MAP.get(dataItemType);
    }

    /**
     * Returns table alias used in query involving provided data item type and data field.
     * 
     * @throws NullPointerException in case dataItemType or dataField is null.
     * 
     * @param dataItemType the join {@link DataItemType}
     * @param dataField the data field associated to the SQL table
     * 
     * @return the associated SQL table alias.
     */
    public static String getTableAlias(DataItemType dataItemType, DataField dataField) {
        Objects.requireNonNull(dataItemType);
        Objects.requireNonNull(dataField);
        // Returns null for any pair not registered above, e.g. a data field that belongs to the
        // root entity's own table.
        return DEFAULT_JOINS_NAME_MAP.get(dataItemType, dataField);
    }

    /**
     * Returns table name used in query involving provided data item type and data field.
     * 
     * @throws NullPointerException in case dataItemType or dataField is null or no alias is associated to them.
     * @see SqlAliasHelper#getTableAlias(DataItemType, DataField)
     * 
     * @param dataItemType the root data item type of the entities that will be fetched
     * @param dataField the data field associated to the SQL table
     * 
     * @return the associated SQL table name alias converted to Upper case string.
     */
    public static String getTableName(DataItemType dataItemType, DataField dataField) {
        String alias = getTableAlias(dataItemType, dataField);
        // A null alias makes this throw NullPointerException. The English locale keeps
        // upper-casing independent of the server's default locale, e.g. "DocumentTemplateMapping"
        // becomes "DOCUMENTTEMPLATEMAPPING".
        return alias.toUpperCase(Locale.ENGLISH);
    }

    /**
     * Returns table name used in query involving provided {@link DataItemType} entity.
     * 
     * @param dataItemType the data item type of the entities that will be fetched.
     * 
     * @return the associated SQL table name alias converted to Upper case string.
     * @throws NullPointerException in case dataItemType is null or no alias is associated to it.
     * @see SqlAliasHelper#getTableAlias(DataItemType)
     */
    public static String getTableName(DataItemType dataItemType) {
        String alias = getTableAlias(dataItemType);
        // Throws NullPointerException when no alias exists, including for COMPOSED_TRANSACTIONS.
        return alias.toUpperCase(Locale.ENGLISH);
    }

    /**
     * The same as {@link SqlAliasHelper#getTableAlias(DataItemType)} but wrapping the table alias in quotes for use in sql queries e.g ,`table alias
     * name`
     */
    public static String getQuotedTableAlias(DataItemType dataItemType) {
        String tableAlias = getTableAlias(dataItemType);
        return quote(tableAlias);
    }

    /**
     * Wraps the identifier in backticks, e.g. "Client" becomes "`Client`". The identifier is not
     * escaped, so it must not contain a backtick itself.
     */
    public static String quote(String identifier) {
        // Rejects null so that a missing alias fails here instead of producing the literal text
        // "`null`".
        Objects.requireNonNull(identifier);
        return "`" + identifier + "`";
    }

    /**
     * The same as {@link SqlAliasHelper#getTableName(DataItemType)} but wrapping the table name in quotes for use in sql queries e.g "`table
     * Name`"
     */
    public static String getQuotedTableName(DataItemType dataItemType) {
        String tableName = getTableName(dataItemType);
        return quote(tableName);
    }

}
