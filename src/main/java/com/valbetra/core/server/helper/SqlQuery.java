/*
 * Builds SQL text step by step through a fluent builder whose methods append or wrap clauses in
 * the exact order they are called. No clause ordering or spacing is enforced, so callers must
 * chain the calls in valid SQL order. Quoting methods escape backslashes and single quotes, while
 * the no-quoting variants insert their arguments as raw SQL.
 */
package com.valbetra.core.server.helper;

import com.valbetra.core.shared.helper.DelimiterStringBuilder;

public class SqlQuery {

    /**
     * Holds the builder's own StringBuilder, not a copy, so appends made through the builder after
     * build() also change this query's text.
     */
    private StringBuilder query;

    private SqlQuery(final StringBuilder query) {
        this.query = query;
    }

    public static class QueryBuilder {

        private StringBuilder query = new StringBuilder();

        public SqlQuery build() {
            return new SqlQuery(query);
        }


        /**
         * Replaces the builder's buffer with a new one, so an SqlQuery built before this call
         * keeps the old text and no longer follows later builder changes.
         */
        public QueryBuilder prependStatement(final String statement) {
            final String existingQuery = query.toString();
            query = new StringBuilder();
            query.append(statement);
            query.append(existingQuery);
            return this;
        }

        public QueryBuilder insideBrackets() {
            final String existingQuery = query.toString();
            query = new StringBuilder();
            query.append("(");
            query.append(existingQuery);
            query.append(")");
            return this;
        }

        /**
         * Unlike insideBrackets, this clears and refills the same buffer, so an SqlQuery already
         * built from this builder also shows the wrapped text.
         */
        public QueryBuilder selectExistsCurrent() {

            final String innerQuery = query.toString();
            query.setLength(0);
            query.append("SELECT EXISTS (");
            query.append(innerQuery);
            query.append(")");
            return this;
        }

        public QueryBuilder select1() {
            query.append("SELECT 1");
            return this;
        }

        public QueryBuilder selectAs(final String field, final String alias) {
            query.append("SELECT " + field);
            query.append(" AS ");
            query.append(alias);
            return this;
        }

        /**
         * An empty or null field list throws instead of emitting a bare SELECT; for example,
         * fields a and b give "SELECT a, b".
         */
        public QueryBuilder selectFields(final String... fields) {
            if (fields == null || fields.length == 0) {
                throw new RuntimeException("No fields to be selected.");
            }
            final DelimiterStringBuilder fieldsToSelect = new DelimiterStringBuilder(", ");
            for (final String field : fields) {
                fieldsToSelect.append(field);
            }
            query.append("SELECT " + fieldsToSelect.toString());
            return this;
        }

        public QueryBuilder fromTable(final String tableName) {
            // The trailing space lets a join or WHERE call follow directly; fromTableAlias adds
            // none, and the callers it is chained with start with a space.
            query.append(" FROM `" + tableName + "` ");
            return this;
        }

        public QueryBuilder fromTableAlias(final String tableName, final String alias) {
            query.append(" FROM `" + tableName + "` " + alias);
            return this;
        }

        public QueryBuilder innerJoinTable(final String tableName) {
            query.append(" INNER JOIN " + tableName);
            return this;
        }

        public QueryBuilder innerJoinTableOn(final String tableName,
                                             final String tableAlias,
                                             final String onStatement) {

            query.append(" INNER JOIN `" + tableName + "` " + tableAlias + " ON " + onStatement);
            return this;
        }


        public QueryBuilder where() {
            query.append(" WHERE ");
            return this;
        }

        /**
         * This method does not add quotes around the second parameter
         */
        public QueryBuilder equals(final String a, final String b) {
            query.append(a + "=" + b);
            return this;
        }

        public QueryBuilder whereEquals(final String col, final String value) {
            // The value is escaped before quoting, so O'Brien becomes 'O\'Brien'.
            query.append(" WHERE " + col + "='" + escapeStringLiteral(value) + "'");
            return this;
        }

        public QueryBuilder whereEqualsNoQuoting(final String col1, final String col2) {
            query.append(" WHERE " + col1 + "=" + col2);
            return this;
        }

        public QueryBuilder andWhereEquals(final String col, final String value) {
            query.append(" AND " + col + "='" + escapeStringLiteral(value) + "'");
            return this;
        }

        public QueryBuilder andWhereEqualsNoQuoting(final String col, final String value) {
            query.append(" AND " + col + "=" + value);
            return this;
        }

        public QueryBuilder andStatement(final String statement) {
            query.append(" AND " + statement);
            return this;
        }

        public QueryBuilder orderByStatement(final String col) {
            query.append(" ORDER BY " + col);
            return this;
        }

        public QueryBuilder andWhereIn(final String col, final String... values) {

            if (values == null) {
                throw new RuntimeException("NULL values for IN statement");
            }

            // Each value is escaped and single-quoted by QueryCreator; an empty array gives "()".
            final String concatenatedValues = QueryCreator.getSQLArray((Object[]) values);

            query.append(" AND " + col + " IN " + concatenatedValues);
            return this;
        }

        private static String escapeStringLiteral(final String value) {
            // String.valueOf turns a null value into the text null, which is then quoted as 'null'
            // rather than becoming an SQL NULL.
            return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'");
        }
    }


    public static QueryBuilder newBuilder() {
        return new QueryBuilder();
    }

    @Override
    public String toString() {
        // A null buffer renders as an empty string instead of throwing.
        if (query == null) {
            return "";
        }
        return query.toString();
    }
}
