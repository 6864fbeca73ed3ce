/*
 * Builds the SQL fragments that this QueryGenerator subclass supplies for listing Activity rows,
 * one ActivityDataField at a time. Plain fields read columns straight from the activity row under
 * the alias returned by getDefaultAlias. Fifteen name-style fields (user, branch and centre names,
 * the target entity names and the GL closure date) are each fetched from a related table through
 * createNestedQuery. For those fifteen, getAlias, getSelectItems, getNestedFromStatement and
 * getNestedWhereStatement must agree on one alias, one table and one key column. A new lookup
 * field therefore needs a case in all four methods and in the nested case list of
 * getSelectDataFieldStatement.
 */
package com.valbetra.activityfeed.server.helper;

import com.valbetra.accounting.shared.model.GLAccount;
import com.valbetra.accounting.shared.model.GLAccountsClosure;
import com.valbetra.activityfeed.shared.column.ActivityDataField;
import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.clients.server.helpers.ClientQueryUtils;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.core.server.helper.dataitem.QueryGenerator;
import com.valbetra.core.server.helper.dataitem.QueryGeneratorInput;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.model.User;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.organization.shared.model.Branch;
import com.valbetra.organization.shared.model.Centre;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.savings.shared.model.SavingsProduct;
import com.valbetra.tasks.shared.model.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Query generator for activity feed list
 * 
 */
public class ActivityQueryGenerator extends QueryGenerator {

    /**
     * Constructor
     * 
     * @param input
     */
    public ActivityQueryGenerator(QueryGeneratorInput input) {
        // Hands the query input to QueryGenerator unchanged; this class keeps no state of its own.
        super(input);
    }

    /**
     * Reports Activity as the entity class that the inherited query building works on.
     */
    @Override
    protected Class<?> getEntityClass() {
        return Activity.class;
    }

    /**
     * ENCODED_KEY is the only field returned as mandatory. Wrapping Arrays.asList in a new
     * ArrayList gives callers a fresh, resizable list on each call; the fixed-size view from
     * Arrays.asList alone would throw on add.
     */
    @Override
    protected List<DataField> getMandatoryFields() {
        List<DataField> mandatoryFields = new ArrayList<DataField>(Arrays.asList(new ActivityDataField[] { ActivityDataField.ENCODED_KEY }));
        return mandatoryFields;
    }

    /**
     * Maps a field name to its constant with Enum.valueOf, so the string must match a constant
     * name exactly, including case. An unknown name throws IllegalArgumentException and null
     * throws NullPointerException.
     */
    @Override
    protected ActivityDataField getDataField(String dataFieldValue) {
        return ActivityDataField.valueOf(dataFieldValue);
    }

    /**
     * Chooses between a correlated lookup and a direct column. The fifteen lookup fields pass both
     * the field and its select text from getSelectItems to createNestedQuery. Every other field
     * returns the getSelectItems text unchanged, which is empty for fields that method does not
     * handle.
     */
    @Override
    protected String getSelectDataFieldStatement(final DataField dataField) {
        StringBuilder itemToSelect = new StringBuilder();
        ActivityDataField activityDataField = (ActivityDataField) dataField;

        switch (activityDataField) {
            case USER:
            case BRANCH:
            case ASSIGNED_CENTRE:
            case TARGET_CLIENT_NAME:
            case TARGET_GROUP_NAME:
            case TARGET_LOAN_ACCOUNT_NAME:
            case TARGET_LOAN_PRODUCT_NAME:
            case TARGET_SAVINGS_ACCOUNT_NAME:
            case TARGET_SAVINGS_PRODUCT_NAME:
            case TARGET_TASK_NAME:
            case TARGET_BRANCH_NAME:
            case TARGET_CENTRE_NAME:
            case TARGET_USER_NAME:
            case TARGET_GL_ACCOUNT_NAME:
            case TARGET_GL_ACCOUNT_CLOSURE_DATE:
                // This case list must match the non-default cases of getAlias,
                // getNestedFromStatement and getNestedWhereStatement; for any field sent here
                // without a case there, those methods return the activity alias or empty text.
                itemToSelect.append(createNestedQuery(dataField, getSelectItems(dataField)));
                break;

            default:
                itemToSelect.append(getSelectItems(dataField));
        }
        return itemToSelect.toString();
    }

    /**
     * Returns the column expression for one field, written against the alias from getAlias.
     * Example: TARGET_GROUP_NAME gives groupVar.groupName, TARGET_GL_ACCOUNT_CLOSURE_DATE gives
     * glAccountClosure.closureDate, and ENCODED_KEY gives activity.encodedKey.
     */
    @Override
    protected String getSelectItems(final DataField dataField) {
        StringBuilder itemToSelect = new StringBuilder();
        ActivityDataField activityDataField = (ActivityDataField) dataField;
        String alias = getAlias(activityDataField);

        switch (activityDataField) {
            case USER:
            case TARGET_USER_NAME:
                // USER and TARGET_USER_NAME both resolve to the alias userVar, so after the final
                // replace this becomes CONCAT(userVar.firstName, ' ', userVar.lastName).
                itemToSelect.append("CONCAT(:alias.firstName, ' ', :alias.lastName)");
                break;
            case BRANCH:
                itemToSelect.append(alias + ".name");
                break;
            case ASSIGNED_CENTRE:
                itemToSelect.append(alias + ".name");
                break;
            case TARGET_CLIENT_NAME:
                // The full-name expression comes from ClientQueryUtils, built on the client alias.
                // Its text also passes through the :alias replace at the end of this method.
                itemToSelect.append(ClientQueryUtils.getFullname(alias));
                break;
            case TARGET_GROUP_NAME:
                itemToSelect.append(alias + ".groupName");
                break;
            case TARGET_LOAN_ACCOUNT_NAME:
                itemToSelect.append(":alias.loanName");
                break;
            case TARGET_LOAN_PRODUCT_NAME:
                itemToSelect.append(":alias.productName");
                break;
            case TARGET_SAVINGS_ACCOUNT_NAME:
                itemToSelect.append(alias + ".name");
                break;
            case TARGET_SAVINGS_PRODUCT_NAME:
                itemToSelect.append(alias + ".name");
                break;
            case TARGET_TASK_NAME:
                itemToSelect.append(alias + ".title");
                break;
            case TARGET_BRANCH_NAME:
                itemToSelect.append(alias + ".name");
                break;
            case TARGET_CENTRE_NAME:
                itemToSelect.append(alias + ".name");
                break;
            case TARGET_GL_ACCOUNT_NAME:
                itemToSelect.append(alias + ".name");
                break;
            case TARGET_GL_ACCOUNT_CLOSURE_DATE:
                itemToSelect.append(alias + ".closureDate");
                break;
            case EVENT:
                itemToSelect.append(":alias.type");
                break;
            // ENCODED_KEY is the field that getMandatoryFields always adds.
            case ENCODED_KEY:
                itemToSelect.append(":alias.encodedKey");
                break;
            case TRANSACTION_DATE:
                itemToSelect.append(alias + ".timestamp");
                break;
            // The key fields from here on are not nested. They read key columns stored on the
            // activity row itself under the activity alias; for example, BRANCH_KEY gives
            // activity.branchKey.
            case TARGET_USER_KEY:
            case USER_KEY:
                itemToSelect.append(":alias.userKey");
                break;
            case BRANCH_KEY:
                itemToSelect.append(":alias.branchKey");
                break;
            case ASSIGNED_CENTRE_KEY:
                itemToSelect.append(":alias.assignedCentreKey");
                break;
            case TARGET_CLIENT_KEY:
                itemToSelect.append(alias + ".clientKey");
                break;
            case TARGET_GROUP_KEY:
                itemToSelect.append(alias + ".groupKey");
                break;
            case TARGET_LOAN_ACCOUNT_KEY:
                itemToSelect.append(alias + ".loanAccountKey");
                break;
            case TARGET_LOAN_PRODUCT_KEY:
                itemToSelect.append(alias + ".loanProductKey");
                break;
            case TARGET_SAVINGS_ACCOUNT_KEY:
                itemToSelect.append(alias + ".savingsAccountKey");
                break;
            case TARGET_SAVINGS_PRODUCT_KEY:
                itemToSelect.append(alias + ".savingsProductKey");
                break;
            case TARGET_TASK_KEY:
                itemToSelect.append(alias + ".taskKey");
                break;
            case TARGET_GL_ACCOUNT_KEY:
                itemToSelect.append(alias + ".glAccountKey");
                break;
            case TARGET_GL_ACCOUNT_CLOSURE_KEY:
                itemToSelect.append(alias + ".glAccountsClosureKey");
                break;
            case TARGET_BRANCH_KEY:
                itemToSelect.append(alias + ".branchKey");
                break;
            case TARGET_CENTRE_KEY:
                itemToSelect.append(alias + ".centreKey");
                break;
            case NOTES:
                itemToSelect.append(alias + ".notes");
                break;
            case PARENT_ACTIVITY_KEY:
                itemToSelect.append(alias + ".parent_key");
                break;
            // Fields without a case yield an empty string rather than an error.
            default:
                break;
        }

        // String.replace swaps every literal :alias occurrence for the field's alias. Cases that
        // write the :alias placeholder and cases that concatenate alias directly therefore end up
        // with the same form of text.
        return itemToSelect.toString().replace(":alias", alias);
    }

    /**
     * Gives the table for a lookup field's nested query: a backtick-quoted table name followed by
     * the alias. The table name is the entity's simple class name in upper case, so
     * TARGET_LOAN_PRODUCT_NAME gives `LOANPRODUCT` loanProduct. Renaming an entity class changes
     * the table referenced here.
     */
    @Override
    protected String getNestedFromStatement(final DataField column) {
        StringBuilder fromStatement = new StringBuilder();
        ActivityDataField activityDataField = (ActivityDataField) column;

        switch (activityDataField) {
            case USER:
            case TARGET_USER_NAME:
                fromStatement.append("`" + User.class.getSimpleName().toUpperCase() + "` " + getAlias(activityDataField));
                break;
            case BRANCH:
                fromStatement.append("`" + Branch.class.getSimpleName().toUpperCase() + "` " + getAlias(activityDataField));
                break;
            case ASSIGNED_CENTRE:
                fromStatement.append("`" + Centre.class.getSimpleName().toUpperCase() + "` " + getAlias(activityDataField));
                break;
            case TARGET_CLIENT_NAME:
                fromStatement.append("`" + Client.class.getSimpleName().toUpperCase() + "` " + getAlias(activityDataField));
                break;
            case TARGET_GROUP_NAME:
                // Group upper-cases to GROUP, an SQL keyword; the backtick quoting makes it read
                // as an identifier.
                fromStatement.append("`" + Group.class.getSimpleName().toUpperCase() + "` " + getAlias(activityDataField));
                break;
            case TARGET_LOAN_ACCOUNT_NAME:
                fromStatement.append("`" + LoanAccount.class.getSimpleName().toUpperCase() + "` " + getAlias(activityDataField));
                break;
            case TARGET_LOAN_PRODUCT_NAME:
                fromStatement.append("`" + LoanProduct.class.getSimpleName().toUpperCase() + "` " + getAlias(activityDataField));
                break;
            case TARGET_SAVINGS_ACCOUNT_NAME:
                fromStatement.append("`" + SavingsAccount.class.getSimpleName().toUpperCase() + "` " + getAlias(activityDataField));
                break;
            case TARGET_SAVINGS_PRODUCT_NAME:
                fromStatement.append("`" + SavingsProduct.class.getSimpleName().toUpperCase() + "` " + getAlias(activityDataField));
                break;
            case TARGET_TASK_NAME:
                fromStatement.append("`" + Task.class.getSimpleName().toUpperCase() + "` " + getAlias(activityDataField));
                break;
            case TARGET_BRANCH_NAME:
                fromStatement.append("`" + Branch.class.getSimpleName().toUpperCase() + "` " + getAlias(activityDataField));
                break;
            case TARGET_CENTRE_NAME:
                fromStatement.append("`" + Centre.class.getSimpleName().toUpperCase() + "` " + getAlias(activityDataField));
                break;
            case TARGET_GL_ACCOUNT_NAME:
                fromStatement.append("`" + GLAccount.class.getSimpleName().toUpperCase() + "` " + getAlias(activityDataField));
                break;
            case TARGET_GL_ACCOUNT_CLOSURE_DATE:
                fromStatement.append("`" + GLAccountsClosure.class.getSimpleName().toUpperCase() + "` " + getAlias(activityDataField));
                break;
            // Non-lookup fields get an empty FROM fragment.
            default:
                break;
        }
        return fromStatement.toString();
    }

    /**
     * Builds the condition that ties the nested row to the outer activity row: a key column on
     * activity equals the looked-up row's encodedKey. Example: TARGET_TASK_NAME gives
     * activity.taskKey = task.encodedKey. Non-lookup fields get an empty string.
     */
    @Override
    protected String getNestedWhereStatement(final DataField dataField) {
        StringBuilder whereStatement = new StringBuilder();
        ActivityDataField activityDataField = (ActivityDataField) dataField;
        String alias = getAlias(activityDataField);

        switch (activityDataField) {
            case USER:
            case TARGET_USER_NAME:
                whereStatement.append(getDefaultAlias() + ".userKey = " + alias + ".encodedKey");
                break;
            case BRANCH:
                whereStatement.append(getDefaultAlias() + ".branchKey = " + alias + ".encodedKey");
                break;
            case ASSIGNED_CENTRE:
                whereStatement.append(getDefaultAlias() + ".assignedCentreKey = " + alias + ".encodedKey");
                break;
            case TARGET_CLIENT_NAME:
                whereStatement.append(getDefaultAlias() + ".clientKey = " + alias + ".encodedKey");
                break;
            case TARGET_GROUP_NAME:
                whereStatement.append(getDefaultAlias() + ".groupKey = " + alias + ".encodedKey");
                break;
            case TARGET_LOAN_ACCOUNT_NAME:
                whereStatement.append(getDefaultAlias() + ".loanAccountKey = " + alias + ".encodedKey");
                break;
            case TARGET_LOAN_PRODUCT_NAME:
                whereStatement.append(getDefaultAlias() + ".loanProductKey = " + alias + ".encodedKey");
                break;
            case TARGET_SAVINGS_ACCOUNT_NAME:
                whereStatement.append(getDefaultAlias() + ".savingsAccountKey = " + alias + ".encodedKey");
                break;
            case TARGET_SAVINGS_PRODUCT_NAME:
                whereStatement.append(getDefaultAlias() + ".savingsProductKey = " + alias + ".encodedKey");
                break;
            case TARGET_TASK_NAME:
                whereStatement.append(getDefaultAlias() + ".taskKey = " + alias + ".encodedKey");
                break;
            case TARGET_BRANCH_NAME:
                // This is the same condition as BRANCH: both compare activity.branchKey with the
                // branch row's encodedKey.
                whereStatement.append(getDefaultAlias() + ".branchKey = " + alias + ".encodedKey");
                break;
            case TARGET_CENTRE_NAME:
                whereStatement.append(getDefaultAlias() + ".centreKey = " + alias + ".encodedKey");
                break;
            case TARGET_GL_ACCOUNT_NAME:
                whereStatement.append(getDefaultAlias() + ".glAccountKey = " + alias + ".encodedKey");
                break;
            case TARGET_GL_ACCOUNT_CLOSURE_DATE:
                whereStatement.append(getDefaultAlias() + ".glAccountsClosureKey = " + alias + ".encodedKey");
                break;
            default:
                break;
        }

        return whereStatement.toString();
    }

    /**
     * Provides the single alias for each field, used by the select, from and where builders.
     * Lookup fields get their own name so that the nested table is not referred to as activity.
     * All other fields fall back to getDefaultAlias. BRANCH and TARGET_BRANCH_NAME share branch,
     * and USER and TARGET_USER_NAME share userVar.
     */
    private String getAlias(final ActivityDataField column) {

        switch (column) {
            case USER:
            case TARGET_USER_NAME:
                return "userVar";
            case BRANCH:
                return "branch";
            case ASSIGNED_CENTRE:
                return "assignedCentre";
            case TARGET_CLIENT_NAME:
                return "client";
            case TARGET_GROUP_NAME:
                return "groupVar";
            case TARGET_LOAN_ACCOUNT_NAME:
                return "loanAccount";
            case TARGET_LOAN_PRODUCT_NAME:
                return "loanProduct";
            case TARGET_SAVINGS_ACCOUNT_NAME:
                return "savingsAccount";
            case TARGET_SAVINGS_PRODUCT_NAME:
                return "savingsProduct";
            case TARGET_TASK_NAME:
                return "task";
            case TARGET_BRANCH_NAME:
                return "branch";
            case TARGET_CENTRE_NAME:
                return "centre";
            case TARGET_GL_ACCOUNT_NAME:
                return "glAccount";
            case TARGET_GL_ACCOUNT_CLOSURE_DATE:
                return "glAccountClosure";
            default:
                return getDefaultAlias();
        }

    }

    /**
     * Names the outer activity row. getNestedWhereStatement and the default branch of getAlias
     * both use it, so changing it here also renames every direct column reference built in this
     * class.
     */
    @Override
    protected String getDefaultAlias() {
        return "activity";
    }

}
