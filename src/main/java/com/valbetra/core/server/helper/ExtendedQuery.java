package com.valbetra.core.server.helper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.jdo.Query;

/**
 * Extends the JDO {@link Query} to make it easier to create a query/filters dynamically
 * 
 */
public class ExtendedQuery
{

	// The JDO query to extend
	private Query query;

	// Query filters
	protected QueryCreator.Operator filterJoinMethod = QueryCreator.Operator.AND;
	/**
	 * Created on the first non-empty filter. Null and empty are treated alike when the query runs.
	 */
	protected ArrayList<String> filters;

	// Query parameters and arguments
	protected ArrayList<String> parameterDeclarations;
	/**
	 * Arguments are bound by position, so they must stay in the order of parameterDeclarations.
	 * addFilter appends a declaration and its arguments together to keep them aligned.
	 */
	protected ArrayList<Object> arguments;


	/**
	 * Creates an extended query
	 * 
	 * The filters will be joined using and method
	 * 
	 * @param query the JDO query to extend
	 */
	public ExtendedQuery(Query query)
	{
		// Filters added later are joined with AND, the field's default.
		this.query = query;
	}

	/**
	 * Creates an extended query
	 * 
	 * @param query the JDO query to extend
	 * @param filterJoinMethod See {@link #filterJoinMethod}
	 */
	public ExtendedQuery(Query query, QueryCreator.Operator filterJoinMethod) {
		
		this.query = query;
		this.filterJoinMethod = filterJoinMethod;
	}

	/**
	 * Adds a filter without parameter declarations or arguments
	 * 
	 * @param filter a filter in simple query language
	 */
	public void addFilter(String filter)
	{
		if (filter == null || filter.isEmpty())
		{
			// Do nothing if the filter is null or empty.
			return;
		}

		if (filters == null)
		{
			filters = new ArrayList<String>(); // First time, we need to initialize.
		}
		filters.add(filter);
	}

	/**
	 * Adds a parameter declaration for a filter. It shouldn't be used directly unless you
	 * know what you are doing.
	 * 
	 * @param parameterDeclaration
	 */
	private void addParameterDeclaration(String parameterDeclaration)
	{
		if (parameterDeclaration == null || parameterDeclaration.isEmpty())
		{
			// Do nothing if the parameterDeclaration is null or empty.
			return;
		}

		// Add this parameter declaration to the list
		if (parameterDeclarations == null)
		{
			parameterDeclarations = new ArrayList<String>();
		}
		parameterDeclarations.add(parameterDeclaration);
	}

	/**
	 * Adds arguments for the query
	 * 
	 * @param arguments
	 */
	private void addArguments(ArrayList<Object> arguments)
	{
		// Add the new arguments to the list
		if (this.arguments == null)
		{
			this.arguments = new ArrayList<Object>();
		}
		this.arguments.addAll(arguments);
	}
	
	/**
	 * Adds a string filter with name object parameter to the query. See {@link #addFilter}.
	 * 
	 * @param field the name of the model field to filter by
	 * @param value the value for the filter parameter
	 */
	public void addStringFilter(String field, String value) {
		addObjectFilter(field, "String", value);
	}

	/**
	 * Adds a {@link Date} filter with name Date parameter to the query. See
	 * {@link #addFilter}.
	 * 
	 * @param field the name of the model field to filter by
	 * @param value the date value for the filter parameter
	 */
	public void addDateFilter(String field, Date value) {
		// JDOQL knows only java.lang types by their short name, so Date is declared with its full
		// class name.
		addObjectFilter(field, "java.util.Date", value);
	}

	/**
	 * Adds an object filter to the query. See {@link #addFilter}.
	 * 
	 * @param field the name of the model field to filter by
	 * @param objectClass the name of the object class (e.g String, Number)
	 * @param value the value for the filter parameter
	 */
	private void addObjectFilter(String field, String objectClass, Object value) {
		
		// Dots are not allowed in a parameter name, so they become underscores. For example, field
		// "client.id" gives the parameter "client_idParam".
		String fieldParam = (field + "Param").replaceAll("\\.", "_");
		// Gives the filter "client.id == client_idParam" and the declaration "String
		// client_idParam".
		String filter = field + " == " + fieldParam;
		String parameterDeclaration = objectClass + " " + fieldParam;
		
		addFilter(filter, parameterDeclaration, value);
	}
	
	/**
	 * Adds a filter to the query. The filter should in the simple query language form.
	 * {@link Query}
	 * 
	 * Eg:
	 * 
	 * <pre>
	 * ExtendedQuery extendedQuery = new ExtendedQuery(pm.newQuery());
	 * extendedQuery.addFilter(&quot;totalPayment &lt; threshold&quot;, &quot;Double threshold&quot;, minimumPayment);
	 * </pre>
	 * 
	 * @param filter the filter in simple query language
	 * @param parameterDeclaration the parameter declaration of the filter in simple query
	 *            language
	 * @param arguments the arguments for the filter
	 */
	public void addFilter(String filter, String parameterDeclaration, Object... arguments)
	{
		// A null or empty filter also drops its declaration and arguments, so positions stay
		// aligned.
		if (filter == null || filter.isEmpty())
		{
			// Do nothing if the filter is null or empty.
			return;
		}

		// Add the filter to the list
		if (filters == null)
		{
			filters = new ArrayList<String>(); // First time, we need to initialize.
		}
		filters.add(filter);

		// Add the new parameter declaration to the list
		addParameterDeclaration(parameterDeclaration);

		// Add the new arguments to the list
		addArguments(new ArrayList<Object>(Arrays.asList(arguments)));
	}

	/**
	 * see {@link Query#setOrdering}
	 * @param order
	 */
	public void setOrdering(String order) {
		query.setOrdering(order);
	}

	/**
	 * Sets the range and unique properties on the query for retrieving first element only
	 * 
	 * This is used to eliminate the unnecessary loading of all results when you only need
	 * the first result.
	 */
	public void setToRetrieveOnlyFirstElement()
	{
		// Specifying a range with an upper bound of 1 allows the underlying datastore to
		// optimize this query.
		query.setRange(0, 1);
		// Removes the overhead of creating a list when the result of this query will only
		// contain one element or no element.
		query.setUnique(true);
	}

	/**
	 * Sets the query to return a count of the instances created by the query
	 */
	public void setToCount()
	{
		// Counts by the encodedKey field, so the candidate class must have a field of that name.
		setResult("count(encodedKey)");
	}

	/**
	 * Sets the query to return the sum of a numeric field
	 */
	public void setToSum(String fieldToSumUp)
	{
		setResult("sum(" + fieldToSumUp + ")");
	}

	/**
	 * Executes the query. The query should be well-formed with/without filters, result,
	 * ordering, ... as needed.
	 * 
	 * @return result of the query
	 */
	
	public Object execute()
	{
		// Filters, declarations and arguments are applied to the query only here, so anything
		// added afterwards affects only a later call.
		if (filters != null && !filters.isEmpty())
		{
			// Concatenate the filters together and set the filter
			String filter = QueryCreator.concatenateFilters(filterJoinMethod, filters);
			query.setFilter(filter);
		}

		if (parameterDeclarations != null && !parameterDeclarations.isEmpty())
		{
			// Concatenate parameter declarations for the filters
			String parametersDeclaration = QueryCreator
				.concatenateParameterDeclarations(parameterDeclarations);
			query.declareParameters(parametersDeclaration);
		}

		// With no arguments an empty array is passed, which fits a query with no declared
		// parameters.
		if (arguments == null || arguments.isEmpty())
		{
			arguments = new ArrayList<Object>();
		}

		// Execute the query
		return query.executeWithArray(arguments.toArray());
	}

	/**
	 * Sets the query result method
	 * 
	 * @param result
	 */
	public void setResult(String result)
	{
		query.setResult(result);
	}

	/**
	 * Adds filters on an enum field. 
	 *
	 * @param field name of the enum field to filter by
	 * @param enumValues enum values to allow
	 */
	public void addEnumFilter(String field, Enum<?>... enumValues)
	{
		if (field == null || enumValues == null || enumValues.length == 0)
		{
			return;
		}

		// Add enum filters. The query will match each enum value.
		List<String> enumFilters = new ArrayList<String>();
		for (int i = 0; i < enumValues.length; i++) {
			// Values are inlined as quoted string literals of toString(), not bound as parameters.
			// Each value gives a term such as status == 'ACTIVE'.
			enumFilters.add(field + " == '" + enumValues[i].toString() + "'");
		}
		// The terms are OR'ed into one filter, which is then joined with the other filters by
		// filterJoinMethod.
		addFilter(QueryCreator.concatenateFilters(QueryCreator.Operator.OR, enumFilters));
	}

	/**
	 * Adds filters on an enum field. 
	 *
	 * @param field name of the enum field to filter by
	 * @param enumValues enum values to allow
	 */
	public <T extends Enum<T>> void addEnumFilter(String field, Set<T> enumValues)
	{
		if (field == null || enumValues == null || enumValues.isEmpty())
		{
			return;
		}
		
		// Set order only changes the order of the OR terms, not which rows match.
		addEnumFilter(field, enumValues.toArray(new Enum[enumValues.size()]));
	}

	/**
	 * @see Query#deletePersistentAll()
	 */
	public void deletePersistentAll()
	{
		// Uses the same filters, declarations and arguments as execute, so the delete selects what
		// execute would return.
		if (filters != null && !filters.isEmpty())
		{
			// Concatenate the filters together and set the filter
			String filter = QueryCreator.concatenateFilters(filterJoinMethod, filters);
			query.setFilter(filter);
		}

		if (parameterDeclarations != null && !parameterDeclarations.isEmpty())
		{
			// Concatenate parameter declarations for the filters
			String parametersDeclaration = QueryCreator
				.concatenateParameterDeclarations(parameterDeclarations);
			query.declareParameters(parametersDeclaration);
		}

		if (arguments == null || arguments.isEmpty())
		{
			arguments = new ArrayList<Object>();
		}

		query.deletePersistentAll(arguments.toArray());
	}

	/**
	 * Adds a filter for a collection field to the query. See {@link #addFilter}.
	 * 
	 * @param field the name of the model collection field to filter by
	 * @param list the collection field search values
	 */
	public void addListFilter(String field, List<?> list) {
		
		String fieldListParam = (field + "ListParam").replaceAll("\\.", "_");
		// The whole list is bound as the single java.util.List argument. The filter matches rows
		// whose field value is in the list.
		addFilter(fieldListParam + ".contains(" + field + ")",
			"java.util.List " + fieldListParam, list);
	}

	/**
	 * @see Query#setResultClass(Class)
	 * @param resultClass
	 */
	public void setResultClass(Class<?> resultClass)
	{
		query.setResultClass(resultClass);
	}

	/**
	 * @see Query#setUnique(boolean)
	 */
	public void setUnique()
	{
		query.setUnique(true);		
	}

	/**
	 * Applies pagination settings to underlying queries
	 * 
	 * @param offset keys offset from which searching starts
	 * @param limit maximum number of keys to fetch
	 */
	public void applyPagination(int offset, int limit) {

		// QueryCreator takes the limit before the offset, the reverse of this method's parameters.
		QueryCreator.setQueryPaginationSettings(query, limit, offset);
	}

	/**
	 * @see Query#setSerializeRead(boolean)
	 * @param value whether reads should be serialized
	 */
	public void setSerializeRead(boolean value) {
		query.setSerializeRead(value);
	}

	/**
	 * @see Query#setGrouping(String)
	 */
	public void setGrouping(String arg) {
		query.setGrouping(arg);
	}

	/**
	 * @see Query#setRange(long,long)
	 */
	public void setRange(int start, int maxResults) {
		query.setRange(start, (long) start + maxResults);
	}
}
