package com.valbetra.activityfeed.shared.model;

import com.valbetra.core.shared.model.GenericTransaction;
import com.valbetra.core.shared.model.GenericTransactionTarget;
import com.valbetra.core.shared.model.HasEncodedKey;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

@PersistenceCapable(detachable = "true")
public class Activity implements Serializable, GenericTransaction, HasEncodedKey {

	public static final int MAX_ACTIVITY_COMMENT_LENGTH = 256;

	/**
	 * Generated as a UUID hex string on insert, which fits the 32-character column. It stays null
	 * until the activity is persisted.
	 */
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
	private String encodedKey;
	/**
	 * Assigned by the persistence layer on insert. It stays null on a new instance until the
	 * activity is stored.
	 */
	@Persistent(valueStrategy = IdGeneratorStrategy.INCREMENT)
	private Long transactionID ;
	/**
	 * Marking the Date as not second-class keeps DataNucleus from wrapping it in a tracking proxy,
	 * so changes are seen only when setTimestamp assigns a new Date.
	 */
	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date timestamp;
	@Persistent
	private ActivityType type;

	/**
	 * The captured field under which an entity's activity was recorded
	 */
	@Persistent
	private FieldChangeName fieldChangeName;
	
	@Persistent
	private String clientKey = null;
	
	@Persistent
	private String groupKey = null;
	
	@Persistent
	private String branchKey = null;
	
	/**
	 * Deleting the referenced CENTRE row sets this column to null instead of deleting the
	 * activity, so readers must treat a null centre key as a possible result of that delete.
	 */
	@ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "CENTRE", columns = 
	{ @Column(name = "ENCODEDKEY") })
	@Persistent
	@Column(jdbcType = "VARCHAR", length = 32)
	private String centreKey = null;
	
	/**
	 * Deleting the referenced LINEOFCREDIT row nulls this key and leaves the activity row in
	 * place.
	 */
	@ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "LINEOFCREDIT", columns =
	{ @Column(name = "ENCODEDKEY") })
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String lineOfCreditKey = null;
	
	@Persistent
	private String loanProductKey = null;
	
	@Persistent
	private String loanAccountKey = null;
	
	@Persistent
	private String savingsProductKey = null;
	
	@Persistent
	private String savingsAccountKey = null;
	
	@Persistent
	private String userKey = null;
	
	@Persistent
	private String assignedUserKey = null;
	
	@Persistent
	private String notes;

	/**
	 * Like centreKey, this points at CENTRE and is nulled by the database when that centre is
	 * deleted, so the activity outlives its assigned centre.
	 */
	@ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "CENTRE", columns =
	{ @Column(name = "ENCODEDKEY") })
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String assignedCentreKey = null;
	
	/**
	 * Deleting the referenced GLACCOUNT row nulls this key and leaves the activity row in place.
	 */
	@ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "GLACCOUNT", columns =
	{ @Column(name = "ENCODEDKEY") })
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String glAccountKey = null;
	
	/**
	 * Deleting the referenced GLACCOUNTSCLOSURE row nulls this key and leaves the activity row in
	 * place.
	 */
	@ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "GLACCOUNTSCLOSURE", columns =
	{ @Column(name = "ENCODEDKEY") })
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String glAccountsClosureKey = null;
	
	/**
	 * Deleting the referenced TASK row nulls this key, after which isAssociatedWithATask reports
	 * false.
	 */
	@ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "TASK", columns =
	{ @Column(name = "ENCODEDKEY") })
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String taskKey = null;

	/**
	 * The key of the entity that triggered this activity, such as a back-dated
	 * repayment, changed repayment due, changed expected disbursal/payment. The
	 * type defines which kind of entity it is.
	 */
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String entityKey;
	
	/**
	 * The type of the entity that triggered this activity, such as a back-dated
	 * repayment, changed repayment due, changed expected disbursal/payment.
	 * The entity key defines the instance.
	 */
	@Persistent
	private GenericTransactionTarget.TargetType entityType;
	
	/**
	 * Field changes load with the activity and are dependent elements, so removing an item from
	 * this list or deleting the activity deletes the items too.
	 */
	@Persistent(defaultFetchGroup = "true")
	@Element(dependent = "true")
	private List<FieldChangeItem> fieldChanges = null;
	
	/**
	 * Child activities are owned through their parent field and are deleted with this activity.
	 * The parent side of each child has to be set with setParent, since this list is mapped by
	 * that field and does not persist the link alone.
	 */
	@Persistent(defaultFetchGroup = "true")
	@Element(dependent = "true", mappedBy = "parent")
	private List<Activity> activityChanges = null;
	
	/**
	 * This stores the owning activity's key in PARENT_KEY. It is null for top-level activities.
	 */
	@Persistent
	@Column(name = "PARENT_KEY")
	private Activity parent;

	/**
	 * Package-private no-argument constructor for use by the persistence layer. Every field keeps
	 * its default, including a null type and timestamp.
	 */
	Activity() {}
	
	/**
	 * Constructor that sets the user key
	 * 
	 * @param userKey
	 */
	public Activity(String userKey) {
		// Unlike the three-argument constructor, this leaves type and timestamp null, so callers
		// must set them afterwards.
		setUserKey(userKey);
	}
	
	/**
	 * Constructor that sets the user key, the event type and the timestamp
	 * 
	 * @param userKey
	 * @param eventType
	 * @param timestamp
	 */
	public Activity(String userKey, ActivityType eventType, Date timestamp) {
		this.userKey = userKey;
		this.type = eventType;
		this.timestamp = timestamp;
	}
	
	/**
	 * @return the event type
	 */
	public ActivityType getType() {
		return type;
	}

	/**
	 * @param type the event type to set
	 */
	public void setType(ActivityType type) {
		this.type = type;
	}

	/**
	 * @return the encodedKey
	 */
	@Override
	public String getEncodedKey() {
		return encodedKey;
	}
	
	/**
	 * @return the timestamp
	 */
	public Date getTimestamp() {
		return timestamp;
	}

	/**
	 * @param timestamp the timestamp to set
	 */
	public void setTimestamp(Date timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * @return the clientKey
	 */
	public String getClientKey() {
		return clientKey;
	}

	/**
	 * @param clientKey the clientKey to set
	 */
	public void setClientKey(String clientKey) {
		this.clientKey = clientKey;
	}

	/**
	 * @return the groupKey
	 */
	public String getGroupKey() {
		return groupKey;
	}

	/**
	 * @param groupKey the groupKey to set
	 */
	public void setGroupKey(String groupKey) {
		this.groupKey = groupKey;
	}

	/**
	 * @return the assignedUserKey
	 */
	public String getAssignedUserKey() {
		return assignedUserKey;
	}

	/**
	 * @param assignedUserKey the assignedUserKey to set
	 */
	public void setAssignedUserKey(String assignedUserKey) {
		this.assignedUserKey = assignedUserKey;
	}

	/**
	 * @return the branchKey
	 */
	public String getBranchKey() {
		return branchKey;
	}

	/**
	 * @param branchKey the branchKey to set
	 */
	public void setBranchKey(String branchKey) {
		this.branchKey = branchKey;
	}

	/**
	 * @return the lineOfCreditKey
	 */
	public String getLineOfCreditKey() {
		return lineOfCreditKey;
	}

	/**
	 * @param lineOfCreditKey the lineOfCreditKey to set
	 */
	public void setLineOfCreditKey(String lineOfCreditKey) {
		this.lineOfCreditKey = lineOfCreditKey;
	}
	
	/**
	 * @return the loan product key
	 */
	public String getLoanProductKey() {
		return loanProductKey;
	}

	/**
	 * @param productKey the loan product key to set
	 */
	public void setLoanProductKey(String productKey) {
		this.loanProductKey = productKey;
	}

	/**
	 * @return the loan account key
	 */
	public String getLoanAccountKey() {
		return loanAccountKey;
	}

	/**
	 * @param accountKey the loan account key to set
	 */
	public void setLoanAccountKey(String accountKey) {
		this.loanAccountKey = accountKey;
	}
	
	/**
	 * Set the savings product's key
	 * 
	 * @param savingsProductKey key of saving's product
	 */
	public void setSavingsProductKey(String savingsProductKey) {
		this.savingsProductKey = savingsProductKey;
	}

	/**
	 * Get the savings product's key
	 * 
	 * @return key of saving's product
	 */
	public String getSavingsProductKey() {
		return savingsProductKey;
	}
	
	/**
	 * Set the savings account's key
	 * 
	 * @param savingsAccountKey key of saving's account
	 */
	public void setSavingsAccountKey(String savingsAccountKey) {
		this.savingsAccountKey = savingsAccountKey;
	}

	/**
	 * Get the savings account's key
	 * 
	 * @return key of saving's account
	 */
	public String getSavingsAccountKey() {
		return savingsAccountKey;
	}
	
	/**
	 * @param actorKey the actorKey to set
	 */
	public void setUserKey(String actorKey) {
		this.userKey = actorKey;
	}

	/**
	 * @return the actorKey
	 */
	public String getUserKey() {
		return userKey;
	}

	/**
	 * @param notes timeline notes for the activity
	 */
	public void setNotes(String notes) {
		// Every write of notes goes through shortenText, so the stored value is already truncated
		// and getNotes can return it as is.
		this.notes = shortenText(notes);
	}
	
	/**
	 * @return the timeline notes for the activity
	 */
	public String getNotes() {
		return notes;
	}
	
	/**
	 * @return true if the activity is associated with a client, false otherwise
	 */
	public Boolean isAssociatedWithAClient() {
		// Both null and empty keys count as no association. The same rule is used by every
		// isAssociatedWith method below.
		return clientKey != null && !clientKey.isEmpty();
	}
	
	/**
	 * @return true if the activity is associated with a group, false otherwise
	 */
	public Boolean isAssociatedWithAGroup() {
		return groupKey != null && !groupKey.isEmpty();
	}
	
	/**
	 * @return true if the activity is associated with a credit officer, false
	 *         otherwise
	 */
	public Boolean isAssociatedWithACreditOfficer() {
		return assignedUserKey != null && !assignedUserKey.isEmpty();
	}
	
	/**
	 * @return true if the activity is associated with a branch, false otherwise
	 */
	public Boolean isAssociatedWithABranch() {
		return branchKey != null && !branchKey.isEmpty();
	}
	
	/**
	 * @return true if the activity is associated with a loan product key, false
	 *         otherwise
	 */
	public Boolean isAssociatedWithALoanProduct() {
		return loanProductKey != null && !loanProductKey.isEmpty();
	}
	
	/**
	 * @return true if the activity is associated with a loan account key, false
	 *         otherwise
	 */
	public Boolean isAssociatedWithALoanAccount() {
		return loanAccountKey != null && !loanAccountKey.isEmpty();
	}
	
	/**
	 * @return true if the activity is associated with a centre, false otherwise
	 */
	public Boolean isAssociatedWithACentre() {
		return centreKey != null && !centreKey.isEmpty();
	}
	
	/**
	 * @return true if the activity is associated with a savings product key,
	 *         false otherwise
	 */
	public Boolean isAssociatedWithASavingsProduct() {
		return savingsProductKey != null && !savingsProductKey.isEmpty();
	}
	
	/**
	 * @return true if the activity is associated with a savings account key, false
	 *         otherwise
	 */
	public Boolean isAssociatedWithASavingsAccount() {
		return savingsAccountKey != null && !savingsAccountKey.isEmpty();
	}
	
	/**
	 * @return true if the activity is associated with a task key, false
	 *         otherwise
	 */
	public Boolean isAssociatedWithATask() {
		return taskKey != null && !taskKey.isEmpty();
	}

	/**
	 * @return true if the activity is associated with a GL account key, false otherwise
	 */
	public Boolean isAssociatedWithGLAccount() {
		return glAccountKey != null && !glAccountKey.isEmpty();
	}
	
	/**
	 * @return true if the activity is associated with a GL Accounts Closure key, false otherwise
	 */
	public Boolean isAssociatedWithGLAccountsClosure() {
		return glAccountsClosureKey != null && !glAccountsClosureKey.isEmpty();
	}
	
	/**
	 * @return true if the activity is associated with a line of credit key, false
	 *         otherwise
	 */
	public Boolean isAssociatedWithLineOfCredit() {
		return lineOfCreditKey != null && !lineOfCreditKey.isEmpty();
	}

	/**
	 * @return true if the activity is about a document template (its entity), false otherwise
	 */
	public Boolean isAssociatedWithDocumentTemplate() {
		return isAboutEntityOfType(GenericTransactionTarget.TargetType.DOCUMENT_TEMPLATE);
	}

	/**
	 * @return true if the activity is about a GL journal entry (its entity), false otherwise
	 */
	public Boolean isAssociatedWithAGLJournalEntry() {
		return isAboutEntityOfType(GenericTransactionTarget.TargetType.GL_JOURNAL_ENTRY);
	}

	/**
	 * @return true if the activity is about a loan transaction (its entity), false otherwise
	 */
	public Boolean isAssociatedwithLoanTransaction() {
		return isAboutEntityOfType(GenericTransactionTarget.TargetType.LOAN_TRANSACTION);
	}

	/**
	 * @return true if the activity is about a savings transaction (its entity), false otherwise
	 */
	public Boolean isAssociatedWithSavingsTransaction() {
		return isAboutEntityOfType(GenericTransactionTarget.TargetType.SAVINGS_TRANSACTION);
	}

	private boolean isAboutEntityOfType(GenericTransactionTarget.TargetType type) {
		return entityType == type && entityKey != null && !entityKey.isEmpty();
	}
	
	/**
	 * This method shortens text to the maximum possible length the text field of an activity
	 * may have.
	 * 
	 * @param text to be shortened. 
	 * @return Shortened text by truncating at MAX_ACTIVITY_COMMENT_LENGTH-50 and adding
	 * 			"..." to the result.
	 */
	private String shortenText(String text) {
		// Notes of MAX_ACTIVITY_COMMENT_LENGTH (256) characters or more are cut to the first 206
		// and get "..." appended, so a 300-character note is stored as 209 characters. Notes of
		// 255 characters or fewer, and null, pass through unchanged, so stored notes never exceed
		// 255 characters.
		if (text != null && text.length() >= MAX_ACTIVITY_COMMENT_LENGTH) {
			return text.substring(0, MAX_ACTIVITY_COMMENT_LENGTH - 50) + "...";
		} else {
			return text;
		}
	}
	
	/**
	 * Lets callers that handle GenericTransaction values tell activities apart from other
	 * transaction kinds.
	 */
	@Override
	public GenericTransactionType getGenericType() {
		return GenericTransactionType.ACTIVITY;
	}
	
	/**
	 * This returns null until the activity has been persisted and the incremented ID is assigned.
	 */
	public Long getTransactionId() {
		return transactionID;
	}

	/**
	 * @param assignedCentreKey the assignedCentreKey to set
	 */
	public void setAssignedCentreKey(String assignedCentreKey) {
		this.assignedCentreKey = assignedCentreKey;
	}

	/**
	 * @return the assignedCentreKey
	 */
	public String getAssignedCentreKey() {
		return assignedCentreKey;
	}

	/**
	 * @param centreKey the centreKey to set
	 */
	public void setCentreKey(String centreKey) {
		this.centreKey = centreKey;
	}

	/**
	 * @return the centreKey
	 */
	public String getCentreKey() {
		return centreKey;
	}

	/**
	 * @param taskKey the taskKey to set
	 */
	public void setTaskKey(String taskKey) {
		this.taskKey = taskKey;
	}

	/**
	 * @return the taskKey
	 */
	public String getTaskKey() {
		return taskKey;
	}

	/**
	 * @param fieldChanges the fieldChanges to set
	 */
	public void setFieldChanges(List<FieldChangeItem> fieldChanges) {
		// Because the items are dependent elements, items left out of a replacement list are
		// deleted when the change is persisted.
		this.fieldChanges = fieldChanges;
	}

	/**
	 * @return the fieldChanges
	 */
	public List<FieldChangeItem> getFieldChanges() {
		return fieldChanges;
	}

	/**
	 * Gets the associated GL Account key
	 */
	public String getGLAccountKey() {
		return glAccountKey;
	}
	
	/**
	 * The getter for this field is named getGLAccountKey, so the casing differs from this setter.
	 */
	public void setGlAccountKey(String glAccountKey) {
		this.glAccountKey = glAccountKey;
	}
	
	public String getGlAccountsClosureKey() {
		return glAccountsClosureKey;
	}

	public void setGlAccountsClosureKey(String glAccountsClosureKey) {
		this.glAccountsClosureKey = glAccountsClosureKey;
	}

	/**
	 * Returns the key of the transaction target or action entity that occurred in
	 * a certain activity.
	 * 
	 * @return the entity key or null if in case of an activity which is not
	 *         related to a Transaction target or action
	 */
	public String getEntityKey() {
		return entityKey;
	}

	/**
	 * Sets the entity key.
	 * 
	 * @param entityKey the key of the entity that triggered this activity. Can be
	 *                  either a transaction target or action key, such as backdated
	 *                  repayment key, etc.
	 */
	public void setEntityKey(String entityKey) {
		this.entityKey = entityKey;
	}

	/**
	 * @return the type of the entity which occurred in
	 *         a certain activity
	 */
	public GenericTransactionTarget.TargetType getEntityType() {
		return entityType;
	}

	/**
	 * Sets the type of the entity which occurred in a certain activity.
	 * 
	 * @param entityType the type of the entity that triggered this activity
	 */
	public void setEntityType(GenericTransactionTarget.TargetType entityType) {
		this.entityType = entityType;
	}

	public List<Activity> getActivityChanges() {
		return activityChanges;
	}

	/**
	 * Assigns the list as passed without setting parent on the contained activities. Callers must
	 * link each child with setParent themselves.
	 */
	public void setActivityChanges(List<Activity> activityChanges) {
		this.activityChanges = activityChanges;
	}

	public Activity getParent() {
		return parent;
	}

	/**
	 * This also decides which activityChanges list the activity appears in once stored, because
	 * that list is mapped by this field.
	 */
	public void setParent(Activity parent) {
		this.parent = parent;
	}

	public FieldChangeName getFieldChangeName() {
		return fieldChangeName;
	}

	public void setFieldChangeName(FieldChangeName fieldChangeName) {
		this.fieldChangeName = fieldChangeName;
	}
}
