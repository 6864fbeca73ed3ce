/*
 * Abstract JDO-persistent base for loan securities that implements the PersistenceCapable contract
 * by hand. Its public getters and setters go through static jdo accessors. While a StateManager
 * manages the object, those accessors ask it for field values and hand it every change. Once the
 * object is detached, they read and mark the loaded and modified bitsets in jdoDetachedState
 * instead. The runtime reads and writes fields by number: amount 0, encodedKey 1, guarantorKey 2,
 * guarantorType 3, savingsAccountKey 4, type 5. Identity is a StringIdentity built over
 * encodedKey.
 */
package com.valbetra.accountsecurity.shared.model;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.Money;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.BitSet;
import java.util.List;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.JDOFatalInternalException;
import javax.jdo.PersistenceManager;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.Discriminator;
import javax.jdo.annotations.DiscriminatorStrategy;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.Inheritance;
import javax.jdo.annotations.InheritanceStrategy;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;
import javax.jdo.identity.StringIdentity;
import javax.jdo.spi.Detachable;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.StateManager;

/**
 * What a loan account is secured with: a guarantor, an asset or an investor's fund. The subclasses
 * ({@link Guaranty}, {@link InvestorFund}) share this table, told apart by the discriminator.
 * Enhanced in source like its subclass {@link Guaranty}: the jdo members below are those the
 * subclass calls on its superclass.
 */
@PersistenceCapable(detachable = "true")
@Inheritance(strategy = InheritanceStrategy.NEW_TABLE)
@Discriminator(strategy = DiscriminatorStrategy.VALUE_MAP, column = "DISCRIMINATOR", value = "BASE_SECURITY")
public abstract class BaseSecurity implements Serializable, Detachable, javax.jdo.spi.PersistenceCapable {

    private static final long serialVersionUID = 1L;

    /**
     * Field number 0, stored as NUMERIC with 10 decimal places and surfaced to callers as Money.
     */
    @Persistent
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    private BigDecimal amount;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String guarantorKey;

    @Persistent
    private AccountHolderType guarantorType;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String savingsAccountKey;

    @Persistent
    private Guaranty.SecurityType type;

    /**
     * Has no field number, so the runtime neither loads nor stores it. Its getter and setter touch
     * the field directly.
     */
    @NotPersistent
    private List<CustomFieldValue> customFieldValues;

    public BaseSecurity() {
    }

    /**
     * Sets the field directly; a new instance has no state manager and no detached state, so
     * jdoSettype would do the same thing.
     */
    public BaseSecurity(Guaranty.SecurityType type) {
        this.type = type;
    }

    public String getEncodedKey() {
        // The key accessor never asks the state manager, so this works in every state.
        return jdoGetencodedKey(this);
    }

    public String getGuarantorKey() {
        return jdoGetguarantorKey(this);
    }

    public void setGuarantorKey(String guarantorKey) {
        jdoSetguarantorKey(this, guarantorKey);
    }

    public AccountHolderType getGuarantorType() {
        return jdoGetguarantorType(this);
    }

    public void setGuarantorType(AccountHolderType guarantorType) {
        jdoSetguarantorType(this, guarantorType);
    }

    public String getSavingsAccountKey() {
        return jdoGetsavingsAccountKey(this);
    }

    public void setSavingsAccountKey(String savingsAccountKey) {
        jdoSetsavingsAccountKey(this, savingsAccountKey);
    }

    public Money getAmount() {
        return Money.from(jdoGetamount(this));
    }

    public void setAmount(Money amount) {
        // A null Money stores a null BigDecimal; otherwise only the wrapped amount is kept.
        jdoSetamount(this, amount != null ? amount.getAmount() : null);
    }

    public Guaranty.SecurityType getType() {
        return jdoGettype(this);
    }

    public void setType(Guaranty.SecurityType type) {
        jdoSettype(this, type);
    }

    public List<CustomFieldValue> getCustomFieldValues() {
        return customFieldValues;
    }

    public void setCustomFieldValues(List<CustomFieldValue> customFieldValues) {
        this.customFieldValues = customFieldValues;
    }

    /* Generated JDO code from this point to the end */

    protected transient StateManager jdoStateManager;

    /**
     * 0 on a new or cloned object and set to 1 when a state manager first attaches; after that
     * only jdoReplaceFlags changes it. Getters consult the state manager only when it is above 0,
     * setters whenever it is not 0.
     */
    protected transient byte jdoFlags;

    /**
     * Null unless the object is detached. Slot 0 holds the object id and slot 1 the version. Slot
     * 2 is a BitSet of loaded field numbers and slot 3 a BitSet of modified ones. It is not
     * transient, so a serialized detached copy keeps it.
     */
    @NotPersistent
    protected Object[] jdoDetachedState;

    /**
     * All three tables are indexed by field number, so their order must match the switch cases and
     * the constant numbers in the accessors below; a new field needs an entry in each.
     */
    private static final byte jdoFieldFlags[] = __jdoFieldFlagsInit();
    private static final Class jdoFieldTypes[] = __jdoFieldTypesInit();
    private static final String jdoFieldNames[] = __jdoFieldNamesInit();
    /**
     * Zero inherited fields and no persistent superclass make this the root class, so its own
     * numbering begins at 0.
     */
    private static final int jdoInheritedFieldCount = 0;
    private static final Class jdoPersistenceCapableSuperclass = null;
    static {
        // An abstract class registers no prototype instance.
        JDOImplHelper.registerClass(___jdo$loadClass("com.valbetra.accountsecurity.shared.model.BaseSecurity"),
                jdoFieldNames, jdoFieldTypes, jdoFieldFlags, jdoPersistenceCapableSuperclass, null);
    }

    /**
     * A managed object asks its state manager; a transient one has no id; a detached one returns
     * the id kept in slot 0.
     */
    public final Object jdoGetObjectId() {
        if (jdoStateManager != null)
            return jdoStateManager.getObjectId(this);
        else if (!jdoIsDetached())
            return null;
        else
            return jdoDetachedState[0];
    }

    /**
     * Follows the same three cases as jdoGetObjectId, but reads slot 1.
     */
    public final Object jdoGetVersion() {
        if (jdoStateManager != null)
            return jdoStateManager.getVersion(this);
        else if (!jdoIsDetached())
            return null;
        else
            return jdoDetachedState[1];
    }

    /**
     * Lets the state manager load fields before writeObject serializes them; a transient or
     * detached object skips it.
     */
    protected final void jdoPreSerialize() {
        if (jdoStateManager != null)
            jdoStateManager.preSerialize(this);
    }

    public final PersistenceManager jdoGetPersistenceManager() {
        return jdoStateManager != null ? jdoStateManager.getPersistenceManager(this) : null;
    }

    public final Object jdoGetTransactionalObjectId() {
        return jdoStateManager != null ? jdoStateManager.getTransactionalObjectId(this) : null;
    }

    public final boolean jdoIsDeleted() {
        return jdoStateManager != null ? jdoStateManager.isDeleted(this) : false;
    }

    /**
     * A detached object counts as dirty as soon as any bit is set in its modified BitSet.
     */
    public final boolean jdoIsDirty() {
        if (jdoStateManager != null)
            return jdoStateManager.isDirty(this);
        else if (!jdoIsDetached())
            return false;
        else
            return ((BitSet) jdoDetachedState[3]).length() > 0;
    }

    public final boolean jdoIsNew() {
        return jdoStateManager != null ? jdoStateManager.isNew(this) : false;
    }

    public final boolean jdoIsPersistent() {
        return jdoStateManager != null ? jdoStateManager.isPersistent(this) : false;
    }

    public final boolean jdoIsTransactional() {
        return jdoStateManager != null ? jdoStateManager.isTransactional(this) : false;
    }

    /**
     * Needs both no state manager and some detached state; a new transient object has neither, so
     * it is not detached.
     */
    public boolean jdoIsDetached() {
        return jdoStateManager == null && jdoDetachedState != null;
    }

    /**
     * Reports the change to the state manager if there is one. Only a detached object goes on to
     * the lookup below, because being detached requires that there is no state manager.
     */
    public void jdoMakeDirty(String fieldName) {
        if (jdoStateManager != null) {
            jdoStateManager.makeDirty(this, fieldName);
        }
        if (!jdoIsDetached() || fieldName == null) {
            return;
        }
        // Drops a class qualifier, e.g.
        // "com.valbetra.accountsecurity.shared.model.BaseSecurity.guarantorKey" becomes
        // "guarantorKey", which matches field number 2.
        String fldName = fieldName.indexOf('.') >= 0 ? fieldName.substring(fieldName.lastIndexOf('.') + 1) : fieldName;
        for (int i = 0; i < jdoFieldNames.length; i++) {
            if (jdoFieldNames[i].equals(fldName)) {
                // A field may be marked modified only if it was loaded at detach time; the
                // inherited count is 0, so i is the field number itself.
                if (((BitSet) jdoDetachedState[2]).get(i + jdoInheritedFieldCount)) {
                    ((BitSet) jdoDetachedState[3]).set(i + jdoInheritedFieldCount);
                    return;
                }
                // Throws when the named field was not detached; a name that matches no field ends
                // the loop and returns without doing anything.
                throw new JDODetachedFieldAccessException("You have just attempted to access a field/property that hasn't been "
                        + "detached. Please detach it first before performing this operation");
            }
        }
    }

    /**
     * Builds the identity from the current encodedKey together with the runtime class of this
     * instance.
     */
    public Object jdoNewObjectIdInstance() {
        return new StringIdentity(getClass(), encodedKey);
    }

    /**
     * A null key throws here; a key that is not a String fails the cast.
     */
    public Object jdoNewObjectIdInstance(Object key) {
        if (key == null) {
            throw new IllegalArgumentException("key is null");
        }
        return new StringIdentity(getClass(), (String) key);
    }

    /**
     * Hands the identity's key to the consumer as field 1, the encodedKey field.
     */
    public void jdoCopyKeyFieldsFromObjectId(ObjectIdFieldConsumer fc, Object oid) {
        if (fc == null) {
            throw new IllegalArgumentException("ObjectIdFieldConsumer is null");
        }
        if (!(oid instanceof StringIdentity)) {
            throw new ClassCastException("oid is not instanceof javax.jdo.identity.StringIdentity");
        }
        // 1 is the field number of encodedKey
        fc.storeStringField(1, ((StringIdentity) oid).getKey());
    }

    /**
     * Writes the identity's key straight into encodedKey, without going through any accessor.
     */
    protected void jdoCopyKeyFieldsFromObjectId(Object oid) {
        if (!(oid instanceof StringIdentity)) {
            throw new ClassCastException("key class is not javax.jdo.identity.StringIdentity or null");
        }
        encodedKey = ((StringIdentity) oid).getKey();
    }

    /**
     * The key lives inside the single-field identity, which cannot be changed, so neither overload
     * can copy fields into an existing identity and both throw.
     */
    public void jdoCopyKeyFieldsToObjectId(Object oid) {
        throw new JDOFatalInternalException("It's illegal to call jdoCopyKeyFieldsToObjectId for a class with SingleFieldIdentity.");
    }

    public void jdoCopyKeyFieldsToObjectId(ObjectIdFieldSupplier fs, Object oid) {
        throw new JDOFatalInternalException("It's illegal to call jdoCopyKeyFieldsToObjectId for a class with SingleFieldIdentity.");
    }

    /**
     * Gives each listed field to the state manager, walking the array from last to first; a null
     * array throws.
     */
    public final void jdoProvideFields(int[] indices) {
        if (indices == null)
            throw new IllegalArgumentException("argment is null");
        for (int i = indices.length - 1; i >= 0; i--) {
            jdoProvideField(indices[i]);
        }
    }

    /**
     * Takes a new value from the state manager for each listed field, walking the array from first
     * to last.
     */
    public final void jdoReplaceFields(int[] indices) {
        if (indices == null)
            throw new IllegalArgumentException("argument is null");
        for (int i = 0; i < indices.length; i++) {
            jdoReplaceField(indices[i]);
        }
    }

    /**
     * Does nothing unless a state manager is attached.
     */
    public final void jdoReplaceFlags() {
        if (jdoStateManager != null)
            jdoFlags = jdoStateManager.replacingFlags(this);
    }

    /**
     * On first attach it checks that the manager is authorized and sets the flags to 1, so getters
     * begin asking it for values. A later call lets the current manager decide which manager to
     * keep. Synchronized so two attaches cannot interleave.
     */
    public final synchronized void jdoReplaceStateManager(StateManager sm) {
        if (jdoStateManager != null) {
            jdoStateManager = jdoStateManager.replacingStateManager(this, sm);
        } else {
            JDOImplHelper.checkAuthorizedStateManager(sm);
            jdoStateManager = sm;
            jdoFlags = 1;
        }
    }

    /**
     * Requires a state manager, which builds or replaces the four-slot detached state array.
     */
    public final synchronized void jdoReplaceDetachedState() {
        if (jdoStateManager == null)
            throw new IllegalStateException("state manager is null");
        jdoDetachedState = jdoStateManager.replacingDetachedState(this, jdoDetachedState);
    }

    /**
     * The class is abstract, so the runtime has to create a concrete subclass; both overloads
     * throw.
     */
    public javax.jdo.spi.PersistenceCapable jdoNewInstance(StateManager sm) {
        throw new JDOFatalInternalException("Cannot instantiate abstract class.");
    }

    public javax.jdo.spi.PersistenceCapable jdoNewInstance(StateManager sm, Object oid) {
        throw new JDOFatalInternalException("Cannot instantiate abstract class.");
    }

    /**
     * Pulls a value from the state manager into the field with this number, e.g. index 3 sets
     * guarantorType; any number outside 0 to 5 throws.
     */
    public void jdoReplaceField(int index) {
        if (jdoStateManager == null)
            throw new IllegalStateException("state manager is null");
        switch (index) {
            case 0:
                amount = (BigDecimal) jdoStateManager.replacingObjectField(this, index);
                return;
            case 1:
                encodedKey = jdoStateManager.replacingStringField(this, index);
                return;
            case 2:
                guarantorKey = jdoStateManager.replacingStringField(this, index);
                return;
            case 3:
                guarantorType = (AccountHolderType) jdoStateManager.replacingObjectField(this, index);
                return;
            case 4:
                savingsAccountKey = jdoStateManager.replacingStringField(this, index);
                return;
            case 5:
                type = (Guaranty.SecurityType) jdoStateManager.replacingObjectField(this, index);
                return;
            default:
                throw new IllegalArgumentException("out of field index :" + index);
        }
    }

    /**
     * The mirror of jdoReplaceField: it pushes the field's current value to the state manager.
     */
    public void jdoProvideField(int index) {
        if (jdoStateManager == null)
            throw new IllegalStateException("state manager is null");
        switch (index) {
            case 0:
                jdoStateManager.providedObjectField(this, index, amount);
                return;
            case 1:
                jdoStateManager.providedStringField(this, index, encodedKey);
                return;
            case 2:
                jdoStateManager.providedStringField(this, index, guarantorKey);
                return;
            case 3:
                jdoStateManager.providedObjectField(this, index, guarantorType);
                return;
            case 4:
                jdoStateManager.providedStringField(this, index, savingsAccountKey);
                return;
            case 5:
                jdoStateManager.providedObjectField(this, index, type);
                return;
            default:
                throw new IllegalArgumentException("out of field index :" + index);
        }
    }

    /**
     * Copies a single field from another instance with no checks; jdoCopyFields runs them first.
     */
    protected final void jdoCopyField(BaseSecurity obj, int index) {
        switch (index) {
            case 0:
                amount = obj.amount;
                return;
            case 1:
                encodedKey = obj.encodedKey;
                return;
            case 2:
                guarantorKey = obj.guarantorKey;
                return;
            case 3:
                guarantorType = obj.guarantorType;
                return;
            case 4:
                savingsAccountKey = obj.savingsAccountKey;
                return;
            case 5:
                type = obj.type;
                return;
            default:
                throw new IllegalArgumentException("out of field index :" + index);
        }
    }

    /**
     * The other object must be a BaseSecurity under the same state manager. The fields are copied
     * from last index to first.
     */
    public void jdoCopyFields(Object obj, int[] indices) {
        if (jdoStateManager == null)
            throw new IllegalStateException("state manager is null");
        if (indices == null)
            throw new IllegalStateException("fieldNumbers is null");
        if (!(obj instanceof BaseSecurity))
            throw new IllegalArgumentException("object is not an object of type com.valbetra.accountsecurity.shared.model.BaseSecurity");
        BaseSecurity other = (BaseSecurity) obj;
        if (jdoStateManager != other.jdoStateManager)
            throw new IllegalArgumentException("state managers do not match");
        for (int i = indices.length - 1; i >= 0; i--) {
            jdoCopyField(other, indices[i]);
        }
    }

    /**
     * Listed in field-number order, which here is also alphabetical order; jdoMakeDirty looks
     * fields up by these names.
     */
    private static final String[] __jdoFieldNamesInit() {
        return new String[] { "amount", "encodedKey", "guarantorKey", "guarantorType", "savingsAccountKey", "type" };
    }

    /**
     * SecurityType is loaded by its binary name with a "$" because it is nested inside Guaranty.
     */
    private static final Class[] __jdoFieldTypesInit() {
        return new Class[] { ___jdo$loadClass("java.math.BigDecimal"), ___jdo$loadClass("java.lang.String"),
                ___jdo$loadClass("java.lang.String"), ___jdo$loadClass("com.valbetra.accounts.shared.model.AccountHolderType"),
                ___jdo$loadClass("java.lang.String"),
                ___jdo$loadClass("com.valbetra.accountsecurity.shared.model.Guaranty$SecurityType") };
    }

    /**
     * Holds one flag byte per field in the same order; encodedKey, the key field, carries a
     * different value from the other five.
     */
    private static final byte[] __jdoFieldFlagsInit() {
        return new byte[] { 21, 24, 21, 21, 21, 21 };
    }

    /**
     * Agrees with jdoInheritedFieldCount.
     */
    protected static int __jdoGetInheritedFieldCount() {
        return 0;
    }

    /**
     * Agrees with the length of each of the three field tables.
     */
    protected static int jdoGetManagedFieldCount() {
        return 6;
    }

    /**
     * Turns the checked ClassNotFoundException into an Error so that the static field initializers
     * can call it.
     */
    public static Class ___jdo$loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * The clone starts unmanaged with flags 0. Its jdoDetachedState reference is copied shallowly
     * by Object.clone, so the clone shares that array with the original.
     */
    private Object jdoSuperClone() throws CloneNotSupportedException {
        BaseSecurity o = (BaseSecurity) super.clone();
        o.jdoFlags = 0;
        o.jdoStateManager = null;
        return o;
    }

    /**
     * Loads any pending fields before default serialization; jdoStateManager and jdoFlags are
     * transient, so they are not written.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        jdoPreSerialize();
        out.defaultWriteObject();
    }

    /**
     * When the flags require a load and the state manager has not loaded field 0, the state
     * manager supplies the value. Otherwise a detached object must have field 0 loaded or
     * modified, and then the field itself is returned.
     */
    private static BigDecimal jdoGetamount(BaseSecurity objPC) {
        if (objPC.jdoFlags > 0 && objPC.jdoStateManager != null && !objPC.jdoStateManager.isLoaded(objPC, 0))
            return (BigDecimal) objPC.jdoStateManager.getObjectField(objPC, 0, objPC.amount);
        checkDetachedFieldLoaded(objPC, 0, "amount");
        return objPC.amount;
    }

    /**
     * With any non-zero flags and a state manager, the state manager receives the old and new
     * values and does the write itself. Otherwise the field is assigned here and, on a detached
     * object, marked as modified.
     */
    private static void jdoSetamount(BaseSecurity objPC, BigDecimal val) {
        if (objPC.jdoFlags != 0 && objPC.jdoStateManager != null) {
            objPC.jdoStateManager.setObjectField(objPC, 0, objPC.amount, val);
            return;
        }
        objPC.amount = val;
        markDetachedFieldDirty(objPC, 0);
    }

    private static String jdoGetencodedKey(BaseSecurity objPC) {
        // The primary key is always loaded.
        return objPC.encodedKey;
    }

    /**
     * Works like jdoGetamount, but for field 2.
     */
    private static String jdoGetguarantorKey(BaseSecurity objPC) {
        if (objPC.jdoFlags > 0 && objPC.jdoStateManager != null && !objPC.jdoStateManager.isLoaded(objPC, 2))
            return objPC.jdoStateManager.getStringField(objPC, 2, objPC.guarantorKey);
        checkDetachedFieldLoaded(objPC, 2, "guarantorKey");
        return objPC.guarantorKey;
    }

    /**
     * Works like jdoSetamount, but for field 2.
     */
    private static void jdoSetguarantorKey(BaseSecurity objPC, String val) {
        if (objPC.jdoFlags != 0 && objPC.jdoStateManager != null) {
            objPC.jdoStateManager.setStringField(objPC, 2, objPC.guarantorKey, val);
            return;
        }
        objPC.guarantorKey = val;
        markDetachedFieldDirty(objPC, 2);
    }

    /**
     * Works like jdoGetamount, but for field 3.
     */
    private static AccountHolderType jdoGetguarantorType(BaseSecurity objPC) {
        if (objPC.jdoFlags > 0 && objPC.jdoStateManager != null && !objPC.jdoStateManager.isLoaded(objPC, 3))
            return (AccountHolderType) objPC.jdoStateManager.getObjectField(objPC, 3, objPC.guarantorType);
        checkDetachedFieldLoaded(objPC, 3, "guarantorType");
        return objPC.guarantorType;
    }

    /**
     * Works like jdoSetamount, but for field 3.
     */
    private static void jdoSetguarantorType(BaseSecurity objPC, AccountHolderType val) {
        if (objPC.jdoFlags != 0 && objPC.jdoStateManager != null) {
            objPC.jdoStateManager.setObjectField(objPC, 3, objPC.guarantorType, val);
            return;
        }
        objPC.guarantorType = val;
        markDetachedFieldDirty(objPC, 3);
    }

    /**
     * Works like jdoGetamount, but for field 4.
     */
    private static String jdoGetsavingsAccountKey(BaseSecurity objPC) {
        if (objPC.jdoFlags > 0 && objPC.jdoStateManager != null && !objPC.jdoStateManager.isLoaded(objPC, 4))
            return objPC.jdoStateManager.getStringField(objPC, 4, objPC.savingsAccountKey);
        checkDetachedFieldLoaded(objPC, 4, "savingsAccountKey");
        return objPC.savingsAccountKey;
    }

    /**
     * Works like jdoSetamount, but for field 4.
     */
    private static void jdoSetsavingsAccountKey(BaseSecurity objPC, String val) {
        if (objPC.jdoFlags != 0 && objPC.jdoStateManager != null) {
            objPC.jdoStateManager.setStringField(objPC, 4, objPC.savingsAccountKey, val);
            return;
        }
        objPC.savingsAccountKey = val;
        markDetachedFieldDirty(objPC, 4);
    }

    /**
     * Works like jdoGetamount, but for field 5.
     */
    private static Guaranty.SecurityType jdoGettype(BaseSecurity objPC) {
        if (objPC.jdoFlags > 0 && objPC.jdoStateManager != null && !objPC.jdoStateManager.isLoaded(objPC, 5))
            return (Guaranty.SecurityType) objPC.jdoStateManager.getObjectField(objPC, 5, objPC.type);
        checkDetachedFieldLoaded(objPC, 5, "type");
        return objPC.type;
    }

    /**
     * Works like jdoSetamount, but for field 5.
     */
    private static void jdoSettype(BaseSecurity objPC, Guaranty.SecurityType val) {
        if (objPC.jdoFlags != 0 && objPC.jdoStateManager != null) {
            objPC.jdoStateManager.setObjectField(objPC, 5, objPC.type, val);
            return;
        }
        objPC.type = val;
        markDetachedFieldDirty(objPC, 5);
    }

    /**
     * Throws only for a detached object whose field is neither loaded nor modified. For example,
     * if field 4 was not detached, setSavingsAccountKey marks it as modified, and after that
     * getSavingsAccountKey reads it without error.
     */
    private static void checkDetachedFieldLoaded(BaseSecurity objPC, int index, String fieldName) {
        if (objPC.jdoIsDetached() && !((BitSet) objPC.jdoDetachedState[2]).get(index)
                && !((BitSet) objPC.jdoDetachedState[3]).get(index)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"" + fieldName
                    + "\" yet this field was not detached when you detached the object. Either dont access this field,"
                    + " or detach it when detaching the object.");
        }
    }

    /**
     * Only detached objects record modifications here; on transient objects the call does nothing.
     */
    private static void markDetachedFieldDirty(BaseSecurity objPC, int index) {
        if (objPC.jdoIsDetached()) {
            ((BitSet) objPC.jdoDetachedState[3]).set(index);
        }
    }
}
