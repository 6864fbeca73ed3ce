package com.valbetra.core.server.helper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.jdo.Query;

/**
 * Collects filters, parameter declarations and arguments, and applies them to the JDO query only
 * in execute or deletePersistentAll.
 */
public class ExtendedQuery {

	private Query query;

	/**
	 * Filters are joined with AND unless another operator is given to the constructor.
	 */
	protected QueryCreator.Operator filterJoinMethod = QueryCreator.Operator.AND;

	protected ArrayList<String> filters;

	protected ArrayList<String> parameterDeclarations;

	protected ArrayList<Object> arguments;

	public ExtendedQuery(Query query) {
		this.query = query;
	}

	public ExtendedQuery(Query baseQuery, QueryCreator.Operator filterJoinMethod) {
		this.query = baseQuery;
		this.filterJoinMethod = filterJoinMethod;
	}

	/**
	 * This overload adds no parameter or argument, so the filter text must hold only literals.
	 * Null or empty filters are ignored.
	 */
	public void addFilter(String filter) {
		if (filter == null || filter.isEmpty()) {
			return;
		}

		if (filters == null) {
			filters = new ArrayList<String>();
		}
		filters.add(filter);
	}

	private void addParameterDeclaration(String parameterDeclaration) {
		if (parameterDeclaration == null || parameterDeclaration.isEmpty()) {
			return;
		}

		if (parameterDeclarations == null) {
			parameterDeclarations = new ArrayList<String>();
		}
		parameterDeclarations.add(parameterDeclaration);
	}

	/**
	 * Arguments are appended in call order, so they line up positionally with the declared
	 * parameters in executeWithArray.
	 */
	private void addArguments(ArrayList<Object> arguments) {
		if (this.arguments == null) {
			this.arguments = new ArrayList<Object>();
		}
		this.arguments.addAll(arguments);
	}

	/**
	 * Given a field and an object value, adds a filter to the query with that attribute, of
	 * String type, looking for the exact value of that field.
	 * 
	 * @param field
	 *            the field on which the filter is added
	 * @param value
	 *            the object that contains a value for the field
	 */
	public void addStringFilter(String field, String value) {
		addObjectFilter(field, "String", value);
	}
	
	public void addDateFilter(String field, Date value) {
		addObjectFilter(field, "java.util.Date", value);
	}

	private void addObjectFilter(String field, String objectClass, Object value) {
		// Parameter name comes from the field, e.g. "client.id" gives "client_idParam". Filtering
		// the same field twice gives a duplicate parameter name.
		String fieldParam = field + "Param";
		fieldParam = fieldParam.replaceAll("\\.", "_"); // parameter names must not contain dots
		String filter = field + " == " + fieldParam;
		String parameterDeclaration = objectClass + " " + fieldParam;
		addFilter(filter, parameterDeclaration, value);
	}

	/**
	 * Add a filter that may have more than one parameter
	 * 
	 * @param filter
	 * @param parameterDeclaration
	 * @param arguments
	 */
	public void addFilter(String filter, String parameterDeclaration, Object... arguments) {
		// An empty filter drops its declaration and arguments as well, so parameters and arguments
		// never get out of step.
		if (filter == null || filter.isEmpty()) {
			return;
		} else {
			if (filters == null) {
				filters = new ArrayList<String>();
			}
			filters.add(filter);
			addParameterDeclaration(parameterDeclaration);
			// A null parameterDeclaration is skipped, but its arguments are still added.
			addArguments(new ArrayList<Object>(Arrays.asList(arguments)));
		}
	}

	public void setOrdering(String order) {
		query.setOrdering(order);
	}

	/**
	 * Range 0 to 1 with unique set makes execute return a single object, or null, rather than a
	 * list.
	 */
	public void setToRetrieveOnlyFirstElement() {
		query.setRange(0, 1);
		query.setUnique(true);
	}

	public void setToCount() {
		// Counts by the encodedKey field, so the queried class must have that field.
		setResult("count(encodedKey)");
	}

	public void setToSum(String fieldToSumUp) {
		setResult("sum(" + fieldToSumUp + ")");
	}

	public Object execute() {
		if (filters != null && !filters.isEmpty()) {
			String filter = QueryCreator.concatenateFilters(filterJoinMethod, filters);
			query.setFilter(filter);
		}
		if (parameterDeclarations != null && !parameterDeclarations.isEmpty()) {
			String parametersDeclaration = QueryCreator.concatenateParameterDeclarations(parameterDeclarations);
			query.declareParameters(parametersDeclaration);
		}
		// With no arguments an empty array is passed, not null.
		if (arguments == null || arguments.isEmpty()) {
			arguments = new ArrayList<Object>();
		}
		return query.executeWithArray(arguments.toArray());
	}

	public void setResult(String result) {
		query.setResult(result);
	}

	public void addEnumFilter(String field, Enum<?>... enumValues) {
		if (field == null || enumValues == null || enumValues.length == 0) {
			return;
		}

		List<String> enumFilters = new ArrayList<String>();

		for (int i = 0; i < enumValues.length; i++) {
			// Enum values are quoted straight into the filter text, e.g. state == 'ACTIVE', and
			// joined with OR so any of them matches.
			enumFilters.add(field + " == '" + enumValues[i].toString() + "'");
		}

		addFilter(QueryCreator.concatenateFilters(QueryCreator.Operator.OR, enumFilters));
	}

	@SuppressWarnings("unchecked")
	public <T extends Enum<T>> void addEnumFilter(String field, Set<T> enumValues) {
		if (field == null || enumValues == null || enumValues.isEmpty()) {
			return;
		}

		addEnumFilter(field, enumValues.toArray(new Enum[enumValues.size()]));

	}

	public void deletePersistentAll() {
		if (filters != null && !filters.isEmpty()) {
			String filter = QueryCreator.concatenateFilters(filterJoinMethod, filters);
			query.setFilter(filter);
		}
		if (parameterDeclarations != null && !parameterDeclarations.isEmpty()) {
			String parametersDeclaration = QueryCreator.concatenateParameterDeclarations(parameterDeclarations);
			query.declareParameters(parametersDeclaration);
		}
		if (arguments == null || arguments.isEmpty()) {
			arguments = new ArrayList<Object>();
		}
		// Applies the same pending filters as execute, but deletes the matching objects.
		query.deletePersistentAll(arguments.toArray());
	}

	public void addCollectionFilter(String field, Collection<?> collection) {
		String fieldListParam = field + "CollectionParam";
		fieldListParam = fieldListParam.replaceAll("\\.", "_"); // parameter names must not contain dots
		addFilter(fieldListParam + ".contains(" + field + ")", Collection.class.getName() + " " + fieldListParam, collection);
	}

	/**
	 * Adds a collection filter to be used in IN clause
	 * 
	 * @param filterFields
	 * @param valueCollection
	 */
	public void addCollectionWithORFieldFilter(List<String> filterFields, Collection<?> valueCollection) {
		// The parameter name must not contain any point(".") character, because will generate an error
		String fieldListParam = "collectionParam";
		// A fixed parameter name, so only one such filter can be used per query.
		addFilter(QueryCreator.getWithORFieldFilter(fieldListParam, filterFields),
		        Collection.class.getName() + " " + fieldListParam, valueCollection);
	}

	/**
	 * @see #addCollectionFilter(String, Collection)
	 */
	public void addListFilter(String field, List<?> list) {
		addCollectionFilter(field, list);
	}

	public void setResultClass(Class<?> resultClass) {
		query.setResultClass(resultClass);
	}

	public void setUnique() {
		query.setUnique(true);
	}

	public void applyPagination(int offset, int limit) {
		// The order is swapped on purpose: the helper takes limit before offset.
		QueryCreator.setQueryPaginationSettings(query, limit, offset);
	}

	/**
	 * see {@link javax.jdo.Query#setSerializeRead}
	 * 
	 * @param value
	 */
	public void setSerializeRead(boolean value) {
		query.setSerializeRead(value);
	}

	/**
	 * see {@link javax.jdo.Query#setGrouping(String)}
	 * 
	 * @param arg
	 */
	public void setGrouping(String arg) {
		query.setGrouping(arg);
	}

	/**
	 * see {@link javax.jdo.Query#setRange(long, long)}
	 * 
	 * @param start
	 * @param maxResults
	 */
	public void setRange(int start, int maxResults) {
		query.setRange(start, (long) start + maxResults);
	}
}
