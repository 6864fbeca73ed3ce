/*
 * Stores a product's arrears tolerance settings (default, minimum and maximum tolerance periods
 * plus a monthly tolerance day) in its own table below BaseArrearsSettings, with field access
 * routed through a persistence StateManager. Each public getter and setter calls a private static
 * dn accessor. That accessor asks the StateManager to load or record the field while the object is
 * managed, reads or writes the Java field directly otherwise, and on a detached copy checks or
 * sets bits in dnDetachedState. The four fields are addressed by a local index from 0 to 3 plus
 * dnInheritedFieldCount, in dnFieldNames order, and any other index is passed to the superclass.
 * The static block registers the field metadata with EnhancementHelper when the class loads.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;

import javax.jdo.annotations.Inheritance;
import javax.jdo.annotations.InheritanceStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;
import org.datanucleus.enhancer.EnhancementHelper;

/**
 * Holds the arrears settings information for a product.
 */
@PersistenceCapable(detachable = "true")
// This class is stored in its own table instead of sharing the table of its superclass.
@Inheritance(strategy = InheritanceStrategy.NEW_TABLE)
public class ProductArrearsSettings extends BaseArrearsSettings implements Detachable, Persistable {

	/**
	 * Fixed serialization version; changing it makes instances serialized earlier fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 7251785692133060172L;

	/**
	 * Default number of days to ignore arrears for a loan product.
	 *
	 * This field specifies a varying time period that is expressed in terms of days.
	 */
	@Persistent
	@CaptureChanges(field = FieldChangeName.DEFAULT_ARREARS_TOLERANCE_PERIOD)
	private Integer defaultTolerancePeriod;

	/**
	 * Lower tolerance bound, local field index 2; null means unset, and this class does not
	 * compare it with the other two periods.
	 */
	@Persistent
	@CaptureChanges(field = FieldChangeName.MIN_ARREARS_TOLERANCE_PERIOD)
	private Integer minTolerancePeriod;

	/**
	 * Upper tolerance bound, local field index 1; null means unset.
	 */
	@Persistent
	@CaptureChanges(field = FieldChangeName.MAX_ARREARS_TOLERANCE_PERIOD)
	private Integer maxTolerancePeriod;

	/**
	 * The day of the month from which the tolerance is applied.
	 */
	@Persistent
	@CaptureChanges(field = FieldChangeName.MONTHLY_ARREARS_TOLERANCE_DAY)
	private Integer monthlyToleranceDay;

	/**
	 * Default constructor.
	 */
	public ProductArrearsSettings() {
		// Default constructor
	}

	/**
	 * Parameterized Constructor.
	 *
	 * @param defaultArrearsTolerancePeriod Default arrears tolerance value {@link #defaultTolerancePeriod}
	 * @param minArrearsTolerancePeriod Min arrears tolerance value {@link #minTolerancePeriod}
	 * @param maxArrearsTolerancePeriod Max arrears tolerance value {@link #maxTolerancePeriod}
	 */
	public ProductArrearsSettings(Integer defaultArrearsTolerancePeriod,
                                  Integer minArrearsTolerancePeriod, Integer maxArrearsTolerancePeriod) {
		// Fields are assigned directly because a freshly constructed object has no StateManager
		// yet; monthlyToleranceDay stays null.
		defaultTolerancePeriod = defaultArrearsTolerancePeriod;
		minTolerancePeriod = minArrearsTolerancePeriod;
		maxTolerancePeriod = maxArrearsTolerancePeriod;
	}

	/**
	 * Retrieves the default number of days to ignore arrears for a loan product.
	 *
	 * @return Arrears tolerance period
	 */
	public Integer getDefaultTolerancePeriod() {
		// Going through the accessor lets a managed object load the value on demand, and a
		// detached copy throws JDODetachedFieldAccessException if this field was not detached.
		return dnGetdefaultTolerancePeriod(this);
	}


	/**
	 * Set the default number of days to ignore arrears.
	 *
	 * @param defaultTolerancePeriod Arrears tolerance period
	 */
	public void setDefaultTolerancePeriod(Integer defaultTolerancePeriod) {
		// Through the accessor the StateManager records the change on a managed object, and a
		// detached copy marks the field dirty.
		dnSetdefaultTolerancePeriod(this, defaultTolerancePeriod);
	}

	/**
	 * Retrieves the min number of days  to ignore arrears for a loan product.
	 *
	 * @return Arrears tolerance period
	 */
	public Integer getMinTolerancePeriod() {
		return dnGetminTolerancePeriod(this);
	}


	/**
	 * Set the min number of days to ignore arrears
	 *
	 * @param minTolerancePeriod Arrears tolerance period
	 */
	public void setMinTolerancePeriod(Integer minTolerancePeriod) {
		dnSetminTolerancePeriod(this, minTolerancePeriod);
	}

	/**
	 * Retrieves the max number of days  to ignore arrears for a loan product.
	 *
	 * @return Arrears tolerance period
	 */
	public Integer getMaxTolerancePeriod() {
		return dnGetmaxTolerancePeriod(this);
	}


	/**
	 * Set the max number of days to ignore arrears
	 *
	 * @param maxTolerancePeriod Arrears tolerance period
	 */
	public void setMaxTolerancePeriod(Integer maxTolerancePeriod) {
		dnSetmaxTolerancePeriod(this, maxTolerancePeriod);
	}


	/**
	 * Returns true if at least one of the tolerance fields is set
	 */
	public boolean isTolerancePeriodDefined() {
		// Only the three period fields count, so an object whose only value is monthlyToleranceDay
		// = 5 returns false; each read may also throw on a detached copy missing that field.
		return dnGetdefaultTolerancePeriod(this) != null || dnGetminTolerancePeriod(this) != null
				|| dnGetmaxTolerancePeriod(this) != null;
	}

	/**
	 * Retrieves the day of the month for the monthly based tolerance.
	 *
	 * @return the monthly tolerance day
	 */
	public Integer getMonthlyToleranceDay() {
		return dnGetmonthlyToleranceDay(this);
	}

	/**
	 * Set the day of the month from which the tolerance will start.
	 *
	 * @param monthlyToleranceDay the monthly tolerance day
	 */
	public void setMonthlyToleranceDay(Integer monthlyToleranceDay) {
		dnSetmonthlyToleranceDay(this, monthlyToleranceDay);
	}

	/**
	 * Marks a field as changed, both on the StateManager when present and in the detached dirty
	 * bitset.
	 */
	@Override
	public void dnMakeDirty(String fieldName) {
		if (dnStateManager != null) {
			dnStateManager.makeDirty(this, fieldName);
		}
		// A qualified name such as "x.y.minTolerancePeriod" is reduced to "minTolerancePeriod"
		// before it is matched against this class's own field names.
		if (dnIsDetached() && fieldName != null) {
			String fldName = null;
			if (fieldName.indexOf('.') >= 0) {
				fldName = fieldName.substring(fieldName.lastIndexOf('.') + 1);
			} else {
				fldName = fieldName;
			}
			for (int i = 0; i < dnFieldNames.length; i++) {
				if (dnFieldNames[i].equals(fldName)) {
					// Bitset 2 holds the fields that were detached and bitset 3 the ones changed
					// since; a field can only be marked dirty if it was detached.
					if (((java.util.BitSet) (dnDetachedState[2])).get(i + dnInheritedFieldCount)) {
						((java.util.BitSet) (dnDetachedState[3])).set(i + dnInheritedFieldCount);
						return;
					}
					throw new javax.jdo.JDODetachedFieldAccessException(
							"You have just attempted to access a field/property that hasn't been detached. Please detach it first before performing this operation");
				}
			}
		}
		// Names that match none of this class's four fields are handled by the superclass.
		super.dnMakeDirty(fieldName);
	}

	@Override
	public boolean dnIsDetached() {
		// Detached means detached state exists but no StateManager; a new transient object has
		// both null and is not detached.
		if (dnStateManager == null && dnDetachedState != null) {
			return true;
		}
		return false;
	}

	/**
	 * <code>dnNewInstance</code> method required by the Persistable contract.
	 */
	@Override
	public Persistable dnNewInstance(StateManager sm) {
		// Instance created for a StateManager, with dnFlags set to 1 so the accessors consult that
		// manager.
		ProductArrearsSettings result = new ProductArrearsSettings();
		result.dnFlags = (byte) 1;
		result.dnStateManager = sm;
		return result;
	}

	/**
	 * <code>dnNewInstance</code> method required by the Persistable contract.
	 */
	@Override
	public Persistable dnNewInstance(StateManager sm, Object obj) {
		ProductArrearsSettings result = new ProductArrearsSettings();
		result.dnFlags = (byte) 1;
		result.dnStateManager = sm;
		// Same as the one-argument form, but the key fields are also filled from the given object
		// id.
		result.dnCopyKeyFieldsFromObjectId(obj);
		return result;
	}

	/**
	 * <code>dnReplaceField</code> method required by the Persistable contract.
	 */
	@Override
	public void dnReplaceField(int index) {
		if (dnStateManager == null) {
			throw new IllegalStateException("state manager is null");
		}
		// The absolute index is turned into a local one. For example, if BaseArrearsSettings
		// manages 3 fields, index 4 becomes 1 and maxTolerancePeriod is replaced.
		switch (index - dnInheritedFieldCount) {
		case 0:
			this.defaultTolerancePeriod = (Integer) dnStateManager.replacingObjectField(this, index);
			break;
		case 1:
			this.maxTolerancePeriod = (Integer) dnStateManager.replacingObjectField(this, index);
			break;
		case 2:
			this.minTolerancePeriod = (Integer) dnStateManager.replacingObjectField(this, index);
			break;
		case 3:
			this.monthlyToleranceDay = (Integer) dnStateManager.replacingObjectField(this, index);
			break;
		default:
			super.dnReplaceField(index);
			break;
		}
	}

	/**
	 * <code>dnProvideField</code> method required by the Persistable contract.
	 */
	@Override
	public void dnProvideField(int index) {
		// Hands the current raw field value to the StateManager, bypassing the accessors, with the
		// same index mapping as dnReplaceField.
		if (dnStateManager == null) {
			throw new IllegalStateException("state manager is null");
		}
		switch (index - dnInheritedFieldCount) {
		case 0:
			dnStateManager.providedObjectField(this, index, this.defaultTolerancePeriod);
			break;
		case 1:
			dnStateManager.providedObjectField(this, index, this.maxTolerancePeriod);
			break;
		case 2:
			dnStateManager.providedObjectField(this, index, this.minTolerancePeriod);
			break;
		case 3:
			dnStateManager.providedObjectField(this, index, this.monthlyToleranceDay);
			break;
		default:
			super.dnProvideField(index);
			break;
		}
	}

	/**
	 * Copies a single managed field from the given object.
	 */
	protected final void dnCopyField(ProductArrearsSettings obj, int index) {
		// Raw copy of one field with no StateManager check; dnCopyFields performs the checks
		// before calling this.
		switch (index - dnInheritedFieldCount) {
		case 0:
			this.defaultTolerancePeriod = obj.defaultTolerancePeriod;
			break;
		case 1:
			this.maxTolerancePeriod = obj.maxTolerancePeriod;
			break;
		case 2:
			this.minTolerancePeriod = obj.minTolerancePeriod;
			break;
		case 3:
			this.monthlyToleranceDay = obj.monthlyToleranceDay;
			break;
		default:
			super.dnCopyField(obj, index);
			break;
		}
	}

	/**
	 * <code>dnCopyFields</code> method required by the Persistable contract.
	 */
	@Override
	public void dnCopyFields(Object obj, int[] fieldNumbers)
	{
		// Both objects must share the same StateManager and the field list must be non-null;
		// otherwise an exception is thrown before any field is copied.
		if (dnStateManager == null) {
			throw new IllegalStateException("state manager is null");
		}
		if (fieldNumbers == null) {
			throw new IllegalStateException("fieldNumbers is null");
		}
		if (!(obj instanceof ProductArrearsSettings)) {
			throw new IllegalArgumentException(
					"object is not an object of type com.valbetra.loans.shared.model.ProductArrearsSettings");
		}
		ProductArrearsSettings other = (ProductArrearsSettings) obj;
		if (dnStateManager != other.dnStateManager)
		{
			throw new IllegalArgumentException("state managers do not match");
		}
		// Each index writes a distinct field, so walking the array backwards gives the same result
		// as walking it forwards, and a repeated index just copies the same value again.
		for (int i = fieldNumbers.length - 1; i >= 0; --i) {
			this.dnCopyField(other, fieldNumbers[i]);
		}
	}

	/**
	 * Position in this array is the local field index used by every switch and accessor, so it
	 * follows alphabetical order rather than declaration order, and reordering it would mismatch
	 * fields.
	 */
	private static final String[] __dnFieldNamesInit() {
		return new String[]{"defaultTolerancePeriod", "maxTolerancePeriod", "minTolerancePeriod", "monthlyToleranceDay"};
	}

	private static final Class[] __dnFieldTypesInit() {
		return new Class[]{___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.lang.Integer"),
				___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.lang.Integer")};
	}

	/**
	 * One flag byte per field, aligned with dnFieldNames.
	 */
	private static final byte[] __dnFieldFlagsInit() {
		return new byte[]{21, 21, 21, 21};
	}

	private static final Class __dnPersistableSuperclassInit() {
		return ___dn$loadClass("com.valbetra.loans.shared.model.BaseArrearsSettings");
	}

	/**
	 * A missing class becomes NoClassDefFoundError, so a failure here aborts static initialization
	 * of the class.
	 */
	public static Class ___dn$loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	private static final byte[] dnFieldFlags = __dnFieldFlagsInit();

	private static final String[] dnFieldNames = __dnFieldNamesInit();

	private static final Class[] dnFieldTypes = __dnFieldTypesInit();

	/**
	 * Must be initialised before any accessor runs, because every absolute field index is the
	 * local index plus this count.
	 */
	private static final int dnInheritedFieldCount = __dnGetInheritedFieldCount();

	protected static int __dnGetInheritedFieldCount() {
		return BaseArrearsSettings.dnGetManagedFieldCount();
	}

	/**
	 * Total managed fields, the superclass count plus these 4, which a subclass would use as its
	 * inherited count.
	 */
	protected static int dnGetManagedFieldCount() {
		return 4 + BaseArrearsSettings.dnGetManagedFieldCount();
	}

	/**
	 * The clone gets dnFlags 0 and no StateManager, so it is not tied to the source object's
	 * persistence state.
	 */
	private Object dnSuperClone() throws CloneNotSupportedException {
		ProductArrearsSettings o = (ProductArrearsSettings) super.clone();
		o.dnFlags = (byte) 0;
		o.dnStateManager = (StateManager) null;
		return o;
	}

	/**
	 * A value comes from the StateManager only when dnFlags > 0, a manager is present and the
	 * field is not loaded yet; otherwise a detached copy missing the field throws, and the raw
	 * field is returned.
	 */
	private static Integer dnGetdefaultTolerancePeriod(ProductArrearsSettings objPC) {
		if (objPC.dnFlags > 0) {
			if (objPC.dnStateManager != null) {
				if (!objPC.dnStateManager.isLoaded(objPC, 0 + dnInheritedFieldCount)) {
					return (Integer) objPC.dnStateManager.getObjectField(objPC, 0 + dnInheritedFieldCount,
							objPC.defaultTolerancePeriod);
				}
			}
		}
		if ((objPC.dnIsDetached()) && (!((java.util.BitSet) (objPC.dnDetachedState[2])).get(0 + dnInheritedFieldCount))) {
			throw new javax.jdo.JDODetachedFieldAccessException(
					"You have just attempted to access field \"defaultTolerancePeriod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.defaultTolerancePeriod;
	}

	/**
	 * With dnFlags non-zero and a manager present, the StateManager receives both old and new
	 * values; otherwise the field is written directly and, if detached, flagged in dirty bitset 3.
	 */
	private static void dnSetdefaultTolerancePeriod(ProductArrearsSettings objPC, Integer val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 0 + dnInheritedFieldCount, objPC.defaultTolerancePeriod, val);
		} else {
			objPC.defaultTolerancePeriod = val;
			if (objPC.dnIsDetached()) {
				((java.util.BitSet) (objPC.dnDetachedState[3])).set(0 + dnInheritedFieldCount);
			}
		}
	}

	/**
	 * Same lookup as the default-period getter, for local index 1.
	 */
	private static Integer dnGetmaxTolerancePeriod(ProductArrearsSettings objPC) {
		if (objPC.dnFlags > 0) {
			if (objPC.dnStateManager != null) {
				if (!objPC.dnStateManager.isLoaded(objPC, 1 + dnInheritedFieldCount)) {
					return (Integer) objPC.dnStateManager.getObjectField(objPC, 1 + dnInheritedFieldCount,
							objPC.maxTolerancePeriod);
				}
			}
		}
		if ((objPC.dnIsDetached()) && (!((java.util.BitSet) (objPC.dnDetachedState[2])).get(1 + dnInheritedFieldCount))) {
			throw new javax.jdo.JDODetachedFieldAccessException(
					"You have just attempted to access field \"maxTolerancePeriod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.maxTolerancePeriod;
	}

	/**
	 * Same write path as the default-period setter, for local index 1.
	 */
	private static void dnSetmaxTolerancePeriod(ProductArrearsSettings objPC, Integer val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 1 + dnInheritedFieldCount, objPC.maxTolerancePeriod, val);
		} else {
			objPC.maxTolerancePeriod = val;
			if (objPC.dnIsDetached()) {
				((java.util.BitSet) (objPC.dnDetachedState[3])).set(1 + dnInheritedFieldCount);
			}
		}
	}

	/**
	 * Same lookup as the default-period getter, for local index 2.
	 */
	private static Integer dnGetminTolerancePeriod(ProductArrearsSettings objPC) {
		if (objPC.dnFlags > 0) {
			if (objPC.dnStateManager != null) {
				if (!objPC.dnStateManager.isLoaded(objPC, 2 + dnInheritedFieldCount)) {
					return (Integer) objPC.dnStateManager.getObjectField(objPC, 2 + dnInheritedFieldCount,
							objPC.minTolerancePeriod);
				}
			}
		}
		if ((objPC.dnIsDetached()) && (!((java.util.BitSet) (objPC.dnDetachedState[2])).get(2 + dnInheritedFieldCount))) {
			throw new javax.jdo.JDODetachedFieldAccessException(
					"You have just attempted to access field \"minTolerancePeriod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.minTolerancePeriod;
	}

	/**
	 * Same write path as the default-period setter, for local index 2.
	 */
	private static void dnSetminTolerancePeriod(ProductArrearsSettings objPC, Integer val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 2 + dnInheritedFieldCount, objPC.minTolerancePeriod, val);
		} else {
			objPC.minTolerancePeriod = val;
			if (objPC.dnIsDetached()) {
				((java.util.BitSet) (objPC.dnDetachedState[3])).set(2 + dnInheritedFieldCount);
			}
		}
	}

	/**
	 * Same lookup as the default-period getter, for local index 3.
	 */
	private static Integer dnGetmonthlyToleranceDay(ProductArrearsSettings objPC) {
		if (objPC.dnFlags > 0) {
			if (objPC.dnStateManager != null) {
				if (!objPC.dnStateManager.isLoaded(objPC, 3 + dnInheritedFieldCount)) {
					return (Integer) objPC.dnStateManager.getObjectField(objPC, 3 + dnInheritedFieldCount,
							objPC.monthlyToleranceDay);
				}
			}
		}
		if ((objPC.dnIsDetached()) && (!((java.util.BitSet) (objPC.dnDetachedState[2])).get(3 + dnInheritedFieldCount))) {
			throw new javax.jdo.JDODetachedFieldAccessException(
					"You have just attempted to access field \"monthlyToleranceDay\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.monthlyToleranceDay;
	}

	/**
	 * Same write path as the default-period setter, for local index 3.
	 */
	private static void dnSetmonthlyToleranceDay(ProductArrearsSettings objPC, Integer val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 3 + dnInheritedFieldCount, objPC.monthlyToleranceDay, val);
		} else {
			objPC.monthlyToleranceDay = val;
			if (objPC.dnIsDetached()) {
				((java.util.BitSet) (objPC.dnDetachedState[3])).set(3 + dnInheritedFieldCount);
			}
		}
	}

	/**
	 * Declared before the static block because static initializers run in textual order and the
	 * registration reads this value.
	 */
	private static final Class dnPersistableSuperclass = __dnPersistableSuperclassInit();
	static {
		// registers the managed fields of this class with the enhancement helper
		EnhancementHelper.registerClass(___dn$loadClass("com.valbetra.loans.shared.model.ProductArrearsSettings"),
				dnFieldNames, dnFieldTypes, dnFieldFlags, dnPersistableSuperclass,
				new com.valbetra.loans.shared.model.ProductArrearsSettings());
	}
}
