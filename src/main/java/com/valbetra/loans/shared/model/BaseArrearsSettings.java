/*
 * Persists, through JDO with DataNucleus, the three arrears choices that products and accounts
 * share, under a generated string key, and carries in its own source the Persistable and
 * Detachable members that the library calls. The public getters and setters never touch the fields
 * directly: they go through static dn accessors that consult the attached state manager or, on a
 * detached copy, the loaded-field and changed-field bit sets kept in dnDetachedState. The library
 * attaches a state manager with dnReplaceStateManager, then moves values in and out by field
 * number with dnReplaceField and dnProvideField, where numbers 0 to 3 follow the order of
 * dnFieldNames.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.ArrearsDateCalculationMethod;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.JDOFatalInternalException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.Inheritance;
import javax.jdo.annotations.InheritanceStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.ExecutionContextReference;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;
import org.datanucleus.enhancer.EnhancementHelper;
import org.datanucleus.identity.StringId;

/**
 * The arrears settings products and accounts share: how the tolerance is counted, from which date
 * arrears are counted, and whether non-working days count. Enhanced in source like its subclass
 * {@link ProductArrearsSettings}.
 */
@PersistenceCapable(detachable = "true")
@Inheritance(strategy = InheritanceStrategy.NEW_TABLE)
public abstract class BaseArrearsSettings implements Serializable, Detachable, Persistable {

    private static final long serialVersionUID = 1L;

    /**
     * Field number 0; it is read and written only through dnGetdateCalculationMethod and
     * dnSetdateCalculationMethod.
     */
    @Persistent
    private ArrearsDateCalculationMethod dateCalculationMethod;

    /**
     * Field number 1 and the single-field identity. The library fills it with a hex UUID, whose 32
     * hex digits fit the VARCHAR length.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Field number 2 in the persistence numbering.
     */
    @Persistent
    private ArrearsNonWorkingDaysMethod nonWorkingDaysMethod;

    /**
     * Field number 3 in the persistence numbering.
     */
    @Persistent
    private ArrearsToleranceCalculationMethod toleranceCalculationMethod;

    /**
     * The key is read without a loaded check or a detached-field check, so it works on any
     * detached copy.
     */
    public String getEncodedKey() {
        return dnGetencodedKey(this);
    }

    /**
     * Each getter and setter delegates to a static accessor. Assigning the field directly would
     * skip both lazy loading and the changed-field marking, so the library would not see the
     * change.
     */
    public ArrearsDateCalculationMethod getDateCalculationMethod() {
        return dnGetdateCalculationMethod(this);
    }

    public void setDateCalculationMethod(ArrearsDateCalculationMethod dateCalculationMethod) {
        dnSetdateCalculationMethod(this, dateCalculationMethod);
    }

    public ArrearsNonWorkingDaysMethod getNonWorkingDaysMethod() {
        return dnGetnonWorkingDaysMethod(this);
    }

    public void setNonWorkingDaysMethod(ArrearsNonWorkingDaysMethod nonWorkingDaysMethod) {
        dnSetnonWorkingDaysMethod(this, nonWorkingDaysMethod);
    }

    public ArrearsToleranceCalculationMethod getToleranceCalculationMethod() {
        return dnGettoleranceCalculationMethod(this);
    }

    public void setToleranceCalculationMethod(ArrearsToleranceCalculationMethod toleranceCalculationMethod) {
        dnSettoleranceCalculationMethod(this, toleranceCalculationMethod);
    }

    /* Enhancer code from this point to the end: the members its enhanced subclasses call on it. */

    protected transient StateManager dnStateManager;

    /**
     * Zero makes the accessors read and write the fields directly. dnReplaceStateManager sets it
     * to 1 on first attach, and dnReplaceFlags lets the state manager change it. Like the state
     * manager it is transient, so a serialized copy starts at zero.
     */
    protected transient byte dnFlags;

    /**
     * Non-null only on an object that has been detached, and not transient, so it travels with
     * serialization. Slot 0 holds the object id, slot 1 the version, slot 2 a BitSet of the field
     * numbers that were detached, and slot 3 a BitSet of the fields changed since.
     */
    protected Object[] dnDetachedState;

    /**
     * These arrays are declared above the static registration block because static initializers
     * run in textual order; declared below it, they would still be null when registerClass reads
     * them.
     */
    private static final String[] dnFieldNames = __dnFieldNamesInit();
    private static final Class[] dnFieldTypes = __dnFieldTypesInit();
    private static final byte[] dnFieldFlags = __dnFieldFlagsInit();
    /**
     * Zero because no persistable superclass exists, so the local field numbers are also the bit
     * positions used in dnDetachedState.
     */
    private static final int dnInheritedFieldCount = 0;
    private static final Class dnPersistableSuperclass = null;

    static {
        // An abstract class registers no prototype instance.
        EnhancementHelper.registerClass(___dn$loadClass("com.valbetra.loans.shared.model.BaseArrearsSettings"), dnFieldNames, dnFieldTypes, dnFieldFlags,
                dnPersistableSuperclass, null);
    }

    public StateManager dnGetStateManager() {
        return dnStateManager;
    }

    /**
     * An attached object asks its state manager, a detached copy returns the id in slot 0, and a
     * new transient object returns null.
     */
    public final Object dnGetObjectId() {
        if (dnStateManager != null) {
            return dnStateManager.getObjectId(this);
        }
        return dnIsDetached() ? dnDetachedState[0] : null;
    }

    public final Object dnGetVersion() {
        if (dnStateManager != null) {
            return dnStateManager.getVersion(this);
        }
        // Same three cases as the object id, with the version kept in slot 1.
        return dnIsDetached() ? dnDetachedState[1] : null;
    }

    protected final void dnPreSerialize() {
        if (dnStateManager != null) {
            dnStateManager.preSerialize(this);
        }
    }

    public final ExecutionContextReference dnGetExecutionContext() {
        return dnStateManager != null ? dnStateManager.getExecutionContext(this) : null;
    }

    public final Object dnGetTransactionalObjectId() {
        return dnStateManager != null ? dnStateManager.getTransactionalObjectId(this) : null;
    }

    public final boolean dnIsDeleted() {
        return dnStateManager != null ? dnStateManager.isDeleted(this) : false;
    }

    public final boolean dnIsDirty() {
        if (dnStateManager != null) {
            return dnStateManager.isDirty(this);
        }
        // A detached copy counts as dirty once any bit is set in slot 3. For example, after
        // setNonWorkingDaysMethod on a detached copy, bit 2 is set and the length is 3.
        return dnIsDetached() && ((BitSet) dnDetachedState[3]).length() > 0;
    }

    public final boolean dnIsNew() {
        return dnStateManager != null ? dnStateManager.isNew(this) : false;
    }

    public final boolean dnIsPersistent() {
        return dnStateManager != null ? dnStateManager.isPersistent(this) : false;
    }

    public final boolean dnIsTransactional() {
        return dnStateManager != null ? dnStateManager.isTransactional(this) : false;
    }

    public boolean dnIsDetached() {
        // An object with a state manager never counts as detached, even if dnDetachedState is
        // still filled.
        return dnStateManager == null && dnDetachedState != null;
    }

    public void dnMakeDirty(String fieldName) {
        if (dnStateManager != null) {
            dnStateManager.makeDirty(this, fieldName);
        }
        // Attached objects return here after telling the state manager, because dnIsDetached is
        // false while a state manager is set.
        if (!dnIsDetached() || fieldName == null) {
            return;
        }
        // A qualified name is cut after its last dot, so "BaseArrearsSettings.encodedKey" becomes
        // "encodedKey" and matches index 1. A name that matches no field falls out of the loop
        // with no effect.
        String fldName = fieldName.indexOf('.') >= 0 ? fieldName.substring(fieldName.lastIndexOf('.') + 1) : fieldName;
        for (int i = 0; i < dnFieldNames.length; i++) {
            if (dnFieldNames[i].equals(fldName)) {
                if (((BitSet) dnDetachedState[2]).get(i + dnInheritedFieldCount)) {
                    ((BitSet) dnDetachedState[3]).set(i + dnInheritedFieldCount);
                    return;
                }
                // The field exists but its bit in slot 2 is clear, so it was never detached and
                // cannot be marked as changed.
                throw new JDODetachedFieldAccessException("You have just attempted to access a field/property that hasn't been "
                        + "detached. Please detach it first before performing this operation");
            }
        }
    }

    public Object dnNewObjectIdInstance() {
        // Uses getClass, so the id names the runtime subclass together with the current key.
        return new StringId(getClass(), encodedKey);
    }

    public Object dnNewObjectIdInstance(Object key) {
        if (key == null) {
            throw new IllegalArgumentException("key is null");
        }
        return new StringId(getClass(), (String) key);
    }

    public void dnCopyKeyFieldsFromObjectId(Persistable.ObjectIdFieldConsumer fc, Object oid) {
        if (fc == null) {
            throw new IllegalArgumentException("ObjectIdFieldConsumer is null");
        }
        // Only StringId identities are accepted; any other id type, or null, is rejected.
        if (!(oid instanceof StringId)) {
            throw new ClassCastException("oid is not instanceof org.datanucleus.identity.StringId");
        }
        // 1 is the field number of encodedKey
        fc.storeStringField(1, ((StringId) oid).getKey());
    }

    protected void dnCopyKeyFieldsFromObjectId(Object oid) {
        if (!(oid instanceof StringId)) {
            throw new ClassCastException("key class is not org.datanucleus.identity.StringId or null");
        }
        // Writes the key field directly, bypassing the state manager and the changed-field bits.
        encodedKey = ((StringId) oid).getKey();
    }

    public void dnCopyKeyFieldsToObjectId(Object oid) {
        // With single-field identity the id is built from the key by dnNewObjectIdInstance, so
        // copying key fields into an id is refused in both overloads.
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    public void dnCopyKeyFieldsToObjectId(Persistable.ObjectIdFieldSupplier fs, Object oid) {
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    public final void dnProvideFields(int[] indices) {
        if (indices == null) {
            throw new IllegalArgumentException("argment is null");
        }
        // Hands values to the state manager from the last index to the first. Each index must be 0
        // to 3, or dnProvideField throws.
        for (int i = indices.length - 1; i >= 0; i--) {
            dnProvideField(indices[i]);
        }
    }

    public final void dnReplaceFields(int[] indices) {
        if (indices == null) {
            throw new IllegalArgumentException("argument is null");
        }
        // Unlike dnProvideFields, this walks the indices from first to last. A state manager must
        // be attached, since dnReplaceField requires one.
        for (int i = 0; i < indices.length; i++) {
            dnReplaceField(indices[i]);
        }
    }

    public final void dnReplaceFlags() {
        if (dnStateManager != null) {
            // Without a state manager the flags keep their current value.
            dnFlags = dnStateManager.replacingFlags(this);
        }
    }

    /**
     * Synchronized on the object, as is dnReplaceDetachedState, so the two replacements do not
     * interleave.
     */
    public final synchronized void dnReplaceStateManager(StateManager sm) {
        if (dnStateManager != null) {
            // When already managed, the current state manager decides the handover and returns the
            // manager to keep.
            dnStateManager = dnStateManager.replacingStateManager(this, sm);
        } else {
            // On first attach the library checks the new manager's authorization, and the flags
            // become 1, so the getters and setters start routing through it.
            EnhancementHelper.checkAuthorizedStateManager(sm);
            dnStateManager = sm;
            dnFlags = 1;
        }
    }

    public final synchronized void dnReplaceDetachedState() {
        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        // The state manager computes the new detached state from the old one, which may be null.
        dnDetachedState = dnStateManager.replacingDetachedState(this, dnDetachedState);
    }

    public Persistable dnNewInstance(StateManager sm) {
        // Both overloads refuse because the class is abstract; instances can only come from a
        // concrete subclass.
        throw new JDOFatalInternalException("Cannot instantiate abstract class.");
    }

    public Persistable dnNewInstance(StateManager sm, Object oid) {
        throw new JDOFatalInternalException("Cannot instantiate abstract class.");
    }

    public void dnReplaceField(int index) {
        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        // The case numbers must stay in step with dnFieldNames, dnFieldTypes, dnFieldFlags and the
        // switches in dnProvideField and dnCopyField.
        switch (index) {
            case 0:
                dateCalculationMethod = (ArrearsDateCalculationMethod) dnStateManager.replacingObjectField(this, index);
                return;
            case 1:
                encodedKey = dnStateManager.replacingStringField(this, index);
                return;
            case 2:
                nonWorkingDaysMethod = (ArrearsNonWorkingDaysMethod) dnStateManager.replacingObjectField(this, index);
                return;
            case 3:
                toleranceCalculationMethod = (ArrearsToleranceCalculationMethod) dnStateManager.replacingObjectField(this, index);
                return;
            default:
                // Any number outside 0 to 3, such as 4, is rejected.
                throw new IllegalArgumentException("out of field index :" + index);
        }
    }

    public void dnProvideField(int index) {
        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        // Sends the current raw field value for each number, with the key sent as a string field
        // and the enums as object fields.
        switch (index) {
            case 0:
                dnStateManager.providedObjectField(this, index, dateCalculationMethod);
                return;
            case 1:
                dnStateManager.providedStringField(this, index, encodedKey);
                return;
            case 2:
                dnStateManager.providedObjectField(this, index, nonWorkingDaysMethod);
                return;
            case 3:
                dnStateManager.providedObjectField(this, index, toleranceCalculationMethod);
                return;
            default:
                throw new IllegalArgumentException("out of field index :" + index);
        }
    }

    /**
     * Copies raw field values from the other instance with no load or detached checks;
     * dnCopyFields checks the preconditions first.
     */
    protected final void dnCopyField(BaseArrearsSettings obj, int index) {
        switch (index) {
            case 0:
                dateCalculationMethod = obj.dateCalculationMethod;
                return;
            case 1:
                encodedKey = obj.encodedKey;
                return;
            case 2:
                nonWorkingDaysMethod = obj.nonWorkingDaysMethod;
                return;
            case 3:
                toleranceCalculationMethod = obj.toleranceCalculationMethod;
                return;
            default:
                throw new IllegalArgumentException("out of field index :" + index);
        }
    }

    public void dnCopyFields(Object obj, int[] indices) {
        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        if (indices == null) {
            throw new IllegalStateException("fieldNumbers is null");
        }
        if (!(obj instanceof BaseArrearsSettings)) {
            throw new IllegalArgumentException("object is not an object of type com.valbetra.loans.shared.model.BaseArrearsSettings");
        }
        BaseArrearsSettings other = (BaseArrearsSettings) obj;
        // Copying is allowed only between objects managed by the same state manager, and then from
        // the last index to the first.
        if (dnStateManager != other.dnStateManager) {
            throw new IllegalArgumentException("state managers do not match");
        }
        for (int i = indices.length - 1; i >= 0; i--) {
            dnCopyField(other, indices[i]);
        }
    }

    /**
     * The position of each name is its field number: dateCalculationMethod 0, encodedKey 1,
     * nonWorkingDaysMethod 2, toleranceCalculationMethod 3.
     */
    private static final String[] __dnFieldNamesInit() {
        return new String[] { "dateCalculationMethod", "encodedKey", "nonWorkingDaysMethod", "toleranceCalculationMethod" };
    }

    private static final Class[] __dnFieldTypesInit() {
        // Types in the same order as the names, each loaded through ___dn$loadClass.
        return new Class[] { ___dn$loadClass("com.valbetra.core.shared.model.ArrearsDateCalculationMethod"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("com.valbetra.loans.shared.model.ArrearsNonWorkingDaysMethod"), ___dn$loadClass("com.valbetra.loans.shared.model.ArrearsToleranceCalculationMethod") };
    }

    private static final byte[] __dnFieldFlagsInit() {
        return new byte[] { 21, 24, 21, 21 };
    }

    protected static int __dnGetInheritedFieldCount() {
        return 0;
    }

    protected static int dnGetManagedFieldCount() {
        // Four, matching the number of names and switch cases.
        return 4;
    }

    /**
     * A ClassNotFoundException becomes a NoClassDefFoundError, an Error, so the static
     * initializers that call this need no checked-exception handling.
     */
    public static Class ___dn$loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * The clone gets zero flags and no state manager, so its accessors treat it as unmanaged.
     */
    private Object dnSuperClone() throws CloneNotSupportedException {
        BaseArrearsSettings o = (BaseArrearsSettings) super.clone();
        o.dnFlags = 0;
        o.dnStateManager = null;
        return o;
    }

    /**
     * Lets an attached state manager prepare the object before default serialization. The
     * transient state manager and flags are not written, but dnDetachedState is.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        dnPreSerialize();
        out.defaultWriteObject();
    }

    private static String dnGetencodedKey(BaseArrearsSettings objPC) {
        // The primary key is always loaded.
        return objPC.encodedKey;
    }

    private static ArrearsDateCalculationMethod dnGetdateCalculationMethod(BaseArrearsSettings objPC) {
        // Only a managed object with positive flags whose field 0 is not loaded goes through the
        // state manager. The current value is passed along, and the manager's result is returned.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 0)) {
            return (ArrearsDateCalculationMethod) objPC.dnStateManager.getObjectField(objPC, 0, objPC.dateCalculationMethod);
        }
        // A detached copy whose slot 2 lacks bit 0 throws rather than returning a value that was
        // never loaded.
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(0)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"dateCalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.dateCalculationMethod;
    }

    private static void dnSetdateCalculationMethod(BaseArrearsSettings objPC, ArrearsDateCalculationMethod val) {
        // Managed with nonzero flags: the state manager receives the old and new values and
        // performs the write.
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 0, objPC.dateCalculationMethod, val);
        } else {
            // Unmanaged: the field is assigned directly, and a detached copy also sets bit 0 in
            // slot 3, so dnIsDirty reports the change.
            objPC.dateCalculationMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(0);
            }
        }
    }

    private static ArrearsNonWorkingDaysMethod dnGetnonWorkingDaysMethod(BaseArrearsSettings objPC) {
        // The same lazy-load path as the date method, checked for field number 2.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 2)) {
            return (ArrearsNonWorkingDaysMethod) objPC.dnStateManager.getObjectField(objPC, 2, objPC.nonWorkingDaysMethod);
        }
        // The detached read of nonWorkingDaysMethod needs bit 2 in slot 2.
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(2)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"nonWorkingDaysMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.nonWorkingDaysMethod;
    }

    private static void dnSetnonWorkingDaysMethod(BaseArrearsSettings objPC, ArrearsNonWorkingDaysMethod val) {
        // The state manager path for field 2, passing the old and new values.
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 2, objPC.nonWorkingDaysMethod, val);
        } else {
            // A direct write; on a detached copy, bit 2 of slot 3 records it.
            objPC.nonWorkingDaysMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(2);
            }
        }
    }

    private static ArrearsToleranceCalculationMethod dnGettoleranceCalculationMethod(BaseArrearsSettings objPC) {
        // Field number 3 is loaded through the state manager when it is missing.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 3)) {
            return (ArrearsToleranceCalculationMethod) objPC.dnStateManager.getObjectField(objPC, 3, objPC.toleranceCalculationMethod);
        }
        // On a detached copy, reading toleranceCalculationMethod requires bit 3 in slot 2.
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(3)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"toleranceCalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.toleranceCalculationMethod;
    }

    private static void dnSettoleranceCalculationMethod(BaseArrearsSettings objPC, ArrearsToleranceCalculationMethod val) {
        // A managed write of field 3 goes through the state manager with the old and new values.
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 3, objPC.toleranceCalculationMethod, val);
        } else {
            // A direct write; on a detached copy, bit 3 of slot 3 marks toleranceCalculationMethod
            // as changed.
            objPC.toleranceCalculationMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(3);
            }
        }
    }

}
