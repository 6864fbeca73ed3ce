package com.valbetra.core.server.helper.dataitem;

import com.valbetra.accounting.shared.model.GLJournalEntry;
import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.model.User;
import com.valbetra.docs.shared.model.Document;
import com.valbetra.linesofcredit.shared.model.LineOfCredit;
import com.valbetra.loans.shared.model.Guaranty;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanTranche;
import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.organization.shared.model.Branch;
import com.valbetra.organization.shared.model.Centre;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.savings.shared.model.SavingsTransaction;
import com.valbetra.tasks.shared.model.Task;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Contains methods related to SQL aliases.
 *
 * <p>Use method and constant names ending in 'Alias' when targeting tables and columns by their SQL aliases in the database,
 *         like
 * <code>SELECT cl1.`CLIENT_KEY` AS clk FROM CLIENT cl1</code>
 * Here
 * <code>cl1</code>
 * is a table alias and
 * <code>clk</code>
 * is a column alias.
 *
 * <p>Use names ending simply in 'Name' when targeting tables and columns by their names in the database.
 */
public class SqlAliasHelper {

  /**
   * Maps each data item type to the simple class name of its model, which also serves as the table
   * alias and, uppercased, as the table name.
   */
  static final Map<DataItemType, String> ENTITY_NAME_MAP = new HashMap<DataItemType, String>();

  static {
    ENTITY_NAME_MAP.put(DataItemType.ACTIVITY, Activity.class.getSimpleName());
    ENTITY_NAME_MAP.put(DataItemType.CLIENT, Client.class.getSimpleName());
    ENTITY_NAME_MAP.put(DataItemType.GROUP, Group.class.getSimpleName());
    ENTITY_NAME_MAP.put(DataItemType.JOURNAL_ENTRY, GLJournalEntry.class.getSimpleName());
    ENTITY_NAME_MAP.put(DataItemType.LOANS, LoanAccount.class.getSimpleName());
    ENTITY_NAME_MAP.put(DataItemType.SAVINGS, SavingsAccount.class.getSimpleName());
    ENTITY_NAME_MAP.put(DataItemType.LOAN_TRANSACTION, LoanTransaction.class.getSimpleName());
    ENTITY_NAME_MAP.put(DataItemType.SAVINGS_TRANSACTION, SavingsTransaction.class.getSimpleName());
    // This type maps to null: its alias lookup returns null, while its table name and both quoted
    // lookups throw a NullPointerException.
    ENTITY_NAME_MAP.put(DataItemType.COMPOSED_TRANSACTIONS, null);
    ENTITY_NAME_MAP.put(DataItemType.TRANCHE, LoanTranche.class.getSimpleName());
    ENTITY_NAME_MAP.put(DataItemType.ATTACHMENT, Document.class.getSimpleName());
    ENTITY_NAME_MAP.put(DataItemType.LOAN_ACCOUNT_GUARANTY, Guaranty.class.getSimpleName());
    ENTITY_NAME_MAP.put(DataItemType.USER, User.class.getSimpleName());
    ENTITY_NAME_MAP.put(DataItemType.BRANCH, Branch.class.getSimpleName());
    ENTITY_NAME_MAP.put(DataItemType.CENTRE, Centre.class.getSimpleName());
    ENTITY_NAME_MAP.put(DataItemType.LINE_OF_CREDIT, LineOfCredit.class.getSimpleName());
    ENTITY_NAME_MAP.put(DataItemType.TASK, Task.class.getSimpleName());

  }

  private SqlAliasHelper() {

  }

  /**
   * A helper common utility method to get the corresponding table alias for a given {@link DataItemType}, e.g. a query for {@link DataItemType#CLIENT} will
   * return table alias
   * <code>Client</code>
   *
   * @param dataItemType
   *            the {@link DataItemType} to get the table alias for. Must not be null.
   *
   * @return the table alias.
   */
  public static String getTableAlias(final DataItemType dataItemType) {
    Objects.requireNonNull(dataItemType);
    // Returns null for a type with no entry or with a null entry; it does not throw.
    return ENTITY_NAME_MAP.get(dataItemType);
  }

  /**
   * Utility method to get the corresponding table name for a given {@link DataItemType}, e.g. a query for
   * {@link DataItemType#CLIENT} will return table name "CLIENT"
   *
   * @param dataItemType the {@link DataItemType} to get the table name for. Must not be null.
   * @return the table name, uppercase.
   */
  public static String getTableName(final DataItemType dataItemType) {
    Objects.requireNonNull(dataItemType);
    final String alias = ENTITY_NAME_MAP.get(dataItemType);
    // A type with no entry, or one mapped to null, throws a NullPointerException here. The English
    // locale keeps the uppercasing independent of the default locale, e.g. "Client" always becomes
    // "CLIENT".
    return alias.toUpperCase(Locale.ENGLISH);
  }

  /**
   * @see #getTableAlias(DataItemType)
   * @return quoted table alias
   */
  public static String getQuotedTableAlias(final DataItemType dataItemType) {
    // Fails with a NullPointerException rather than producing "`null`" when the type has no alias;
    // the result is wrapped in backticks, e.g. "`Client`".
    return "`" + Objects.requireNonNull(getTableAlias(dataItemType)) + "`";
  }

  /**
   * @see #getTableName(DataItemType)
   * @return quoted table name
   */
  public static String getQuotedTableName(final DataItemType dataItemType) {
    // The null check never fires, because getTableName already throws for a missing alias; e.g.
    // CLIENT gives "`CLIENT`".
    return "`" + Objects.requireNonNull(getTableName(dataItemType)) + "`";
  }

}
