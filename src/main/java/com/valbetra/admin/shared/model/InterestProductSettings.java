/*
 * Holds the interest-rate settings of a product (default, minimum and maximum rates, floor and
 * ceiling values, and an index rate source key) as a JDO entity stored in its own table beneath
 * InterestBaseSettings. The public getters and setters never read or write the fields directly;
 * they go through private static dn accessors that either defer to an attached DataNucleus
 * StateManager or, when the object is detached, check and mark the detached-state bit sets. Each
 * managed field has a local number 0 to 5, following the order of dnFieldNames and offset by the
 * superclass's managed field count, and that numbering drives the replace, provide and copy
 * switches. The static initializer registers this metadata with EnhancementHelper once, when the
 * class loads.
 */
package com.valbetra.admin.shared.model;

import com.valbetra.accounts.shared.model.InterestBaseSettings;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;

import java.math.BigDecimal;
import java.util.BitSet;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.Inheritance;
import javax.jdo.annotations.InheritanceStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;
import org.datanucleus.enhancer.EnhancementHelper;

/**
 * Interest settings for the accounting functions of loan/saving products with interest rates.
 *
 */
@PersistenceCapable(detachable = "true")
@Inheritance(strategy = InheritanceStrategy.NEW_TABLE)
public class InterestProductSettings extends InterestBaseSettings implements Detachable, Persistable {

    /**
     * Fixes the serialized form's version so that serialized instances stay readable as long as
     * this value is unchanged.
     */
    private static final long serialVersionUID = -6909750316396411562L;

    /** the index source (index key) */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    @ForeignKey(
                name = "FK_INTERESTPRODUCTSETTINGS_INDEXRATESOURCE_ENCODEDKEY",
                table = "INDEXRATESOURCE",
                columns = { @Column(name = "ENCODEDKEY") },
                deleteAction = ForeignKeyAction.RESTRICT)
    @CaptureChanges(field = FieldChangeName.INDEX_SOURCE)
    private String indexSourceKey;

    /**
     * The default interest rate
     */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.DEFAULT_INTEREST)
    private BigDecimal defaultInterestRate;

    /**
     * The Minimum Interest Rate allowed for an interest-bearing product (loan/saving).
     */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.MIN_INTEREST)
    private BigDecimal minInterestRate;

    /**
     * The Maximum Interest Rate allowed for an interest-bearing product (loan/saving).
     */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.MAX_INTEREST)
    private BigDecimal maxInterestRate;

    /**
     * The interestRateFloor value (floor).
     */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_FLOOR_VALUE)
    private BigDecimal interestRateFloorValue = null;

    /**
     * The interestRateCeiling value (cap).
     */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_CEILING_VALUE)
    private BigDecimal interestRateCeilingValue = null;

    /**
     * One flag byte per managed field, in the same order as dnFieldNames, passed to
     * EnhancementHelper at registration.
     */
    private static final byte[] dnFieldFlags;
    /**
     * The persistable parent class, InterestBaseSettings, whose managed fields come before this
     * class's fields in the absolute numbering.
     */
    private static final Class dnPersistableSuperclass;
    /**
     * Declared Java type of each managed field, index-aligned with dnFieldNames: slot 1 is String
     * and the other five are BigDecimal.
     */
    private static final Class[] dnFieldTypes;
    /**
     * Initialized at its declaration, which comes before the static block, so the array is already
     * filled when the block registers it.
     */
    private static final String[] dnFieldNames = __dnFieldNamesInit();
    /**
     * Number of managed fields owned by the superclass chain; every local field number 0 to 5 is
     * shifted by this value to give the absolute number the StateManager uses.
     */
    private static final int dnInheritedFieldCount;

    /**
     * Runs once per class load; the arrays and counts are filled first because registerClass reads
     * them together with a fresh instance of this class.
     */
    static
    {
        dnFieldTypes = __dnFieldTypesInit();
        dnFieldFlags = __dnFieldFlagsInit();
        dnInheritedFieldCount = __dnGetInheritedFieldCount();
        dnPersistableSuperclass = __dnPersistableSuperclassInit();
        // Registers the names, types, flags and parent class with a default instance, which gives
        // the persistence layer the metadata it needs to build instances through dnNewInstance.
        EnhancementHelper.registerClass(___dn$loadClass("com.valbetra.admin.shared.model.InterestProductSettings"),
                dnFieldNames, dnFieldTypes, dnFieldFlags, dnPersistableSuperclass, new InterestProductSettings());
    }

    /** @return the indexSourceKey */
    public String getIndexSourceKey() {
        // Reading through the accessor lets an attached object lazily load the field and lets a
        // detached object reject a field that was never detached.
        return dnGetindexSourceKey(this);
    }

    /**
     * @param indexSourceKey the indexSourceKey to set
     */
    public void setIndexSourceKey(final String indexSourceKey) {
        // Writing through the accessor lets an attached StateManager record the change, or marks
        // the field dirty on a detached copy.
        dnSetindexSourceKey(this, indexSourceKey);
    }

    /**
     * @return the defaultInterestRate
     */
    public BigDecimal getDefaultInterestRate() {
        return dnGetdefaultInterestRate(this);
    }

    /**
     * @param defaultInterestRate the defaultInterestRate to set
     */
    public void setDefaultInterestRate(final BigDecimal defaultInterestRate) {
        dnSetdefaultInterestRate(this, defaultInterestRate);
    }

    /**
     * @return the minInterestRate
     */
    public BigDecimal getMinInterestRate() {
        return dnGetminInterestRate(this);
    }

    /**
     * @param minInterestRate the minInterestRate to set
     */
    public void setMinInterestRate(final BigDecimal minInterestRate) {
        dnSetminInterestRate(this, minInterestRate);
    }

    /**
     * @return the maxInterestRate
     */
    public BigDecimal getMaxInterestRate() {
        return dnGetmaxInterestRate(this);
    }

    /**
     * @param maxInterestRate the maxInterestRate to set
     */
    public void setMaxInterestRate(final BigDecimal maxInterestRate) {
        dnSetmaxInterestRate(this, maxInterestRate);
    }

    /**
     * Gets the value representing a floor for interest rates
     * 
     * @return interestRateFloor value
     */
    public BigDecimal getInterestRateFloorValue() {
        return dnGetinterestRateFloorValue(this);
    }

    /**
     * Sets the value representing a floor for interest rates
     */
    public void setInterestRateFloorValue(final BigDecimal interestRateFloorValue) {
        dnSetinterestRateFloorValue(this, interestRateFloorValue);
    }

    /**
     * Gets the value representing a ceiling (cap) for interest rates
     * 
     * @return interestRateCeiling value
     */
    public BigDecimal getInterestRateCeilingValue() {
        return dnGetinterestRateCeilingValue(this);
    }

    /**
     * Sets the value representing a ceiling (cap) for interest rates
     */
    public void setInterestRateCeilingValue(final BigDecimal interestRateCeilingValue) {
        dnSetinterestRateCeilingValue(this, interestRateCeilingValue);
    }

    /**
     * Initializes a new instance and sets the default interest rate field.
     *
     * @param defaultInterestRate the default interest rate
     * @return an instance of the InterestProductSettings class
     */
    public static InterestProductSettings newInstance(final BigDecimal defaultInterestRate) {
        // The other rates, the floor, the ceiling and the index source key stay null.
        InterestProductSettings interestRateSettings =
                new InterestProductSettings();
        interestRateSettings.setDefaultInterestRate(defaultInterestRate);
        return interestRateSettings;
    }

    /**
     * Initializes a new instance and sets the default interest rate, the min. and the max. rate.
     *
     * @param defaultInterestRate the default interest rate
     * @param minInterestRate the min. interest rate
     * @param maxInterestRate the max. interest rate
     * @return an instance of the InterestProductSettings class
     */
    public static InterestProductSettings newInstance(final BigDecimal defaultInterestRate,
            final BigDecimal minInterestRate, final BigDecimal maxInterestRate) {
        // Sets only the three rates; the floor, the ceiling and the index source key stay null. No
        // check is made that min is at most default and default is at most max.
        InterestProductSettings interestRateSettings =
                new InterestProductSettings();
        interestRateSettings.setDefaultInterestRate(defaultInterestRate);
        interestRateSettings.setMinInterestRate(minInterestRate);
        interestRateSettings.setMaxInterestRate(maxInterestRate);
        return interestRateSettings;
    }

    /**
     * Creates a new instance with no fields set.
     *
     * @return the {@link InterestProductSettings} instance
     */
    public static InterestProductSettings newInstance() {
        // Every field is left null, including the floor and ceiling, which are also null by their
        // initializers.
        return new InterestProductSettings();
    }

    /**
     * Marks a field as changed, where the name may be qualified with a class prefix; a field of
     * this class is recorded in the detached dirty bit set, and any other name goes to the
     * superclass.
     */
    public void dnMakeDirty (String fieldName)
    {
        // When attached, the StateManager tracks the change itself; dnIsDetached is then false, so
        // control drops through to the superclass call.
        if (dnStateManager != null)
            dnStateManager.makeDirty (this, fieldName);

        // Only a detached copy with a non-null name goes through the local lookup below.
        if (dnIsDetached() && fieldName != null)
        {
            String fldName = null;
            // Keeps only the part after the last dot, so
            // "x.InterestProductSettings.maxInterestRate" becomes "maxInterestRate" before it is
            // matched.
            if (fieldName.indexOf('.') >= 0)
                fldName = fieldName.substring (fieldName.lastIndexOf('.') +1);
            else
                fldName = fieldName;

            // Linear search over the six local names; the index i found is then turned into an
            // absolute field number.
            for (int i = 0; i < dnFieldNames.length; i++)
            {
                if (dnFieldNames[i].equals (fldName))
                {
                    // A field can be marked dirty only if its bit is set in dnDetachedState[2]
                    // (the fields that were detached); if so, its bit in dnDetachedState[3] is
                    // set. For example, with 3 inherited fields, maxInterestRate checks and sets
                    // bit 7.
                    if (((BitSet) dnDetachedState[2]).get (i + dnInheritedFieldCount))
                        ((BitSet) dnDetachedState[3]).set (i + dnInheritedFieldCount);
                    else
                        throw new JDODetachedFieldAccessException ("You have just attempted to access a field/property that hasn't"+
                                                                   " been detached. Please detach it first before performing this"+
                                                                   " operation");
                    // Returns after a local match so that the superclass does not search for the
                    // same name again.
                    return;
                }
            }
        }
        // Reached when the object is attached, the name is null, or the name is not a field of
        // this class.
        super.dnMakeDirty (fieldName);
    }

    /**
     * An object counts as detached only when it has no StateManager yet still carries detached
     * state.
     */
    public boolean dnIsDetached ()
    {
        if (dnStateManager == null && dnDetachedState != null)
            return true;
        else
            return false;
    }

    /**
     * Builds a blank instance bound to the given StateManager, with dnFlags set to 1, for the
     * persistence layer to fill in.
     */
    public Persistable dnNewInstance (StateManager sm)
    {
        InterestProductSettings result = new InterestProductSettings();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        return result;
    }

    /**
     * Same as the one-argument form, but also copies the key fields from the given object id into
     * the new instance.
     */
    public Persistable dnNewInstance (StateManager sm, Object oid)
    {
        InterestProductSettings result = new InterestProductSettings();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        result.dnCopyKeyFieldsFromObjectId (oid);
        return result;
    }

    /**
     * Overwrites one field with the value the StateManager supplies, where index is absolute;
     * numbers below this class's range go to the superclass.
     */
    public void dnReplaceField(int index)
    {
        if (dnStateManager == null)
            throw new IllegalStateException("state manager is null");
        // Subtracting the inherited count turns the absolute number into a local case; for
        // example, with 3 inherited fields, index 5 becomes case 2, the ceiling value.
        switch (index - dnInheritedFieldCount)
        {
            case 0:
                defaultInterestRate = (BigDecimal) dnStateManager.replacingObjectField(this,index);
                break;
            case 1:
                indexSourceKey = dnStateManager.replacingStringField(this,index);
                break;
            case 2:
                interestRateCeilingValue = (BigDecimal) dnStateManager.replacingObjectField(this,index);
                break;
            case 3:
                interestRateFloorValue = (BigDecimal) dnStateManager.replacingObjectField(this,index);
                break;
            case 4:
                maxInterestRate = (BigDecimal) dnStateManager.replacingObjectField(this,index);
                break;
            case 5:
                minInterestRate = (BigDecimal) dnStateManager.replacingObjectField(this,index);
                break;
            default:
                // Any index outside 0 to 5 after the shift belongs to an ancestor's field.
                super.dnReplaceField(index);
        }
    }

    /**
     * The reverse of dnReplaceField: hands the current value of one field to the StateManager,
     * using the same local numbering.
     */
    public void dnProvideField(int index)
    {
        if (dnStateManager == null)
            throw new IllegalStateException("state manager is null");
        // The cases must keep the same order as dnFieldNames; reordering one without the other
        // would send values to the wrong field.
        switch (index - dnInheritedFieldCount)
        {
            case 0:
                dnStateManager.providedObjectField(this, index, defaultInterestRate);
                break;
            case 1:
                dnStateManager.providedStringField(this, index, indexSourceKey);
                break;
            case 2:
                dnStateManager.providedObjectField(this, index, interestRateCeilingValue);
                break;
            case 3:
                dnStateManager.providedObjectField(this, index, interestRateFloorValue);
                break;
            case 4:
                dnStateManager.providedObjectField(this, index, maxInterestRate);
                break;
            case 5:
                dnStateManager.providedObjectField(this, index, minInterestRate);
                break;
            default:
                super.dnProvideField(index);
        }
    }

    /**
     * Copies one field by direct access from another instance, with no StateManager calls, and
     * passes unknown indices to the superclass.
     */
    protected final void dnCopyField(InterestProductSettings obj, int index)
    {
        switch (index - dnInheritedFieldCount)
        {
            case 0:
                defaultInterestRate = obj.defaultInterestRate;
                break;
            case 1:
                indexSourceKey = obj.indexSourceKey;
                break;
            case 2:
                interestRateCeilingValue = obj.interestRateCeilingValue;
                break;
            case 3:
                interestRateFloorValue = obj.interestRateFloorValue;
                break;
            case 4:
                maxInterestRate = obj.maxInterestRate;
                break;
            case 5:
                minInterestRate = obj.minInterestRate;
                break;
            default:
                super.dnCopyField(obj, index);
        }
    }

    /**
     * Copies the listed fields from another instance of this class; both objects must share the
     * same StateManager, and a null list or a missing manager is rejected.
     */
    public void dnCopyFields(Object obj, int[] indices)
    {
        if (dnStateManager == null)
            throw new IllegalStateException("state manager is null");
        if (indices == null)
            throw new IllegalStateException("fieldNumbers is null");
        if (!(obj instanceof InterestProductSettings))
            throw new IllegalArgumentException("object is not an object of type com.valbetra.admin.shared.model.InterestProductSettings");
        InterestProductSettings other = (InterestProductSettings) obj;
        // Copying between objects managed by different StateManagers is refused with an
        // IllegalArgumentException.
        if (dnStateManager != other.dnStateManager)
            throw new IllegalArgumentException("state managers do not match");
        // Walks the indices from last to first; each index is handled on its own, so the order
        // changes no field's final value.
        for (int i = indices.length - 1; i >= 0; --i)
        {
            dnCopyField(other, indices[i]);
        }
    }

    /**
     * Local field names; a name's position here is its local field number, used by every switch
     * and accessor in the class.
     */
    private static final String[] __dnFieldNamesInit()
    {
        return new String[] {"defaultInterestRate","indexSourceKey","interestRateCeilingValue","interestRateFloorValue","maxInterestRate","minInterestRate"};
    }

    private static final Class[] __dnFieldTypesInit()
    {
        return new Class[] {___dn$loadClass("java.math.BigDecimal"),___dn$loadClass("java.lang.String"),___dn$loadClass("java.math.BigDecimal"),___dn$loadClass("java.math.BigDecimal"),___dn$loadClass("java.math.BigDecimal"),___dn$loadClass("java.math.BigDecimal")};
    }

    /**
     * One flag byte per field, aligned with the names array; all six entries are the same value.
     */
    private static final byte[] __dnFieldFlagsInit()
    {
        return new byte[] {21,21,21,21,21,21};
    }

    /**
     * Equals the parent's managed field count, which becomes dnInheritedFieldCount.
     */
    protected static int __dnGetInheritedFieldCount()
    {
        return InterestBaseSettings.dnGetManagedFieldCount();
    }

    /**
     * This class adds 6 managed fields to those of InterestBaseSettings; a subclass would use this
     * total as its own inherited offset.
     */
    protected static int dnGetManagedFieldCount()
    {
        return 6 + InterestBaseSettings.dnGetManagedFieldCount();
    }

    private static Class __dnPersistableSuperclassInit()
    {
        return ___dn$loadClass("com.valbetra.accounts.shared.model.InterestBaseSettings");
    }

    /**
     * Loads a class by name and turns a missing class into NoClassDefFoundError, so that a failure
     * during static initialization is raised as an error.
     */
    public static Class ___dn$loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Clones by way of the superclass, then resets dnFlags to 0 and clears the StateManager, so
     * the copy is not bound to the original's manager.
     */
    private Object dnSuperClone() throws CloneNotSupportedException
    {
        InterestProductSettings o = (InterestProductSettings) super.clone();
        o.dnFlags = 0;
        o.dnStateManager = null;
        return o;
    }

    /**
     * Reads field 0. An attached object with non-zero flags whose field is not yet loaded asks the
     * StateManager for the value; otherwise the stored value is returned.
     */
    private static BigDecimal dnGetdefaultInterestRate(InterestProductSettings objPC)
    {
        if (objPC.dnFlags > 0)
        {
            // isLoaded and getObjectField take the absolute number, 0 plus the inherited count;
            // the current field value is passed in as well.
            if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded (objPC, 0 + dnInheritedFieldCount))
                return (BigDecimal) objPC.dnStateManager.getObjectField (objPC, 0 + dnInheritedFieldCount, objPC.defaultInterestRate);
        }

        // A detached copy whose bit in dnDetachedState[2] is clear never received this value, so
        // reading it throws instead of returning a stale null.
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get (0 + dnInheritedFieldCount))
            throw new JDODetachedFieldAccessException ("You have just attempted to access field \"defaultInterestRate\" "+
                                                           "yet this field was not detached when you detached the object. "+
                                                           "Either dont access this field, or detach it when detaching "+
                                                           "the object.");
        // Reached when detached with the field present, or when attached and already loaded, or
        // with no StateManager at all.
        return (BigDecimal) objPC.defaultInterestRate;
    }

    /**
     * With a StateManager and non-zero flags, the old and new values go to the manager so it can
     * record the change; otherwise the field is written directly.
     */
    private static void dnSetdefaultInterestRate(InterestProductSettings objPC, BigDecimal val)
    {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
            objPC.dnStateManager.setObjectField (objPC, 0 + dnInheritedFieldCount, objPC.defaultInterestRate, val);
        else
        {
            // A direct write on a transient object needs no tracking; on a detached copy the bit
            // in dnDetachedState[3] is also set so the change is kept when the copy is reattached.
            objPC.defaultInterestRate = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set (0 + dnInheritedFieldCount);
        }
    }

    /**
     * Same lookup pattern as the other getters for local field 1, using the String variants of the
     * StateManager calls.
     */
    private static String dnGetindexSourceKey(InterestProductSettings objPC)
    {
        if (objPC.dnFlags > 0)
        {
            if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded (objPC, 1 + dnInheritedFieldCount))
                return (String) objPC.dnStateManager.getStringField (objPC, 1 + dnInheritedFieldCount, objPC.indexSourceKey);
        }

        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get (1 + dnInheritedFieldCount))
            throw new JDODetachedFieldAccessException ("You have just attempted to access field \"indexSourceKey\" "+
                                                           "yet this field was not detached when you detached the object. "+
                                                           "Either dont access this field, or detach it when detaching "+
                                                           "the object.");
        return (String) objPC.indexSourceKey;
    }

    /**
     * Same write pattern as the other setters for local field 1; the string goes through
     * setStringField when attached.
     */
    private static void dnSetindexSourceKey(InterestProductSettings objPC, String val)
    {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
            objPC.dnStateManager.setStringField (objPC, 1 + dnInheritedFieldCount, objPC.indexSourceKey, val);
        else
        {
            objPC.indexSourceKey = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set (1 + dnInheritedFieldCount);
        }
    }

    /**
     * Getter for local field 2, the ceiling value, following the same load-or-throw pattern as the
     * other getters.
     */
    private static BigDecimal dnGetinterestRateCeilingValue(InterestProductSettings objPC)
    {
        if (objPC.dnFlags > 0)
        {
            if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded (objPC, 2 + dnInheritedFieldCount))
                return (BigDecimal) objPC.dnStateManager.getObjectField (objPC, 2 + dnInheritedFieldCount, objPC.interestRateCeilingValue);
        }

        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get (2 + dnInheritedFieldCount))
            throw new JDODetachedFieldAccessException ("You have just attempted to access field \"interestRateCeilingValue\" "+
                                                           "yet this field was not detached when you detached the object. "+
                                                           "Either dont access this field, or detach it when detaching "+
                                                           "the object.");
        return (BigDecimal) objPC.interestRateCeilingValue;
    }

    /**
     * Setter for local field 2; a detached write sets bit 2 plus the inherited count in the dirty
     * set.
     */
    private static void dnSetinterestRateCeilingValue(InterestProductSettings objPC, BigDecimal val)
    {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
            objPC.dnStateManager.setObjectField (objPC, 2 + dnInheritedFieldCount, objPC.interestRateCeilingValue, val);
        else
        {
            objPC.interestRateCeilingValue = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set (2 + dnInheritedFieldCount);
        }
    }

    /**
     * Getter for local field 3, the floor value; a detached copy without this field throws
     * JDODetachedFieldAccessException.
     */
    private static BigDecimal dnGetinterestRateFloorValue(InterestProductSettings objPC)
    {
        if (objPC.dnFlags > 0)
        {
            if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded (objPC, 3 + dnInheritedFieldCount))
                return (BigDecimal) objPC.dnStateManager.getObjectField (objPC, 3 + dnInheritedFieldCount, objPC.interestRateFloorValue);
        }

        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get (3 + dnInheritedFieldCount))
            throw new JDODetachedFieldAccessException ("You have just attempted to access field \"interestRateFloorValue\" "+
                                                           "yet this field was not detached when you detached the object. "+
                                                           "Either dont access this field, or detach it when detaching "+
                                                           "the object.");
        return (BigDecimal) objPC.interestRateFloorValue;
    }

    /**
     * Setter for local field 3; when attached, the StateManager receives both the old floor value
     * and the new one.
     */
    private static void dnSetinterestRateFloorValue(InterestProductSettings objPC, BigDecimal val)
    {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
            objPC.dnStateManager.setObjectField (objPC, 3 + dnInheritedFieldCount, objPC.interestRateFloorValue, val);
        else
        {
            objPC.interestRateFloorValue = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set (3 + dnInheritedFieldCount);
        }
    }

    /**
     * Getter for local field 4, the maximum rate; the absolute number is 4 plus the inherited
     * count.
     */
    private static BigDecimal dnGetmaxInterestRate(InterestProductSettings objPC)
    {
        if (objPC.dnFlags > 0)
        {
            if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded (objPC, 4 + dnInheritedFieldCount))
                return (BigDecimal) objPC.dnStateManager.getObjectField (objPC, 4 + dnInheritedFieldCount, objPC.maxInterestRate);
        }

        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get (4 + dnInheritedFieldCount))
            throw new JDODetachedFieldAccessException ("You have just attempted to access field \"maxInterestRate\" "+
                                                           "yet this field was not detached when you detached the object. "+
                                                           "Either dont access this field, or detach it when detaching "+
                                                           "the object.");
        return (BigDecimal) objPC.maxInterestRate;
    }

    /**
     * Setter for local field 4; a direct write happens when dnFlags is 0 or no StateManager is
     * attached.
     */
    private static void dnSetmaxInterestRate(InterestProductSettings objPC, BigDecimal val)
    {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
            objPC.dnStateManager.setObjectField (objPC, 4 + dnInheritedFieldCount, objPC.maxInterestRate, val);
        else
        {
            objPC.maxInterestRate = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set (4 + dnInheritedFieldCount);
        }
    }

    /**
     * Getter for local field 5, the minimum rate and the last of this class's managed fields.
     */
    private static BigDecimal dnGetminInterestRate(InterestProductSettings objPC)
    {
        if (objPC.dnFlags > 0)
        {
            if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded (objPC, 5 + dnInheritedFieldCount))
                return (BigDecimal) objPC.dnStateManager.getObjectField (objPC, 5 + dnInheritedFieldCount, objPC.minInterestRate);
        }

        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get (5 + dnInheritedFieldCount))
            throw new JDODetachedFieldAccessException ("You have just attempted to access field \"minInterestRate\" "+
                                                           "yet this field was not detached when you detached the object. "+
                                                           "Either dont access this field, or detach it when detaching "+
                                                           "the object.");
        return (BigDecimal) objPC.minInterestRate;
    }

    /**
     * Setter for local field 5; with 3 inherited fields, a detached write would set bit 8 in
     * dnDetachedState[3].
     */
    private static void dnSetminInterestRate(InterestProductSettings objPC, BigDecimal val)
    {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
            objPC.dnStateManager.setObjectField (objPC, 5 + dnInheritedFieldCount, objPC.minInterestRate, val);
        else
        {
            objPC.minInterestRate = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set (5 + dnInheritedFieldCount);
        }
    }
}
