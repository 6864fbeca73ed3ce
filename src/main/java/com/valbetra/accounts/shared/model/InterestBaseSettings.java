/*
 * Persistent base of interest settings that implements the DataNucleus Persistable and Detachable
 * contracts itself. Each public getter and setter goes through a private static dn accessor, which
 * either touches the field directly or routes the access through the attached StateManager,
 * depending on dnFlags and on whether the field is loaded. While the object is attached,
 * dnStateManager is set. Once it is detached, dnDetachedState carries the object id, the version,
 * a bitset of detached fields and a bitset of fields changed since. The field numbers 0 to 7
 * follow the order of dnFieldNames and are shared by the replace, provide, copy and accessor
 * methods.
 */
package com.valbetra.accounts.shared.model;

import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.model.GenericTransactionTarget;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.JDOFatalInternalException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.Inheritance;
import javax.jdo.annotations.InheritanceStrategy;
import javax.jdo.annotations.Order;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;
import org.datanucleus.enhancer.EnhancementHelper;
import org.datanucleus.identity.StringId;

/**
 * The interest settings that products and accounts share: where the rate comes from, how often it
 * is reviewed and charged, and its tiers. Product settings (InterestProductSettings) and account
 * settings (InterestAccountSettings) extend it. Written in the enhanced form, like the entities that
 * extend it, so that the enhanced subclasses find the persistence members they call.
 */
@PersistenceCapable(detachable = "true")
@Inheritance(strategy = InheritanceStrategy.NEW_TABLE)
public class InterestBaseSettings implements Serializable, ActivityAuditableEntity, Detachable, Persistable {

    private static final long serialVersionUID = 1L;


    /**
     * Field number 0. It is the 32-character hex UUID generated on first store, and the value
     * wrapped in a StringId as the single-field identity.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Field number 1.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_CHARGE_FREQUENCY)
    private InterestChargeFrequencyMethod interestChargeFrequency;

    /**
     * Field number 2; unlike its neighbours, it is not tagged for change capture.
     */
    @Persistent
    private Integer interestChargeFrequencyCount;

    /**
     * Field number 3.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_REVIEW_COUNT)
    private Integer interestRateReviewCount;

    /**
     * Field number 4.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_REVIEW_UNIT)
    private InterestRateReviewUnit interestRateReviewUnit;

    /**
     * Field number 5. It defaults to a fixed rate, so new settings have a source before one is
     * set.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_SOURCE)
    private InterestRateSource interestRateSource = InterestRateSource.FIXED_INTEREST_RATE;

    /**
     * Field number 6; hasTieredInteresRateTerms reads it.
     */
    @Persistent
    private InterestRateTerms interestRateTerms;

    /**
     * Field number 7. It is in the default fetch group, so it loads with the object. Its tiers are
     * dependent, so they are deleted along with the settings, and they keep their list order
     * through the INDEX column.
     */
    @Persistent(defaultFetchGroup = "true", dependentElement = "true")
    @Order(column = "INDEX")
    private List<InterestRateTier> interestRateTiers = new ArrayList<>();

    public InterestBaseSettings() {
        super();
    }

    /**
     * Reads the key straight from the field, without the load or detach checks the other getters
     * make.
     */
    public String getEncodedKey() {
        return dnGetencodedKey(this);
    }

    /**
     * This and every later accessor call their static dn counterpart, so loading through the state
     * manager, change marking and detached-field checks all apply.
     */
    public InterestChargeFrequencyMethod getInterestChargeFrequency() {
        return dnGetinterestChargeFrequency(this);
    }

    public void setInterestChargeFrequency(InterestChargeFrequencyMethod interestChargeFrequency) {
        dnSetinterestChargeFrequency(this, interestChargeFrequency);
    }

    public Integer getInterestChargeFrequencyCount() {
        return dnGetinterestChargeFrequencyCount(this);
    }

    public void setInterestChargeFrequencyCount(Integer interestChargeFrequencyCount) {
        dnSetinterestChargeFrequencyCount(this, interestChargeFrequencyCount);
    }

    public Integer getInterestRateReviewCount() {
        return dnGetinterestRateReviewCount(this);
    }

    public void setInterestRateReviewCount(Integer interestRateReviewCount) {
        dnSetinterestRateReviewCount(this, interestRateReviewCount);
    }

    public InterestRateReviewUnit getInterestRateReviewUnit() {
        return dnGetinterestRateReviewUnit(this);
    }

    public void setInterestRateReviewUnit(InterestRateReviewUnit interestRateReviewUnit) {
        dnSetinterestRateReviewUnit(this, interestRateReviewUnit);
    }

    public InterestRateSource getInterestRateSource() {
        return dnGetinterestRateSource(this);
    }

    public void setInterestRateSource(InterestRateSource interestRateSource) {
        dnSetinterestRateSource(this, interestRateSource);
    }

    public InterestRateTerms getInterestRateTerms() {
        return dnGetinterestRateTerms(this);
    }

    public void setInterestRateTerms(InterestRateTerms interestRateTerms) {
        dnSetinterestRateTerms(this, interestRateTerms);
    }

    public List<InterestRateTier> getInterestRateTiers() {
        return dnGetinterestRateTiers(this);
    }

    public void setInterestRateTiers(List<InterestRateTier> interestRateTiers) {
        dnSetinterestRateTiers(this, interestRateTiers);
    }

    /**
     * @return true if the interest rate terms are tiered (by balance or by period)
     */
    public boolean hasTieredInteresRateTerms() {
        // Settings without terms count as not tiered.
        InterestRateTerms terms = getInterestRateTerms();
        return terms != null && terms.isTiered();
    }

    @Override
    public String getEntityKey() {
        return getEncodedKey();
    }

    @Override
    public String getEntityName() {
        // These settings have no display name, so the auditable-entity name is null.
        return null;
    }

    @Override
    public GenericTransactionTarget.TargetType getEntityType() {
        return GenericTransactionTarget.TargetType.INTEREST_RATE_SETTINGS;
    }

    /**
     * Passes the key of a StringId object id to the consumer as field 0. Any other id type is
     * rejected with a ClassCastException.
     */
    public void dnCopyKeyFieldsFromObjectId(Persistable.ObjectIdFieldConsumer fieldConsumer, Object oid) {
        if (fieldConsumer == null) {
            throw new IllegalArgumentException("ObjectIdFieldConsumer is null");
        }
        if (!(oid instanceof StringId)) {
            throw new ClassCastException("oid is not instanceof org.datanucleus.identity.StringId");
        }
        StringId k = (StringId) oid;
        fieldConsumer.storeStringField(0, k.getKey());
    }

    /**
     * Writes the StringId's key straight into encodedKey. dnNewInstance with a key uses this to
     * build an instance for a known id.
     */
    protected void dnCopyKeyFieldsFromObjectId(Object oid) {
        if (!(oid instanceof StringId)) {
            throw new ClassCastException("key class is not org.datanucleus.identity.StringId or null");
        }
        StringId k = (StringId) oid;
        this.encodedKey = k.getKey();
    }

    /**
     * Both overloads always throw: with single-field identity, the id is built from encodedKey in
     * dnNewObjectIdInstance and is never filled from fields.
     */
    public void dnCopyKeyFieldsToObjectId(Persistable.ObjectIdFieldSupplier fs, Object oid) {
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    public void dnCopyKeyFieldsToObjectId(Object oid) {
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    /**
     * Attached objects ask the state manager. Detached ones return slot 0 of the detached state.
     * Transient ones, with neither, return null.
     */
    public final Object dnGetObjectId() {
        if (dnStateManager != null) {
            return dnStateManager.getObjectId(this);
        }
        if (!dnIsDetached()) {
            return null;
        }
        return dnDetachedState[0];
    }

    /**
     * The same three cases as the object id, with the version held in slot 1.
     */
    public final Object dnGetVersion() {
        if (dnStateManager != null) {
            return dnStateManager.getVersion(this);
        }
        if (!dnIsDetached()) {
            return null;
        }
        return dnDetachedState[1];
    }

    /**
     * Gives the state manager a chance to prepare fields before default serialization in
     * writeObject, and does nothing when the object is not attached.
     */
    protected final void dnPreSerialize() {
        if (dnStateManager != null) {
            dnStateManager.preSerialize(this);
        }
    }

    /**
     * This and the status queries after it answer through the state manager. They give null or
     * false when there is none, so a transient or detached object reports itself as not deleted,
     * new, persistent or transactional.
     */
    public final org.datanucleus.enhancement.ExecutionContextReference dnGetExecutionContext() {
        return dnStateManager != null ? dnStateManager.getExecutionContext(this) : null;
    }

    public final Object dnGetTransactionalObjectId() {
        return dnStateManager != null ? dnStateManager.getTransactionalObjectId(this) : null;
    }

    public final boolean dnIsDeleted() {
        return dnStateManager != null ? dnStateManager.isDeleted(this) : false;
    }

    /**
     * A detached object counts as dirty when any bit is set in slot 3, the fields changed after
     * detaching. A transient one is never dirty.
     */
    public final boolean dnIsDirty() {
        if (dnStateManager != null) {
            return dnStateManager.isDirty(this);
        }
        if (!dnIsDetached()) {
            return false;
        }
        return ((BitSet) dnDetachedState[3]).length() > 0;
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

    /**
     * Attached objects hand the call to the state manager. Detached ones take the part of the name
     * after the last dot, so a.b.interestRateTerms matches interestRateTerms. They then set that
     * field's bit in slot 3, offset by the inherited field count, or throw if slot 2 shows the
     * field was not detached. A name matching no field is ignored.
     */
    public void dnMakeDirty(String fieldName) {
        if (dnStateManager != null) {
            dnStateManager.makeDirty(this, fieldName);
        }
        if (dnIsDetached() && fieldName != null) {
            String fldName = fieldName.indexOf('.') >= 0 ? fieldName.substring(fieldName.lastIndexOf('.') + 1) : fieldName;
            for (int i = 0; i < dnFieldNames.length; i++) {
                if (dnFieldNames[i].equals(fldName)) {
                    if (((BitSet) dnDetachedState[2]).get(i + dnInheritedFieldCount)) {
                        ((BitSet) dnDetachedState[3]).set(i + dnInheritedFieldCount);
                    } else {
                        throw new JDODetachedFieldAccessException("You have just attempted to access a field/property that hasn't been detached. Please detach it first before performing this operation");
                    }
                    return;
                }
            }
        }
    }

    /**
     * Builds the single-field identity from this class and the current key, which stays null until
     * the key is generated.
     */
    public Object dnNewObjectIdInstance() {
        return new StringId(getClass(), this.encodedKey);
    }

    /**
     * The same, for a key given from outside. A null key is refused before the cast, and a
     * non-String key fails the cast.
     */
    public Object dnNewObjectIdInstance(Object key) {
        if (key == null) {
            throw new IllegalArgumentException("key is null");
        }
        return new StringId(getClass(), (String) key);
    }

    /**
     * Hands each listed field's value to the state manager, working from the last index to the
     * first.
     */
    public final void dnProvideFields(int[] indices) {
        if (indices == null) {
            throw new IllegalArgumentException("argment is null");
        }
        for (int i = indices.length - 1; i >= 0; i--) {
            dnProvideField(indices[i]);
        }
    }

    /**
     * Takes a new value from the state manager for each listed field, in the order given.
     */
    public final void dnReplaceFields(int[] indices) {
        if (indices == null) {
            throw new IllegalArgumentException("argument is null");
        }
        for (int index : indices) {
            dnReplaceField(index);
        }
    }

    /**
     * Refreshes dnFlags from the state manager; without one, the flags stay as they are.
     */
    public final void dnReplaceFlags() {
        if (dnStateManager != null) {
            dnFlags = dnStateManager.replacingFlags(this);
        }
    }

    /**
     * The first state manager is checked by EnhancementHelper and sets dnFlags to 1, which makes
     * the accessors route through it. When one is already present, it decides what replaces it.
     */
    public final synchronized void dnReplaceStateManager(StateManager sm) {
        if (dnStateManager != null) {
            dnStateManager = dnStateManager.replacingStateManager(this, sm);
        } else {
            EnhancementHelper.checkAuthorizedStateManager(sm);
            dnStateManager = sm;
            dnFlags = 1;
        }
    }

    /**
     * Only an attached object can have its detached state replaced; the state manager returns the
     * new array from the current one.
     */
    public final synchronized void dnReplaceDetachedState() {
        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        dnDetachedState = dnStateManager.replacingDetachedState(this, dnDetachedState);
    }

    /**
     * Detached means no state manager but a detached-state array. An object made with new has
     * neither and is transient.
     */
    public boolean dnIsDetached() {
        return dnStateManager == null && dnDetachedState != null;
    }

    /**
     * Creates a blank instance already owned by the given state manager, with dnFlags 1, as
     * dnReplaceStateManager sets for a first state manager.
     */
    public Persistable dnNewInstance(StateManager sm) {
        InterestBaseSettings result = new InterestBaseSettings();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        return result;
    }

    /**
     * As above, but also copies the key from the object id, which must be a StringId.
     */
    public Persistable dnNewInstance(StateManager sm, Object key) {
        InterestBaseSettings result = new InterestBaseSettings();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        result.dnCopyKeyFieldsFromObjectId(key);
        return result;
    }

    /**
     * Stores the state manager's value into the numbered field, using the numbering of
     * dnFieldNames. It needs a state manager, and a number outside 0 to 7 throws.
     */
    public void dnReplaceField(int index) {
        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        switch (index) {
            case 0:
                this.encodedKey = dnStateManager.replacingStringField(this, index);
                break;
            case 1:
                this.interestChargeFrequency = (InterestChargeFrequencyMethod) dnStateManager.replacingObjectField(this, index);
                break;
            case 2:
                this.interestChargeFrequencyCount = (Integer) dnStateManager.replacingObjectField(this, index);
                break;
            case 3:
                this.interestRateReviewCount = (Integer) dnStateManager.replacingObjectField(this, index);
                break;
            case 4:
                this.interestRateReviewUnit = (InterestRateReviewUnit) dnStateManager.replacingObjectField(this, index);
                break;
            case 5:
                this.interestRateSource = (InterestRateSource) dnStateManager.replacingObjectField(this, index);
                break;
            case 6:
                this.interestRateTerms = (InterestRateTerms) dnStateManager.replacingObjectField(this, index);
                break;
            case 7:
                this.interestRateTiers = (List<InterestRateTier>) dnStateManager.replacingObjectField(this, index);
                break;
            default:
                throw new IllegalArgumentException("out of field index :" + index);
        }
    }

    /**
     * The reverse of dnReplaceField: pushes this object's value of the numbered field to the state
     * manager.
     */
    public void dnProvideField(int index) {
        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        switch (index) {
            case 0:
                dnStateManager.providedStringField(this, index, this.encodedKey);
                break;
            case 1:
                dnStateManager.providedObjectField(this, index, this.interestChargeFrequency);
                break;
            case 2:
                dnStateManager.providedObjectField(this, index, this.interestChargeFrequencyCount);
                break;
            case 3:
                dnStateManager.providedObjectField(this, index, this.interestRateReviewCount);
                break;
            case 4:
                dnStateManager.providedObjectField(this, index, this.interestRateReviewUnit);
                break;
            case 5:
                dnStateManager.providedObjectField(this, index, this.interestRateSource);
                break;
            case 6:
                dnStateManager.providedObjectField(this, index, this.interestRateTerms);
                break;
            case 7:
                dnStateManager.providedObjectField(this, index, this.interestRateTiers);
                break;
            default:
                throw new IllegalArgumentException("out of field index :" + index);
        }
    }

    /**
     * Copies one field from another instance by reference, so the tier list ends up shared, not
     * duplicated.
     */
    protected final void dnCopyField(InterestBaseSettings obj, int index) {
        switch (index) {
            case 0:
                this.encodedKey = obj.encodedKey;
                break;
            case 1:
                this.interestChargeFrequency = obj.interestChargeFrequency;
                break;
            case 2:
                this.interestChargeFrequencyCount = obj.interestChargeFrequencyCount;
                break;
            case 3:
                this.interestRateReviewCount = obj.interestRateReviewCount;
                break;
            case 4:
                this.interestRateReviewUnit = obj.interestRateReviewUnit;
                break;
            case 5:
                this.interestRateSource = obj.interestRateSource;
                break;
            case 6:
                this.interestRateTerms = obj.interestRateTerms;
                break;
            case 7:
                this.interestRateTiers = obj.interestRateTiers;
                break;
            default:
                throw new IllegalArgumentException("out of field index :" + index);
        }
    }

    /**
     * Both objects must be managed by the same state manager. Fields are copied from the last
     * listed index to the first.
     */
    public void dnCopyFields(Object obj, int[] indices) {
        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        if (indices == null) {
            throw new IllegalStateException("fieldNumbers is null");
        }
        if (!(obj instanceof InterestBaseSettings)) {
            throw new IllegalArgumentException("object is not an object of type com.valbetra.accounts.shared.model.InterestBaseSettings");
        }
        InterestBaseSettings other = (InterestBaseSettings) obj;
        if (dnStateManager != other.dnStateManager) {
            throw new IllegalArgumentException("state managers do not match");
        }
        for (int i = indices.length - 1; i >= 0; i--) {
            dnCopyField(other, indices[i]);
        }
    }

    /**
     * These static tables are declared above the static block, so they are already set when it
     * registers them.
     */
    private static final String[] dnFieldNames = __dnFieldNamesInit();

    private static final Class[] dnFieldTypes = __dnFieldTypesInit();

    /**
     * One flag byte per field, in field-number order; the class only passes it on at registration.
     */
    private static final byte[] dnFieldFlags = __dnFieldFlagsInit();

    /**
     * Zero, since no persistable superclass adds fields. Field numbers start at 0, and dnMakeDirty
     * adds this count to its bit positions.
     */
    private static final int dnInheritedFieldCount = __dnGetInheritedFieldCount();

    /**
     * Null: this class is the root of its persistence hierarchy.
     */
    private static final Class dnPersistableSuperclass = __dnPersistableSuperclassInit();

    static {
        // Registers the names, types, flags and superclass with EnhancementHelper when the class
        // loads, together with an instance of the class.
        EnhancementHelper.registerClass(___dn$loadClass("com.valbetra.accounts.shared.model.InterestBaseSettings"), dnFieldNames, dnFieldTypes, dnFieldFlags,
                dnPersistableSuperclass, new InterestBaseSettings());
    }

    /**
     * Null while the object is transient or detached. It is transient, so it is never serialized.
     */
    protected transient StateManager dnStateManager;

    /**
     * Zero lets the accessors read and write fields directly; above zero, they consult the state
     * manager. It is also not serialized.
     */
    protected transient byte dnFlags;

    /**
     * Not transient, so a serialized detached object keeps slot 0 (id), slot 1 (version), slot 2
     * (detached fields) and slot 3 (fields changed since).
     */
    protected Object[] dnDetachedState;

    public StateManager dnGetStateManager() {
        return dnStateManager;
    }

    /**
     * The position of each name here defines its field number everywhere in the class.
     */
    private static final String[] __dnFieldNamesInit() {
        return new String[] { "encodedKey", "interestChargeFrequency", "interestChargeFrequencyCount", "interestRateReviewCount", "interestRateReviewUnit", "interestRateSource", "interestRateTerms", "interestRateTiers" };
    }

    private static final Class[] __dnFieldTypesInit() {
        return new Class[] { ___dn$loadClass("java.lang.String"), ___dn$loadClass("com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("com.valbetra.accounts.shared.model.InterestRateReviewUnit"), ___dn$loadClass("com.valbetra.accounts.shared.model.InterestRateSource"), ___dn$loadClass("com.valbetra.accounts.shared.model.InterestRateTerms"), ___dn$loadClass("java.util.List") };
    }

    private static final byte[] __dnFieldFlagsInit() {
        return new byte[] { 24, 21, 21, 21, 21, 21, 21, 21 };
    }

    protected static int __dnGetInheritedFieldCount() {
        return 0;
    }

    /**
     * Eight managed fields, numbered 0 to 7.
     */
    protected static int dnGetManagedFieldCount() {
        return 8;
    }

    private static Class __dnPersistableSuperclassInit() {
        return null;
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an Error, so static initialization can use
     * it without handling a checked exception.
     */
    public static Class ___dn$loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * A clone starts with no state manager and dnFlags 0, so its accessors work on its own fields
     * directly.
     */
    protected Object clone() throws CloneNotSupportedException {
        InterestBaseSettings o = (InterestBaseSettings) super.clone();
        o.dnFlags = 0;
        o.dnStateManager = null;
        return o;
    }

    /**
     * Runs dnPreSerialize first, so an attached object's state manager can act before the fields
     * are written.
     */
    private void writeObject(java.io.ObjectOutputStream oos) throws java.io.IOException {
        dnPreSerialize();
        oos.defaultWriteObject();
    }

    private static String dnGetencodedKey(InterestBaseSettings objPC) {
        return objPC.encodedKey;
    }

    /**
     * Attached, with flags set and the field not yet loaded, the state manager supplies the value.
     * Detached, without bit 1 in slot 2, access throws. Otherwise the field itself is returned.
     */
    private static InterestChargeFrequencyMethod dnGetinterestChargeFrequency(InterestBaseSettings objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 1)) {
            return (InterestChargeFrequencyMethod) objPC.dnStateManager.getObjectField(objPC, 1, objPC.interestChargeFrequency);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(1)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestChargeFrequency\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestChargeFrequency;
    }

    /**
     * Unmanaged objects (dnFlags 0 or no state manager) write the field directly, and when
     * detached they set bit 1 in slot 3, which dnIsDirty reads. Attached ones let the state
     * manager set the value and track the change.
     */
    private static void dnSetinterestChargeFrequency(InterestBaseSettings objPC, InterestChargeFrequencyMethod val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.interestChargeFrequency = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(1);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 1, objPC.interestChargeFrequency, val);
    }

    /**
     * Same three paths as the charge frequency getter, for field 2.
     */
    private static Integer dnGetinterestChargeFrequencyCount(InterestBaseSettings objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 2)) {
            return (Integer) objPC.dnStateManager.getObjectField(objPC, 2, objPC.interestChargeFrequencyCount);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(2)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestChargeFrequencyCount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestChargeFrequencyCount;
    }

    /**
     * Same pattern as the charge frequency setter; a detached object marks bit 2 as changed.
     */
    private static void dnSetinterestChargeFrequencyCount(InterestBaseSettings objPC, Integer val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.interestChargeFrequencyCount = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(2);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 2, objPC.interestChargeFrequencyCount, val);
    }

    /**
     * Same three paths as the charge frequency getter, for field 3.
     */
    private static Integer dnGetinterestRateReviewCount(InterestBaseSettings objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 3)) {
            return (Integer) objPC.dnStateManager.getObjectField(objPC, 3, objPC.interestRateReviewCount);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(3)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestRateReviewCount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestRateReviewCount;
    }

    /**
     * Same pattern as the charge frequency setter; a detached object marks bit 3.
     */
    private static void dnSetinterestRateReviewCount(InterestBaseSettings objPC, Integer val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.interestRateReviewCount = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(3);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 3, objPC.interestRateReviewCount, val);
    }

    /**
     * Same three paths as the charge frequency getter, for field 4.
     */
    private static InterestRateReviewUnit dnGetinterestRateReviewUnit(InterestBaseSettings objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 4)) {
            return (InterestRateReviewUnit) objPC.dnStateManager.getObjectField(objPC, 4, objPC.interestRateReviewUnit);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(4)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestRateReviewUnit\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestRateReviewUnit;
    }

    /**
     * Same pattern as the charge frequency setter; a detached object marks bit 4.
     */
    private static void dnSetinterestRateReviewUnit(InterestBaseSettings objPC, InterestRateReviewUnit val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.interestRateReviewUnit = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(4);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 4, objPC.interestRateReviewUnit, val);
    }

    /**
     * Same three paths as the charge frequency getter, for field 5.
     */
    private static InterestRateSource dnGetinterestRateSource(InterestBaseSettings objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 5)) {
            return (InterestRateSource) objPC.dnStateManager.getObjectField(objPC, 5, objPC.interestRateSource);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(5)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestRateSource\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestRateSource;
    }

    /**
     * Same pattern as the charge frequency setter; a detached object marks bit 5.
     */
    private static void dnSetinterestRateSource(InterestBaseSettings objPC, InterestRateSource val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.interestRateSource = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(5);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 5, objPC.interestRateSource, val);
    }

    /**
     * Same three paths as the charge frequency getter, for field 6.
     */
    private static InterestRateTerms dnGetinterestRateTerms(InterestBaseSettings objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 6)) {
            return (InterestRateTerms) objPC.dnStateManager.getObjectField(objPC, 6, objPC.interestRateTerms);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(6)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestRateTerms\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestRateTerms;
    }

    /**
     * Same pattern as the charge frequency setter; a detached object marks bit 6.
     */
    private static void dnSetinterestRateTerms(InterestBaseSettings objPC, InterestRateTerms val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.interestRateTerms = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(6);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 6, objPC.interestRateTerms, val);
    }

    /**
     * Same three paths as the charge frequency getter, for field 7. The state manager may hand
     * back its own list in place of the field.
     */
    private static List<InterestRateTier> dnGetinterestRateTiers(InterestBaseSettings objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 7)) {
            return (List<InterestRateTier>) objPC.dnStateManager.getObjectField(objPC, 7, objPC.interestRateTiers);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(7)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestRateTiers\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestRateTiers;
    }

    /**
     * Same pattern as the charge frequency setter. A detached object marks bit 7, and the given
     * list is stored as is, not copied.
     */
    private static void dnSetinterestRateTiers(InterestBaseSettings objPC, List<InterestRateTier> val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.interestRateTiers = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(7);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 7, objPC.interestRateTiers, val);
    }

}
