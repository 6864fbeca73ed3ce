/*
 * Defines the catalogue of indicators. Each Indicator constant fixes its Category, its value Type,
 * the Filter dimensions it may be narrowed by and its decimal precision; some also list the
 * ValbetraFeature values they depend on. Every constructor chains into the four-argument one, so
 * every constant gets a filters list and a precision, while dependentFeatures stays null unless
 * one is passed. Two constants are marked UNUSED and carry a null category and type, and isActive
 * is how callers tell them apart. getDefaultIndicatorsList picks a fixed seven-indicator starting
 * set, and the three small enums supply the values the constants reference.
 */
package com.valbetra.intelligence.shared.model;

import static com.valbetra.core.shared.model.FieldUsage.UNUSED;
import static java.util.Arrays.asList;

import com.google.common.collect.Lists;
import com.valbetra.core.shared.model.FeatureDependent;
import com.valbetra.core.shared.model.FieldUsage;
import com.valbetra.core.shared.model.ValbetraFeature;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Only a holder for the nested enums, with no state or methods of its own.
 */
public class Intelligence {
	
	/**
	 * The fields that cannot change are final, but the lists are returned directly, so a caller
	 * that mutates what getFilters or getDependentFeatures returns changes that constant for every
	 * other user in the JVM.
	 */
	public static enum Indicator implements FeatureDependent {
		// Outreach & Expansion
		NUM_CLIENTS(Category.OUTREACH,Type.NUMBER,asList(Filter.BRANCH, Filter.CENTRE, Filter.OFFICER)),
		NUM_ACTIVE_CLIENTS(Category.OUTREACH,Type.NUMBER,asList(Filter.BRANCH, Filter.CENTRE, Filter.OFFICER)),
		NUM_INACTIVE_CLIENTS(Category.OUTREACH,Type.NUMBER,asList(Filter.BRANCH, Filter.CENTRE, Filter.OFFICER)),
		NUM_OPEN_CLIENTS(Category.OUTREACH,Type.NUMBER,asList(Filter.BRANCH, Filter.CENTRE, Filter.OFFICER)),
		NUM_CLOSED_CLIENTS(Category.OUTREACH,Type.NUMBER,asList(Filter.BRANCH, Filter.CENTRE, Filter.OFFICER)),
		NUM_EXITED_CLIENTS(Category.OUTREACH,Type.NUMBER,asList(Filter.BRANCH, Filter.CENTRE, Filter.OFFICER)),
		NUM_PENDING_APPROVAL_CLIENTS(Category.OUTREACH,Type.NUMBER,asList(Filter.BRANCH, Filter.CENTRE, Filter.OFFICER)),
		NUM_GROUPS_BORROWING(Category.OUTREACH,Type.NUMBER,asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)),
		/**
		 * The int argument selects the precision constructor, giving 2 decimal places instead of
		 * the 0 used by the plain counts above.
		 */
		AVERAGE_GROUP_SIZE(Category.OUTREACH,Type.NUMBER,2,asList(Filter.BRANCH, Filter.CENTRE, Filter.OFFICER)),
		NUM_GROUP_BORROWERS(Category.OUTREACH, Type.NUMBER, asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)),
		NUM_INDIVIDUAL_BORROWERS(Category.OUTREACH,Type.NUMBER,asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)),
		PERCENTAGE_OF_FEMALE_BORROWERS(Category.OUTREACH, Type.PERCENTAGE, asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)),
		NUM_GROUPS_SAVING(Category.OUTREACH,Type.NUMBER,asList(Filter.BRANCH, Filter.CENTRE, Filter.SAVINGS_PRODUCT, Filter.OFFICER)),

		NUM_INDIVIDUAL_SAVERS(Category.OUTREACH,Type.NUMBER,asList(Filter.BRANCH, Filter.CENTRE, Filter.SAVINGS_PRODUCT, Filter.OFFICER)),
		NUM_GROUP_SAVERS(Category.OUTREACH, Type.NUMBER, asList(Filter.BRANCH, Filter.CENTRE, Filter.SAVINGS_PRODUCT, Filter.OFFICER)),
		NUM_GROUPS(Category.OUTREACH, Type.NUMBER, asList(Filter.BRANCH, Filter.CENTRE, Filter.OFFICER)),
		// indicators depending on SOLIDARITY_GROUP feature enabled
		NUM_HYBRID_GROUPS_BORROWING(Category.OUTREACH, Type.NUMBER, asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER),
				asList(ValbetraFeature.SOLIDARITY_GROUP)),
		/**
		 * A second list routes to the constructor that sets dependentFeatures; constants built
		 * without one keep dependentFeatures as null, not as an empty list.
		 */
		NUM_HYBRID_GROUP_BORROWERS(Category.OUTREACH, Type.NUMBER, asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER),
				asList(ValbetraFeature.SOLIDARITY_GROUP)),

		// Savings Portfolio
		NUM_ACTIVE_SAVINGS_ACCOUNTS(Category.SAVINGS_PORTFOLIO,Type.NUMBER,asList(Filter.BRANCH, Filter.CENTRE, Filter.SAVINGS_PRODUCT, Filter.OFFICER)),
		TOTAL_DEPOSITS(Category.SAVINGS_PORTFOLIO,Type.MONEY,asList(Filter.BRANCH, Filter.CENTRE, Filter.SAVINGS_PRODUCT, Filter.OFFICER)),
		TOTAL_OVERDRAFTS(Category.SAVINGS_PORTFOLIO,Type.MONEY,asList(Filter.BRANCH, Filter.CENTRE, Filter.SAVINGS_PRODUCT, Filter.OFFICER)),
		INTEREST_PAYABLE(Category.SAVINGS_PORTFOLIO,Type.MONEY,asList(Filter.BRANCH, Filter.CENTRE, Filter.SAVINGS_PRODUCT, Filter.OFFICER)),
		// Loan Portfolio
		NUM_LOANS_OUTSTANDING(Category.LOAN_PORTFOLIO,Type.NUMBER,asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)),
		NUM_LOANS_PENDING_DISBURSAL(Category.LOAN_PORTFOLIO,Type.NUMBER,asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)),
		NUM_LOANS_IN_ARREARS(Category.LOAN_PORTFOLIO,Type.NUMBER,asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)),
		NUM_LOANS_AWAITING_APPROVAL(Category.LOAN_PORTFOLIO,Type.NUMBER,asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)),
		PORTFOLIO_PENDING_DISBURSAL(Category.LOAN_PORTFOLIO,Type.MONEY,asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)),
		GROSS_LOAN_PORTFOLIO(Category.LOAN_PORTFOLIO,Type.MONEY,asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)),
		AVERAGE_LOAN_BALANCE(Category.LOAN_PORTFOLIO,Type.MONEY,asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)),
		TOTAL_DISBURSED_ACTIVE_LOANS(Category.LOAN_PORTFOLIO,Type.MONEY,asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)),
		PROJECTED_LOAN_INTEREST_EARNINGS(Category.LOAN_PORTFOLIO,Type.MONEY,asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)),
		// Loan Transactions
		TOTAL_LOANS_DISBURSED(Category.LOAN_TRANSACTION,Type.MONEY,asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)),
		// Risk Analysis
		PORTFOLIO_PERCENT_AT_RISK(Category.RISK_ANALYSIS,Type.PERCENTAGE,asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER),Lists.newArrayList(ValbetraFeature.RISK_REPORTING)),
		/**
		 * The risk constants build their feature list with Lists.newArrayList, so it is resizable,
		 * whereas the asList lists used elsewhere are fixed-size and throw
		 * UnsupportedOperationException on add or remove.
		 */
		PORTFOLIO_VALUE_AT_RISK(Category.RISK_ANALYSIS,Type.MONEY,asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER),Lists.newArrayList(ValbetraFeature.RISK_REPORTING)),
		PAR_7_DAYS(Category.RISK_ANALYSIS,Type.PERCENTAGE,asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER),Lists.newArrayList(ValbetraFeature.RISK_REPORTING)),
		PAR_15_DAYS(Category.RISK_ANALYSIS,Type.PERCENTAGE,asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER),Lists.newArrayList(ValbetraFeature.RISK_REPORTING)),
		PAR_30_DAYS(Category.RISK_ANALYSIS,Type.PERCENTAGE,asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER),Lists.newArrayList(ValbetraFeature.RISK_REPORTING)),
		PAR_90_DAYS(Category.RISK_ANALYSIS,Type.PERCENTAGE,asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER),Lists.newArrayList(ValbetraFeature.RISK_REPORTING)),
		PAR_7_30_DAYS(Category.RISK_ANALYSIS,Type.PERCENTAGE,asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER),Lists.newArrayList(ValbetraFeature.RISK_REPORTING)),
		PAR_30_90_DAYS(Category.RISK_ANALYSIS,Type.PERCENTAGE,asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER),Lists.newArrayList(ValbetraFeature.RISK_REPORTING)),
		PAR_90_180_DAYS(Category.RISK_ANALYSIS,Type.PERCENTAGE,asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER),Lists.newArrayList(ValbetraFeature.RISK_REPORTING)),
		PAR_180_360_DAYS(Category.RISK_ANALYSIS,Type.PERCENTAGE,asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER),Lists.newArrayList(ValbetraFeature.RISK_REPORTING)),
		VAR_7_DAYS(Category.RISK_ANALYSIS,Type.MONEY,asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER),Lists.newArrayList(ValbetraFeature.RISK_REPORTING)),
		VAR_15_DAYS(Category.RISK_ANALYSIS,Type.MONEY,asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER),Lists.newArrayList(ValbetraFeature.RISK_REPORTING)),
		VAR_30_DAYS(Category.RISK_ANALYSIS,Type.MONEY,asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER),Lists.newArrayList(ValbetraFeature.RISK_REPORTING)),
		VAR_90_DAYS(Category.RISK_ANALYSIS,Type.MONEY,asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER),Lists.newArrayList(ValbetraFeature.RISK_REPORTING)),
		INTEREST_IN_SUSPENSE(Category.RISK_ANALYSIS,Type.MONEY,asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER),Lists.newArrayList(ValbetraFeature.RISK_REPORTING)),
		
		// Organization Stats
		NUM_BRANCHES(Category.ORGANIZATION,Type.NUMBER, asList(Filter.BRANCH)),
		/**
		 * Depends on CREDIT_OFFICER and can be narrowed only by BRANCH, unlike the loan indicators
		 * that also accept CENTRE, LOAN_PRODUCT and OFFICER.
		 */
		NUM_CREDIT_OFFICERS(Category.ORGANIZATION,Type.NUMBER, asList(Filter.BRANCH), Arrays.asList(ValbetraFeature.CREDIT_OFFICER)),
		/**
		 * Ratio indicators use precision 2; NUM_LOANS_PER_CREDIT_OFFICER passes both a precision
		 * and a feature list, so it is the one constant built by the five-argument constructor.
		 */
		NUM_LOANS_PER_BRANCH(Category.ORGANIZATION,Type.NUMBER, 2, asList(Filter.BRANCH)),
		NUM_LOANS_PER_CREDIT_OFFICER(Category.ORGANIZATION,Type.NUMBER, 2, asList(Filter.BRANCH), Arrays.asList(ValbetraFeature.CREDIT_OFFICER)),
		NUM_LOAN_ACCOUNTS(Category.ORGANIZATION,Type.NUMBER,asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)),
		NUM_USERS(Category.ORGANIZATION,Type.NUMBER, asList(Filter.BRANCH)),

		/**
		 * Built by the usage constructor, so it has a null category and type, an empty filters
		 * list, precision 0 and null dependentFeatures; code reading getCategory or getType over
		 * values() must check isActive first to skip this and SEPERATOR.
		 */
		@Deprecated
		UNIQUE_ACCOUNTS(null,null,UNUSED),
		SEPERATOR(null,null,UNUSED);
		
		private final Category category;
		private final Type type;
		/**
		 * The initializer never survives, since every constructor path assigns the filters
		 * argument here.
		 */
		private List<Filter> filters = new ArrayList<Filter>();
		/**
		 * Number of decimal places for the value; 0 unless the precision constructors are used.
		 */
		private final int decimalPrecision;
		/**
		 * Stays ACTIVE for every constant except the two built by the FieldUsage constructor.
		 */
		private FieldUsage usage = FieldUsage.ACTIVE;
		private List<ValbetraFeature> dependentFeatures;
		
		/**
		 * Every other constructor ends up here, so this is the single place where category, type,
		 * precision and filters are set.
		 */
		private Indicator(final Category category, final Type type, final int decimalPrecision, final List<Filter> filters) {
			this.category = category;
			this.type = type;
			this.decimalPrecision = decimalPrecision;
			this.filters = filters;
		}
		
		/**
		 * Used only when both a non-default precision and feature dependencies are needed.
		 */
		private Indicator(final Category category, final Type type, final int decimalPrecision, final List<Filter> filters, final List<ValbetraFeature> dependentFeatures) {
			this(category, type, decimalPrecision, filters);
			this.dependentFeatures = dependentFeatures;
		}

		/**
		 * Defaults precision to 0, which suits whole-number counts and the money and percentage
		 * indicators that pass no precision.
		 */
		private Indicator(final Category category, final Type type, final List<Filter> filters) {
			this(category, type, 0, filters);
		}
		
		private Indicator(final Category category, final Type type, final List<Filter> filters, final List<ValbetraFeature> dependentFeatures) {
			this(category, type, 0, filters);
			this.dependentFeatures = dependentFeatures;
		}
		
		/**
		 * Passes a fresh empty list so these constants report no filters rather than null.
		 */
		private Indicator(final Category category, final Type type, final FieldUsage usage) {
			this(category, type, 0, new ArrayList<Filter>());
			this.usage = usage;
		}
		
		public Category getCategory() {
			return category;
		}
		
		public Type getType() {
			return type;
		}
		
		public int getDecimalPrecision() {
			return decimalPrecision;
		}
		
		/**
		 * Holds the only filters that apply to this indicator; for example NUM_BRANCHES offers
		 * BRANCH alone.
		 */
		public List<Filter> getFilters() {
			return filters;
		}
		
		/**
		 * Returns null, not an empty list, for indicators declared without feature dependencies,
		 * so callers must guard against null.
		 */
		@Override
		public List<ValbetraFeature> getDependentFeatures() {
			return dependentFeatures;
		}

		/**
		 * Builds a new fixed-size list on each call. PAR_30_DAYS is included even though its
		 * dependentFeatures contain RISK_REPORTING, and this method does no feature check.
		 */
		public static List<Indicator> getDefaultIndicatorsList() {
			return Arrays.asList(Indicator.NUM_ACTIVE_CLIENTS,
			                Indicator.NUM_GROUPS,
			                Indicator.NUM_LOANS_AWAITING_APPROVAL,
			                Indicator.TOTAL_DEPOSITS,
			                Indicator.TOTAL_OVERDRAFTS,
			                Indicator.GROSS_LOAN_PORTFOLIO,
			                Indicator.PAR_30_DAYS);
		}

		/**
		 * True for all constants except UNIQUE_ACCOUNTS and SEPERATOR, the only ones given UNUSED.
		 */
		public boolean isActive() {
			return FieldUsage.ACTIVE.equals(usage);
		}
	}
	
	/**
	 * Groups indicators; the two inactive constants have no category.
	 */
	public static enum Category {
		OUTREACH,
		SAVINGS_PORTFOLIO,
		LOAN_PORTFOLIO,
		LOAN_TRANSACTION,
		RISK_ANALYSIS,
		ORGANIZATION
	}
	
	/**
	 * Kind of value an indicator yields, read together with getDecimalPrecision.
	 */
	public static enum Type {
		NUMBER,
		PERCENTAGE,
		MONEY		
	}
	
	/**
	 * Dimensions an indicator may be narrowed by; an indicator accepts only those in its own
	 * filters list.
	 */
	public static enum Filter {
		BRANCH,
		CENTRE,
		OFFICER,
		LOAN_PRODUCT,
		SAVINGS_PRODUCT
	}
}
