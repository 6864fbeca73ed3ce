/*
 * Composes SQL text through a fluent builder. Most methods append a fragment in call order, and a
 * few wrap everything written so far. QueryBuilder holds one StringBuilder, build() hands that
 * buffer to a SqlQuery, and SqlQuery's toString renders it. Callers must make the calls in the
 * order the SQL should read (select, from, joins, then conditions), because the appending methods
 * add their own keywords and spaces but never reorder anything. insideBrackets, prependStatement
 * and selectExistsCurrent act on the whole text built up to that point.
 */
package com.valbetra.core.server.helper;

import com.valbetra.core.shared.helper.DelimiterStringBuilder;

/**
 * Util class for query composition. Needs to be composed from left to right after initialization.
 * 
 */
public class SqlQuery {

    private StringBuilder query;

    private SqlQuery(StringBuilder query) {
        this.query = query;
    }

    public static class QueryBuilder {

        private StringBuilder query = new StringBuilder();

        public SqlQuery build() {
            // The SqlQuery receives the builder's current buffer itself, not a copy. Later
            // appending calls on the builder therefore also change the built query, while
            // prependStatement or insideBrackets swap in a new buffer and stop affecting it.
            return new SqlQuery(query);
        }

        public QueryBuilder prependStatement(String statement) {
            // Rebuilds the text into a fresh buffer so the statement lands in front. No space is
            // added, so prepending "exists" to "(SELECT 1 ...)" gives "exists(SELECT 1 ...)".
            String existingQuery = query.toString();
            query = new StringBuilder();
            query.append(statement);
            query.append(existingQuery);
            return this;
        }

        public QueryBuilder insideBrackets() {
            String existingQuery = query.toString();
            query = new StringBuilder();
            query.append("(");
            query.append(existingQuery);
            query.append(")");
            return this;
        }

        public QueryBuilder selectExistsCurrent() {
            String innerQuery = query.toString();
            // Unlike insideBrackets, this clears and refills the same buffer, so a SqlQuery
            // already built from this builder sees the wrapped text.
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

        public QueryBuilder selectAs(String field, String alias) {
            query.append("SELECT " + field);
            query.append(" AS ");
            query.append(alias);
            return this;
        }
        
        public QueryBuilder selectFields(String ... fields) {
            // A null or empty field list is rejected rather than producing a bare "SELECT".
            if(fields == null || fields.length == 0){
                throw new RuntimeException("No fields to be selected.");
            }
            
            DelimiterStringBuilder fieldsToSelect = new DelimiterStringBuilder(", ");
            for (String field : fields) {
                fieldsToSelect.append(field);
            }
            
            query.append("SELECT " + fieldsToSelect.toString());
            return this;
        }

        public QueryBuilder fromTable(String tableName) {
            // fromTable ends with a space, while fromTableAlias ends right after the alias.
            query.append(" FROM `" + tableName + "` ");
            return this;
        }

        public QueryBuilder fromTableAlias(String tableName, String alias) {
            query.append(" FROM `" + tableName + "` " + alias);
            return this;
        }

        public QueryBuilder innerJoinTable(String tableName) {
            // The table name is neither quoted nor followed by an ON clause; the caller supplies
            // both.
            query.append(" INNER JOIN " + tableName);
            return this;
        }

        public QueryBuilder innerJoinTableOn(String tableName, String tableAlias, String condition) {
            query.append(" INNER JOIN `" + tableName + "` " + tableAlias + " ON " + condition);
            return this;
        }

        public QueryBuilder where() {
            query.append(" WHERE ");
            return this;
        }

        /**
         * Adds no leading space, so it is meant to follow where(), which ends with one.
         */
        public QueryBuilder equals(String a, String b) {
            query.append(a + "=" + b);
            return this;
        }

        public QueryBuilder whereEquals(String col, String value) {
            // The value is inserted as literal text between single quotes. The NoQuoting variants
            // compare against a raw expression such as another column.
            query.append(" WHERE " + col + "='" + value + "'");
            return this;
        }

        public QueryBuilder whereEqualsNoQuoting(String col1, String col2) {
            query.append(" WHERE " + col1 + "=" + col2);
            return this;
        }
        
        public QueryBuilder andWhereEquals(String col, String value) {
            query.append(" AND " + col + "='" + value + "'");
            return this;
        }

        public QueryBuilder andWhereEqualsNoQuoting(String col, String value) {
            query.append(" AND " + col + "=" + value );
            return this;
        }

        public QueryBuilder andStatement(String statement) {
            query.append(" AND " + statement);
            return this;
        }

        public QueryBuilder andWhereIn(String col, String... values) {
            // A null array is rejected; formatting the IN list is left to
            // QueryCreator.getSQLArray.
            if (values == null) {
                throw new RuntimeException("NULL values for IN statement");
            }

            String concatenatedValues = QueryCreator.getSQLArray((Object[]) values);

            query.append(" AND " + col + " IN " + concatenatedValues);
            return this;
        }
    }
    
    public static QueryBuilder newBuilder() {
        return new QueryBuilder();
    }

    @Override
    public String toString() {
        if (query == null) {
            return "";
        }

        return query.toString();
    }
}
