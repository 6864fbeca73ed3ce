package com.valbetra.accounts.shared.model;

import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.model.GenericTransactionTarget;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.JDOFatalInternalException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;
import org.datanucleus.enhancer.EnhancementHelper;
import org.datanucleus.identity.StringId;

/**
 * Holds interval constraints (minimum, maximum and default value) for a BigDecimal value.
 */
@PersistenceCapable(detachable = "true", table = "DECIMALINTERVALCONSTRAINTS")
public class DecimalIntervalConstraints implements Serializable, ActivityAuditableEntity, Detachable, Persistable {
    /** Serial version UID.*/
    @SuppressWarnings("unused")
    private static final long serialVersionUID = 2661978542183794565L;

    /**
     * UUIDHEX produces 32 hex characters, which fills exactly the VARCHAR(32) column.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /** The minimum allowed value. */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.MIN_DECIMAL_VALUE)
    private BigDecimal minValue = null;

    /** The maximum allowed value. */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.MAX_DECIMAL_VALUE)
    private BigDecimal maxValue = null;

    /** The default value. */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.DEFAULT_DECIMAL_VALUE)
    private BigDecimal defaultValue = null;

    /**
     * Reads the key field directly, without a lazy load or detached-field check. It stays null
     * until a key is assigned on persist or copied from an object id.
     */
    public String getEncodedKey() {
        return this.encodedKey;
    }

    public BigDecimal getMinValue() {
        return dnGetminValue(this);
    }

    public void setMinValue(BigDecimal minValue) {
        dnSetminValue(this, minValue);
    }

    public BigDecimal getMaxValue() {
        return dnGetmaxValue(this);
    }

    public void setMaxValue(BigDecimal maxValue) {
        dnSetmaxValue(this, maxValue);
    }

    /**
     * @return the defaultValue
     */
    public BigDecimal getDefaultValue() {
        return dnGetdefaultValue(this);
    }

    /**
     * @param defaultValue the defaultValue to set
     */
    public void setDefaultValue(BigDecimal defaultValue) {
        dnSetdefaultValue(this, defaultValue);
    }

    @Override
    public String getEntityKey() {
        // Returns the encoded key, which is null until the instance has been given one.
        return getEncodedKey();
    }

    @Override
    public String getEntityName() {
        return null;
    }

    @Override
    public GenericTransactionTarget.TargetType getEntityType() {
        return GenericTransactionTarget.TargetType.DECIMAL_INTERVAL_CONSTRAINTS;
    }

    /**
     * Builder for the Decimal Interval Constraints object.
     */
    public static class Builder {

        /**
         * Every call chains on this one instance, so build() returns the same object each time and
         * later with* calls change an object already handed out.
         */
        private final DecimalIntervalConstraints decimalIntervalConstraints;

        private Builder() {
            decimalIntervalConstraints = new DecimalIntervalConstraints(); }

        public static Builder newInstance() {
            return new Builder();
        }

        public Builder withMinValue(final BigDecimal minValue) {
        		decimalIntervalConstraints.setMinValue(minValue);
        		return this;
        }

        public Builder withMaxValue(final BigDecimal maxValue) {
               decimalIntervalConstraints.setMaxValue(maxValue);
               return this;
        }

        public Builder withDefaultValue(final BigDecimal defaultValue) {
                decimalIntervalConstraints.setDefaultValue(defaultValue);
                return this;
        }

        /**
         * The same BigDecimal reference is stored in all three fields. That is harmless because
         * BigDecimal is immutable.
         */
        public Builder withMinMaxDefault(final BigDecimal value) {
               decimalIntervalConstraints.setMinValue(value);
               decimalIntervalConstraints.setMaxValue(value);
               decimalIntervalConstraints.setDefaultValue(value);
               return this;
        }

        public DecimalIntervalConstraints build() { return decimalIntervalConstraints; }
    }

    /**
     * Checks if the interval constraints are set and are identical
     * (i.e. contain the exact same number, that is, both minimum
     * and maximum are equal with one another).
     *
     * @return true if given value constraints are the same,
     * otherwise false (not set or not the same).
     */
    public boolean hasConstraintsSetAndIdentical() {
        // Returns false when either bound is null. Each getter may load through the state manager,
        // and on a detached copy where minValue or maxValue was not detached it throws instead of
        // returning false.
        return (dnGetminValue(this) != null
                && dnGetmaxValue(this) != null
                && BigDecimalUtils.isEqual(dnGetminValue(this), dnGetmaxValue(this)));
    }

    
    /*************************************************
     * Start of enhanced methods
     *************************************************/
    /*
     * (non-Javadoc)
     * 
     * @see org.datanucleus.enhancement.Persistable#dnCopyKeyFieldsFromObjectId(org.
     * datanucleus.enhancement.Persistable.ObjectIdFieldConsumer, java.lang.Object) Return
     * the key values that comprise the persistent identity.
     */
    public void dnCopyKeyFieldsFromObjectId(
            final org.datanucleus.enhancement.Persistable.ObjectIdFieldConsumer fieldConsumer,
            Object oid) {
        if (fieldConsumer == null) {
            throw new IllegalArgumentException("ObjectIdFieldConsumer is null");
        }
        if (!(oid instanceof StringId)) {
            throw new ClassCastException("oid is not instanceof org.datanucleus.identity.StringId");
        }
        StringId k = (StringId)oid;
        // Field 1 is encodedKey, so this number must follow any renumbering of the fields.
        fieldConsumer.storeStringField(1, k.getKey()); // encodedKey
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.datanucleus.enhancement.Persistable#dnCopyKeyFieldsFromObjectId(java.lang
     * .Object) public void dnCopyKeyFieldsFromObjectId(Object oid)
     */
    protected void dnCopyKeyFieldsFromObjectId(Object oid) {
        // Copy the fields of the key from the StringId.
        if (!(oid instanceof StringId))
            throw new ClassCastException("key class is not org.datanucleus.identity.StringId or null");
        StringId k = (StringId)oid;
        // Assigns the key directly, bypassing dnSetencodedKey and its dirty tracking.
        this.encodedKey = (String)k.getKey();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.datanucleus.enhancement.Persistable#dnCopyKeyFieldsToObjectId(java.lang.
     * Object, org.datanucleus.enhancement.ObjectIdFieldSupplier) Not supported for
     * single-field identity.
     */
    public void dnCopyKeyFieldsToObjectId(org.datanucleus.enhancement.Persistable.ObjectIdFieldSupplier fs, Object oid) {
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.datanucleus.enhancement.Persistable#dnCopyKeyFieldsToObjectId(java.lang.Object)
     */
    public void dnCopyKeyFieldsToObjectId(Object oid) {
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.datanucleus.enhancement.Persistable#dnGetObjectId()
     */
    public final Object dnGetObjectId() {
        // If the state manager is set then we are managed.
        // Otherwise the detached object id is used.
        if (dnStateManager != null)
            return dnStateManager.getObjectId(this);
        // An instance that is neither managed nor detached, such as one just built with the
        // Builder, has no id.
        if (!dnIsDetached())
            return null;
        // Slot 0 of the detached state holds the object id, and slot 1 holds the version.
        return dnDetachedState[0];
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.datanucleus.enhancement.Persistable#dnGetVersion()
     */
    public final Object dnGetVersion() {
        // If the state manager is set then we are managed.
        if (dnStateManager != null)
            return dnStateManager.getVersion(this);
        // Otherwise the detached version is used.
        if (!dnIsDetached())
            return null;
        return dnDetachedState[1];
    }

    /**
     * Tell the StateManager that the object is about to be serialized.
     */
    protected final void dnPreSerialize() {
        if (dnStateManager != null)
            dnStateManager.preSerialize(this);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.datanucleus.enhancement.Persistable#dnGetExecutionContext()
     */
    public final org.datanucleus.enhancement.ExecutionContextReference dnGetExecutionContext() {
        return dnStateManager != null ? dnStateManager.getExecutionContext(this) : null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.datanucleus.enhancement.Persistable#dnGetTransactionalObjectId()
     */
    public final Object dnGetTransactionalObjectId() {
        return dnStateManager != null ? dnStateManager.getTransactionalObjectId(this) : null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.datanucleus.enhancement.Persistable#dnIsDeleted()
     */
    public final boolean dnIsDeleted() {
        return dnStateManager != null ? dnStateManager.isDeleted(this) : false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.datanucleus.enhancement.Persistable#dnIsDirty()
     */
    public final boolean dnIsDirty() {
        if (dnStateManager != null)
            return dnStateManager.isDirty(this);
        if (!dnIsDetached()) {
            return false;
        }
        // Detached and dirty means at least one bit is set in the modified bitset.
        return ((java.util.BitSet)dnDetachedState[3]).length() > 0;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.datanucleus.enhancement.Persistable#dnIsNew()
     */
    public final boolean dnIsNew() {
        return dnStateManager != null ? dnStateManager.isNew(this) : false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.datanucleus.enhancement.Persistable#dnIsPersistent()
     */
    public final boolean dnIsPersistent() {
        return dnStateManager != null ? dnStateManager.isPersistent(this) : false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.datanucleus.enhancement.Persistable#dnIsTransactional()
     */
    public final boolean dnIsTransactional() {
        return dnStateManager != null ? dnStateManager.isTransactional(this) : false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.datanucleus.enhancement.Persistable#dnMakeDirty(java.lang.String)
     */
    public void dnMakeDirty(String fieldname) {
        if (dnStateManager != null) {
            dnStateManager.makeDirty(this, fieldname);
        }
        else if (dnIsDetached() && fieldname != null) {
            // If the state manager is not set then just record
            // the dirty fields if detached.
            // A qualified name is reduced to its last part.
            String fldName = null;
            // A qualified name is cut to its last segment, for example "x.y.minValue" becomes
            // "minValue".
            if (fieldname.indexOf('.') >= 0) {
                fldName = fieldname.substring(fieldname.lastIndexOf('.') + 1);
            }
            else {
                fldName = fieldname;
            }
            // Bit positions are i plus the inherited count (0), so they match the field numbers
            // used elsewhere.
            for (int i = 0; i < dnFieldNames.length; ++i) {
                if (dnFieldNames[i].equals(fldName)) {
                    // make sure the field is detached/loaded before we do this
                    if (((java.util.BitSet)dnDetachedState[2]).get(i + dnInheritedFieldCount)) {
                        ((java.util.BitSet)dnDetachedState[3]).set(i + dnInheritedFieldCount);
                    }
                    else {
                        // The current field was not detached when the instance was
                        throw new JDODetachedFieldAccessException("You have just attempted to access a field/property that hasn't been detached. Please detach it first before performing this operation");
                    }
                    // Stops at the first match. A name that matches no field is ignored without
                    // error.
                    return;
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.datanucleus.enhancement.Persistable#dnNewObjectIdInstance()
     */
    public Object dnNewObjectIdInstance() {
        return new StringId(getClass(), this.encodedKey);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.datanucleus.enhancement.Persistable#dnNewObjectIdInstance(java.lang.Object
     * ) Create a new instance of the id class using the key passed in.
     */
    public Object dnNewObjectIdInstance(Object key) {
        // A null key is rejected before any StringId is created.
        if (key == null) {
            throw new IllegalArgumentException("key is null");
        }
        else if (key instanceof String) {
            return new StringId(getClass(), (String)key);
        }
        return new StringId(getClass(), (String)key);
    }

    public final void dnProvideFields(int[] indices) {
        if (indices == null) {
            throw new IllegalArgumentException("argment is null");
        }
        // Fields are provided from the last index to the first.
        for (int i = indices.length - 1; i >= 0; i--) {
            dnProvideField(indices[i]);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.datanucleus.enhancement.Persistable#dnReplaceFields(int[])
     */
    public final void dnReplaceFields(int[] indices) {
        if (indices == null) {
            throw new IllegalArgumentException("argument is null");
        }
        // The do-while is guarded by length > 0, so an empty array replaces nothing.
        int i = 0;
        int length = indices.length;
        if (length > 0) {
            do {
                dnReplaceField(indices[i]);
            } while (++i < length);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.datanucleus.enhancement.Persistable#dnReplaceFlags()
     */
    public final void dnReplaceFlags() {
        if (dnStateManager != null) {
            dnFlags = dnStateManager.replacingFlags(this);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.datanucleus.enhancement.Persistable#dnReplaceStateManager(org.datanucleus.enhancement
     * .StateManager)
     */
    public final synchronized void dnReplaceStateManager(StateManager sm) {
        // Once an instance is managed, the current state manager decides who replaces it. Only the
        // first assignment passes the authorization check and sets the flag.
        if (dnStateManager != null) {
            dnStateManager = dnStateManager.replacingStateManager(this, sm);
        }
        else {
            // Check authorization of StateManager
            EnhancementHelper.checkAuthorizedStateManager(sm);
            dnStateManager = sm;
            // The non-zero flag makes the field accessors route loads and writes through the state
            // manager.
            dnFlags = 1;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.datanucleus.enhancement.Persistable#dnReplaceDetachedState()
     */
    public final synchronized void dnReplaceDetachedState() {
        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        // Only a managed instance can have its detached state replaced.
        dnDetachedState = dnStateManager.replacingDetachedState(this, dnDetachedState);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.datanucleus.enhancement.Detachable#isDetached()
     */
    public boolean dnIsDetached() {
        // Detached means no state manager but some retained detached state. A new transient
        // instance has both null, so it is not detached.
        if (dnStateManager == null && dnDetachedState != null) {
            return true;
        }
        else {
            return false;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.datanucleus.enhancement.Persistable#dnNewInstance(org.datanucleus.enhancement
     * .StateManager) Create a new instance managed by the given state manager.
     */
    public org.datanucleus.enhancement.Persistable dnNewInstance(org.datanucleus.enhancement.StateManager sm) {
        DecimalIntervalConstraints result = new DecimalIntervalConstraints();
        // Same initial state as a first dnReplaceStateManager call: managed, with non-zero flags.
        result.dnFlags = 1;
        result.dnStateManager = sm;
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.datanucleus.enhancement.Persistable#dnNewInstance(org.datanucleus.enhancement
     * .StateManager, java.lang.Object) Create a new instance managed by the given state
     * manager, with the key fields copied from the given object id.
     */
    public org.datanucleus.enhancement.Persistable dnNewInstance(org.datanucleus.enhancement.StateManager sm, Object key) {
        DecimalIntervalConstraints result = new DecimalIntervalConstraints();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        // A null or non-StringId key throws ClassCastException here, because instanceof is false
        // for null.
        result.dnCopyKeyFieldsFromObjectId(key);
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.datanucleus.enhancement.Persistable#dnReplaceField(int)
     */
    public void dnReplaceField(int index) {
        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        // Field numbers follow the alphabetical order of dnFieldNames: 0 defaultValue, 1
        // encodedKey, 2 maxValue, 3 minValue. Every switch, detached bit position and accessor
        // index in this class relies on that order. Adding a field means renumbering all of them.
        switch (index) {
            case 0:
                this.defaultValue = (java.math.BigDecimal)dnStateManager.replacingObjectField(this, index);
                break;
            case 1:
                this.encodedKey = dnStateManager.replacingStringField(this, index);
                break;
            case 2:
                this.maxValue = (java.math.BigDecimal)dnStateManager.replacingObjectField(this, index);
                break;
            case 3:
                this.minValue = (java.math.BigDecimal)dnStateManager.replacingObjectField(this, index);
                break;
            default:
                throw new IllegalArgumentException("out of field index :" + index);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.datanucleus.enhancement.Persistable#dnProvideField(int)
     */
    public void dnProvideField(int index) {
        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        switch (index) {
            case 0:
                dnStateManager.providedObjectField(this, index, this.defaultValue);
                break;
            case 1:
                dnStateManager.providedStringField(this, index, this.encodedKey);
                break;
            case 2:
                dnStateManager.providedObjectField(this, index, this.maxValue);
                break;
            case 3:
                dnStateManager.providedObjectField(this, index, this.minValue);
                break;
            default:
                throw new IllegalArgumentException("out of field index :" + index);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.datanucleus.enhancement.Persistable#dnCopyField(java.lang.Object, int)
     */
    protected final void dnCopyField(DecimalIntervalConstraints obj, int index) {
        // Copies references directly, with no state manager or dirty tracking. Callers check
        // preconditions first, as dnCopyFields does.
        switch (index) {
            case 0:
                this.defaultValue = obj.defaultValue;
                break;
            case 1:
                this.encodedKey = obj.encodedKey;
                break;
            case 2:
                this.maxValue = obj.maxValue;
                break;
            case 3:
                this.minValue = obj.minValue;
                break;
            default:
                throw new IllegalArgumentException("out of field index :" + index);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.datanucleus.enhancement.Persistable#dnCopyFields(java.lang.Object, int[])
     * This method is called on the destination object passing in the
     * obj param the source object. The values of the fields identified by
     * the index parameters are copied from obj into this instance.
     */
    public void dnCopyFields(Object obj, int[] indices) {
        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        if (indices == null) {
            throw new IllegalStateException("fieldNumbers is null");
        }
        if (!(obj instanceof DecimalIntervalConstraints)) {
            throw new IllegalArgumentException("object is not an object of type com.valbetra.accounts.shared.model.DecimalIntervalConstraints");
        }
        DecimalIntervalConstraints other = (DecimalIntervalConstraints)obj;
        // Copying is allowed only between instances managed by the same state manager.
        if (dnStateManager != other.dnStateManager) {
            throw new IllegalArgumentException("state managers do not match");
        }
        // loop through all the indices copying each field from the other instance
        for (int i = indices.length - 1; i >= 0; i--) {
            dnCopyField(other, indices[i]);
        }
    }

    
    /**
     * An indexed list of the fields in this class. The list does not include managed
     * fields of superclasses. The relative field position for this class starts at zero.
     */
    private static final String[] dnFieldNames = __dnFieldNamesInit();

    /** A list of the field types that are defined in this class. */
    private static final Class[] dnFieldTypes = __dnFieldTypesInit();

    /** The flags indicating how each field in this class is managed. */
    private static final byte[] dnFieldFlags = __dnFieldFlagsInit();

    /** The number of managed fields in the inheritance chain before this class. */
    private static final int dnInheritedFieldCount = __dnGetInheritedFieldCount();

    /** The persistable superclass of this class. */
    private static final Class dnPersistableSuperclass = __dnPersistableSuperclassInit();

    // Registers the class metadata with the enhancement helper.
    static {
        // The static fields above must be declared before this block, because static initialisers
        // run in source order. If the block were moved above them, null names, types and flags
        // would be registered with DataNucleus.
        EnhancementHelper.registerClass(___dn$loadClass("com.valbetra.accounts.shared.model.DecimalIntervalConstraints"),
                dnFieldNames, dnFieldTypes, dnFieldFlags, dnPersistableSuperclass, new DecimalIntervalConstraints());
    }

    /** The state manager for an instance. */
    protected transient org.datanucleus.enhancement.StateManager dnStateManager;

    public StateManager dnGetStateManager() {
        return dnStateManager;
    }

    /** The state flags for an instance. */
    protected transient byte dnFlags;

    /** The field values detached for the instance. */
    protected Object[] dnDetachedState;

    /** Default constructor for build-time byte code enhancement. */
    public DecimalIntervalConstraints() {
        // Needed as the no-argument constructor used by Builder, dnNewInstance and the static
        // registration.
        super();
    }

    /**
     * Class initialization for field names.
     * @return field names.
     **/
    private static final String[] __dnFieldNamesInit() {
        // keep alphabetical order
        return new String[] { "defaultValue", "encodedKey", "maxValue", "minValue" };
    }

    /**
     * Class initialization for field types.
     * @return field types.
     **/
    private static final Class[] __dnFieldTypesInit() {
        // keep alphabetical order
        return new Class[] { ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal") };
    }

    /**
     * Class initialization for field flags.
     * @return content flags.
     **/
    private static final byte[] __dnFieldFlagsInit() {
        // keep alphabetical order
        return new byte[] { 21, 24, 21, 21 };
    }

    /** 
     * Get the number of managed fields in the inheritance chain before this class.
     * @return count.
     */
    protected static int __dnGetInheritedFieldCount() {
        return 0;
    }

    /**
     * Get the number of managed fields in this persistable class.
     * @return count.
     */
    protected static int dnGetManagedFieldCount() {
        // Must equal the length of dnFieldNames, dnFieldTypes and dnFieldFlags, which is currently
        // four.
        return 4;
    }

    /**
     * Initialization method with the persistent superclass.
     * @return persistent superclass.
     */
    private static Class __dnPersistableSuperclassInit() {
        // There is no persistable superclass, so the inherited field count is 0 and relative field
        // numbers are also absolute ones.
        return null;
    }

    /**
     * Calls Class.forName(), turning a missing class into a NoClassDefFoundError.
     * @param name
     * @return resolved class.
     */
    public static Class ___dn$loadClass(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            // A missing class becomes an Error, so class initialisation fails outright instead of
            // forcing callers to handle a checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.datanucleus.enhancement.Persistable#dnSuperClone()
     */
    private Object dnSuperClone() throws CloneNotSupportedException {
        // super.clone() is shallow, so the copy shares the dnDetachedState array. Clearing flags
        // and the state manager leaves the clone unmanaged.
        DecimalIntervalConstraints o = (DecimalIntervalConstraints)super.clone();
        o.dnFlags = 0;
        o.dnStateManager = null;
        return o;
    }

    /**
     * Serialize the fields of this instance, notifying the state manager first.
     */
    private void writeObject(java.io.ObjectOutputStream oos) throws java.io.IOException {
        // The state manager is notified before the fields are written. dnStateManager and dnFlags
        // are transient and are not serialized, but dnDetachedState is.
        dnPreSerialize();
        oos.defaultWriteObject();
    }

    /*
     * End of enhanced methods
     *************************************************/

    /**
     * Get the field value, loading it through the state manager if it is not loaded yet.
     * Throws if the instance is detached and this field was not detached.
     * @param objPC The PC instance
     * @return The requested field value
     */
    private static BigDecimal dnGetdefaultValue(
            DecimalIntervalConstraints objPC) {
        // Only a managed instance with a non-zero flag and an unloaded field goes through the
        // state manager, which may fetch the value lazily. Otherwise the field is read directly.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null &&
                !objPC.dnStateManager.isLoaded(objPC, 0)) {
            return (BigDecimal)objPC.dnStateManager.getObjectField(objPC, 0,
                    objPC.defaultValue);
        }

        // dnDetachedState[2] marks which fields were loaded at detach time. Reading a field that
        // was not loaded throws rather than returning a stale null.
        if (objPC.dnIsDetached()) {
            // check if this field was detached.
            if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(0))
                throw new JDODetachedFieldAccessException("You have just attempted to access field \"defaultValue\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }

        return objPC.defaultValue;
    }

    /**
     * Set the field value in the state manager. If this PC is detached then set the value
     * in the detached values and set the modified flag.
     * @param objPC The PC instance
     * @param val The new value
     */
    private static void dnSetdefaultValue(
        DecimalIntervalConstraints objPC, BigDecimal val) {
        // Unmanaged or zero-flag instances write the field directly. A detached instance also
        // records the field in the modified bitset dnDetachedState[3], so reattaching can tell
        // what changed.
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.defaultValue = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(0);
            }

            return;
        }

        // The state manager gets both the old and new values and is responsible for updating the
        // field and tracking the change.
        objPC.dnStateManager.setObjectField(objPC, 0, objPC.defaultValue, val);
    }

    /**
     * Get the field value.
     * @param objPC The PC instance
     * @return The requested field value
     */
    private static String dnGetencodedKey(DecimalIntervalConstraints objPC) {
        return objPC.encodedKey;
    }

    /**
     * Set the field value in the state manager. If this PC is detached then set the value
     * in the detached values and set the modified flag.
     * @param objPC The PC instance
     * @param val The new value
     */
    private static void dnSetencodedKey(DecimalIntervalConstraints objPC,
        String val) {
        // Unlike the other setters, this tests only the state manager and not dnFlags. It also
        // records the detached modified bit after either path.
        if (objPC.dnStateManager == null) {
            objPC.encodedKey = val;
        }
        else {
            objPC.dnStateManager.setStringField(objPC, 1, objPC.encodedKey, val);
        }

        if (objPC.dnIsDetached()) {
            ((java.util.BitSet)objPC.dnDetachedState[3]).set(1);
        }
    }

    /**
     * Get the field value, loading it through the state manager if it is not loaded yet.
     * Throws if the instance is detached and this field was not detached.
     * @param objPC The PC instance
     * @return The requested field value
     */
    private static BigDecimal dnGetmaxValue(
            DecimalIntervalConstraints objPC) {
        // Same rules as dnGetdefaultValue, using field number 2.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null &&
                !objPC.dnStateManager.isLoaded(objPC, 2)) {
            return (BigDecimal)objPC.dnStateManager.getObjectField(objPC, 2,
                    objPC.maxValue);
        }

        if (objPC.dnIsDetached()) {
            // check if this field was detached.
            if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(2))
                throw new JDODetachedFieldAccessException("You have just attempted to access field \"maxValue\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }

        return objPC.maxValue;
    }

    /**
     * Set the field value in the state manager. If this PC is detached then set the value
     * in the detached values and set the modified flag.
     * @param objPC The PC instance
     * @param val The new value
     */
    private static void dnSetmaxValue(
        DecimalIntervalConstraints objPC, BigDecimal val) {
        // Same rules as dnSetdefaultValue, using field number 2.
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.maxValue = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(2);
            }

            return;
        }

        objPC.dnStateManager.setObjectField(objPC, 2, objPC.maxValue, val);
    }

    /**
     * Get the field value, loading it through the state manager if it is not loaded yet.
     * Throws if the instance is detached and this field was not detached.
     * @param objPC The PC instance
     * @return The requested field value
     */
    private static BigDecimal dnGetminValue(
            DecimalIntervalConstraints objPC) {
        // Same rules as dnGetdefaultValue, using field number 3.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null &&
                !objPC.dnStateManager.isLoaded(objPC, 3)) {
            return (BigDecimal)objPC.dnStateManager.getObjectField(objPC, 3,
                    objPC.minValue);
        }

        if (objPC.dnIsDetached()) {
            // check if this field was detached.
            if (!((java.util.BitSet)objPC.dnDetachedState[2]).get(3))
                throw new JDODetachedFieldAccessException("You have just attempted to access field \"minValue\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }

        return objPC.minValue;
    }

    /**
     * Set the field value in the state manager. If this PC is detached then set the value
     * in the detached values and set the modified flag.
     * @param objPC The PC instance
     * @param val The new value
     */
    private static void dnSetminValue(
        DecimalIntervalConstraints objPC, BigDecimal val) {
        // Same rules as dnSetdefaultValue, using field number 3.
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.minValue = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet)objPC.dnDetachedState[3]).set(3);
            }

            return;
        }

        objPC.dnStateManager.setObjectField(objPC, 3, objPC.minValue, val);
    }
}
