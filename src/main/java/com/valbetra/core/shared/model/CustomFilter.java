package com.valbetra.core.shared.model;

import com.valbetra.core.shared.data.DataViewType;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.JDOFatalInternalException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.NullValue;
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
 * Filters can be detached. dnDetachedState then holds their identity and field state, and it is
 * serialized along with the data.
 */
@PersistenceCapable(detachable = "true")
public class CustomFilter implements Serializable, HasCustomConfigurationInfo, Detachable, Persistable {

    /**
     * Changing this breaks deserialization of previously serialized filters.
     */
    private static final long serialVersionUID = -9093553662376492492L;

    /**
     * The encoded key of the custom filter.
     *
     */
    @PrimaryKey
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent(valueStrategy = javax.jdo.annotations.IdGeneratorStrategy.UUIDHEX)
    private String encodedKey;

    /**
     * Persisting a null list raises an error, so the field starts as an empty list.
     * setFilterConstraints(null) is accepted here and only fails when persisted. Dependent
     * elements are deleted along with the filter.
     */
    @Persistent(defaultFetchGroup = "true", nullValue = NullValue.EXCEPTION)
    @Element(dependent = "true")
    private List<CustomFilterConstraint> filterConstraints = new ArrayList<>();

    /**
     * Holds the custom configuration information.
     *
     */
    @Persistent(defaultFetchGroup = "true")
    private CustomConfigurationInfo customConfigurationInfo;

    /**
     * Default constructor
     */
    public CustomFilter() {
        // A new filter always starts with its own configuration info, so the configuration
        // accessors work before any load.
        this(new CustomConfigurationInfo());
    }

    /**
     * A null info is accepted. Every configuration accessor then does nothing or returns null, or
     * -1 for the index.
     */
    public CustomFilter(final CustomConfigurationInfo customConfigurationInfo) {
        this.customConfigurationInfo = customConfigurationInfo;
    }

    public String getEncodedKey() {
        // The primary key is read straight from the field, with no lazy load and no detached
        // check.
        return dnGetencodedKey(this);
    }

    @Override
    public void setConfigurationUserKey(final String userKey) {
        // If no info on this filter then bail
        if (!hasCustomConfigurationInfo()) {
            return;
        }

        dnGetcustomConfigurationInfo(this).setUserKey(userKey);
    }

    @Override
    public String getConfigurationUserKey() {
        // If no info on this filter then bail
        if (!hasCustomConfigurationInfo()) {
            return null;
        }

        return dnGetcustomConfigurationInfo(this).getUserKey();
    }

    @Override
    public void setConfigurationName(final String name) {
        // If no info on this filter then bail
        if (!hasCustomConfigurationInfo()) {
            return;
        }

        dnGetcustomConfigurationInfo(this).setName(name);
    }

    @Override
    public String getConfigurationName() {
        // If no info on this filter then bail
        if (!hasCustomConfigurationInfo()) {
            return null;
        }

        return dnGetcustomConfigurationInfo(this).getName();
    }

    @Override
    public void setConfigurationShared(final boolean shared) {
        // If no info on this filter then bail
        if (!hasCustomConfigurationInfo()) {
            return;
        }

        dnGetcustomConfigurationInfo(this).setShared(shared);
    }

    /**
     * Indicates if this is a shared filter.
     *
     * @return <code>true</code> if this is a shared filter.
     */
    @Override
    public Boolean isConfigurationShared() {
        // If no info on this filter then bail
        if (!hasCustomConfigurationInfo()) {
            // Boolean rather than boolean, so that null can mean "no configuration info", distinct
            // from false.
            return null;
        }

        return dnGetcustomConfigurationInfo(this).isShared();
    }

    @Override
    public void touchConfiguration(final Date date) {
        // If no info on this filter then bail
        if (!hasCustomConfigurationInfo()) {
            return;
        }

        dnGetcustomConfigurationInfo(this).touch(date);
    }

    @Override
    public Date getConfigurationCreationDate() {
        // If no info on this filter then bail
        if (!hasCustomConfigurationInfo()) {
            return null;
        }

        return dnGetcustomConfigurationInfo(this).getCreationDate();
    }

    @Override
    public Date getConfigurationLastModifiedDate() {
        // If no info on this filter then bail
        if (!hasCustomConfigurationInfo()) {
            return null;
        }

        return dnGetcustomConfigurationInfo(this).getLastModifiedDate();
    }

    @Override
    public void setConfigurationDataViewType(final DataViewType viewType) {
        // If no info on this filter then bail
        if (!hasCustomConfigurationInfo()) {
            return;
        }

        dnGetcustomConfigurationInfo(this).setDataViewType(viewType);
    }

    @Override
    public DataViewType getConfigurationDataViewType() {
        // If no info on this filter then bail
        if (!hasCustomConfigurationInfo()) {
            return null;
        }

        return dnGetcustomConfigurationInfo(this).getDataViewType();
    }

    @Override
    public void setConfigurationIndexInList(final int index) {
        // If no info on this filter then bail
        if (!hasCustomConfigurationInfo()) {
            return;
        }

        dnGetcustomConfigurationInfo(this).setIndexInList(index);
    }

    @Override
    public int getConfigurationIndexInList() {
        // If no info on this filter then bail
        if (!hasCustomConfigurationInfo()) {
            // -1 marks a filter without configuration info.
            return -1;
        }

        return dnGetcustomConfigurationInfo(this).getIndexInList();
    }

    private boolean hasCustomConfigurationInfo() {
        // This reads through the managed accessor. On a detached filter whose configuration was
        // not detached, it throws rather than returning false.
        return dnGetcustomConfigurationInfo(this) != null;
    }

    /**
     * @param filterConstraints The filterConstraints to set.
     */
    public void setFilterConstraints(final List<CustomFilterConstraint> filterConstraints) {
        dnSetfilterConstraints(this, filterConstraints);
    }

    /**
     * @return Returns the filterConstraints.
     */
    public List<CustomFilterConstraint> getFilterConstraints() {
        return dnGetfilterConstraints(this);
    }

    /**
     * Sets the custom configuration info of this filter.
     *
     * @param customConfigurationInfo Custom configuration info to set.
     */
    public void setCustomConfigurationInfo(final CustomConfigurationInfo customConfigurationInfo) {
        dnSetcustomConfigurationInfo(this, customConfigurationInfo);
    }

    /**
     * Gets the custom configuration info of this filter.
     *
     * @return Custom configuration info of this filter.
     */
    public CustomConfigurationInfo getCustomConfigurationInfo() {
        return dnGetcustomConfigurationInfo(this);
    }

    public void dnCopyKeyFieldsToObjectId(final Persistable.ObjectIdFieldSupplier fs,
                                          final Object oid) {
        // Identity is a single StringId built from encodedKey, so key fields are never copied into
        // an id object.
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    public void dnCopyKeyFieldsToObjectId(final Object oid) {
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    public void dnCopyKeyFieldsFromObjectId(final Persistable.ObjectIdFieldConsumer fc,
                                            final Object oid) {
        if (fc == null) {
            throw new IllegalArgumentException("ObjectIdFieldConsumer is null");
        } else if (!(oid instanceof org.datanucleus.identity.StringId)) {
            throw new ClassCastException("oid is not instanceof org.datanucleus.identity.StringId");
        }
        final org.datanucleus.identity.StringId o = (org.datanucleus.identity.StringId) oid;
        // 1 is the index of encodedKey.
        fc.storeStringField(1, o.getKey());
    }

    protected void dnCopyKeyFieldsFromObjectId(final Object oid) {
        if (!(oid instanceof org.datanucleus.identity.StringId)) {
            throw new ClassCastException("key class is not org.datanucleus.identity.StringId or null");
        }
        final org.datanucleus.identity.StringId o = (org.datanucleus.identity.StringId) oid;
        // Writes the key directly, bypassing the state manager. An id that is not a StringId,
        // including null, throws ClassCastException.
        this.encodedKey = o.getKey();
    }

    /* ============================================================ */
    /* Methods added by DataNucleus Enhancer for the Detachable API */
    /* ============================================================ */

    /**
     * Fetch the objectid for this object. Returns null if the object has not
     * been persisted yet.
     */
    public final Object dnGetObjectId() {
        // Detached state layout used throughout: [0] object id, [1] version, [2] BitSet of fields
        // loaded when detached, [3] BitSet of fields modified since detaching.
        if (dnStateManager != null) {
            return dnStateManager.getObjectId(this);
        }
        if (!dnIsDetached()) {
            return null;
        }
        return dnDetachedState[0];
    }

    /**
     * Fetch the version for this object.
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
     * Lets the StateManager prepare this object before it is serialised.
     */
    protected final void dnPreSerialize() {
      if (dnStateManager != null) {
        dnStateManager.preSerialize(this);
      }
    }

    public final ExecutionContextReference dnGetExecutionContext() {
      return (dnStateManager != null ? dnStateManager.getExecutionContext(this) : null);
    }

    public final Object dnGetTransactionalObjectId() {
      return (dnStateManager != null ? dnStateManager.getTransactionalObjectId(this) : null);
    }

    public final boolean dnIsDeleted() {
      return (dnStateManager != null ? dnStateManager.isDeleted(this) : false);
    }

    public final boolean dnIsDirty() {
        if (dnStateManager != null) {
            return dnStateManager.isDirty(this);
        }
        if (!dnIsDetached()) {
            return false;
        }
        // BitSet.length() is 0 only when no bit is set, meaning nothing changed since detaching.
        if (((java.util.BitSet) dnDetachedState[3]).length() <= 0) {
            return false;
        }
        return true;
    }

    public final boolean dnIsNew() {
      return (dnStateManager != null ? dnStateManager.isNew(this) : false);
    }

    public final boolean dnIsPersistent() {
      return (dnStateManager != null ? dnStateManager.isPersistent(this) : false);
    }

    public final boolean dnIsTransactional() {
      return (dnStateManager != null ? dnStateManager.isTransactional(this) : false);
    }

    /**
     * Accepts a qualified name such as
     * "com.valbetra.core.shared.model.CustomFilter.filterConstraints" and keeps only the part after
     * the last dot. Names matching no field are ignored. A known field that was not detached
     * throws.
     */
    public void dnMakeDirty(String fieldName) {
        if (dnStateManager != null) {
            dnStateManager.makeDirty(this, fieldName);
        }
        if (dnIsDetached()) {
            if (fieldName == null) {
                return;
            }
            String fldName = null;
            if (fieldName.indexOf('.') >= 0) {
                fldName = fieldName.substring(fieldName.lastIndexOf('.') + 1);
            } else {
                fldName = fieldName;
            }
            for (int i = 0; i < dnFieldNames.length; ++i) {
                if (dnFieldNames[i].equals(fldName)) {
                    if (((java.util.BitSet) dnDetachedState[2]).get(i + dnInheritedFieldCount)) {
                        ((java.util.BitSet) dnDetachedState[3]).set(i + dnInheritedFieldCount);
                        return;
                    }
                    throw new JDODetachedFieldAccessException("You have just attempted to access a field/property that hasn't been detached. Please detach it first before performing this operation");
                }
            }
        }
    }

    /**
     * Method to create a new ObjectId instance from this object's key.
     */
    public Object dnNewObjectIdInstance() {
        return new StringId(getClass(), encodedKey);
    }

    /**
     * Method to create a new ObjectId instance from the supplied key object.
     */
    public Object dnNewObjectIdInstance(Object key) {
      if (key == null) {
          throw new IllegalArgumentException("key is null");
      }
      if (key instanceof String) {
            return new org.datanucleus.identity.StringId(getClass(), (String) key);
        }
        return new org.datanucleus.identity.StringId(getClass(), (String)key);
    }

    /**
     * Method to provide the StateManager with the values of the specified fields.
     */
    public final void dnProvideFields(int[] fieldIndices) {
        if (fieldIndices == null) {
            throw new IllegalArgumentException("argment is null");
        }
        int i = fieldIndices.length - 1;
        if (i >= 0) {
            do {
                dnProvideField(fieldIndices[i]);
            }
            while (--i >= 0);
        }
    }

    /**
     * (Re)attach the field(s) specified from the given object into this dummy object.
     * We need to call the StateManager to get the true field(s) from the original object.
     * @param fieldIndices Indices (absolute) of the fields to replace.
     */
    public final void dnReplaceFields(int[] fieldIndices) {
        if (fieldIndices == null) {
          throw new IllegalArgumentException("argument is null");
        }

        int count = fieldIndices.length;
        if (count > 0) {
          int i = 0;
          do {
            dnReplaceField(fieldIndices[i]);
          } while (++i < count);
        }
    }

    /**
     * Method to make this object re-obtain its flags from the StateManager.
     */
    public final void dnReplaceFlags() {
        if (dnStateManager != null) {
            dnFlags = dnStateManager.replacingFlags(this);
        }
    }

    /**
     * Method to allow us to replace the StateManager for this object.
     */
    public final synchronized void dnReplaceStateManager(StateManager sm) {
        if (dnStateManager != null) {
            // Once a state manager is set, it decides on its own replacement. Only the first
            // assignment is checked for authorization.
            dnStateManager = dnStateManager.replacingStateManager(this, sm);
            return;
        }
        EnhancementHelper.checkAuthorizedStateManager(sm);
        dnStateManager = sm;

        // Setting dnFlags above 0 makes the field accessors go through the state manager for
        // unloaded fields.
        dnFlags = 1;
    }

    /**
     * Method to allow an object to replace detached state details that it will need when reattaching.
     */
    public final synchronized void dnReplaceDetachedState() {
        if (dnStateManager == null) {
          throw new IllegalStateException("state manager is null");
        }
        dnDetachedState = dnStateManager.replacingDetachedState(this, dnDetachedState);
    }

    /**
     * Accessor method so that anyone can find out whether this object is detached.
     * @return Whether this object is detached
     */
    public boolean dnIsDetached() {
        // Detached means there is no state manager but detached state is retained. A new transient
        // object has neither.
        if (dnStateManager == null && dnDetachedState != null) {
            return true;
        }
        return false;
    }

    /** State Manager applying to the class. */
    protected transient StateManager dnStateManager;

    /** Flags. */
    protected transient byte dnFlags;

    public StateManager dnGetStateManager() {
        return dnStateManager;
    }

    /** Detached State for use when this instance is detached from a datastore). */
    protected Object[] dnDetachedState;

    /**
     * Creates a new instance of this class.
     */
    public Persistable dnNewInstance(StateManager sm) {
        // The state manager creates instances through this. The configuration info from the
        // default constructor is replaced when fields are loaded.
        CustomFilter result = new CustomFilter();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        return result;
    }

    /**
     * Creates a new instance of this class with the specified state manager.
     * @param sm StateManager
     * @param oid Oid of the object
     * @return The new object
     */
    public Persistable dnNewInstance(StateManager sm, Object oid) {
        CustomFilter result = new CustomFilter();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        // Only the key field is set from the id. The other fields load later.
        result.dnCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Method to provide the StateManager with the specified field value.
     * @param index The SM index of the pc to provide a value for
     */
    public void dnProvideField(int index) {
        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        switch (index) {
            case 0: dnStateManager.providedObjectField(this, index, customConfigurationInfo);
                    break;
            case 1: dnStateManager.providedStringField(this, index, encodedKey);
                    break;
            case 2: dnStateManager.providedObjectField(this, index, filterConstraints);
                    break;
            default: throw new IllegalArgumentException(new StringBuffer("out of field index :").append(index).toString());
        }
    }

    /**
     * Method to replace the associated field in this object.
     * @param index The SM index of the pc to replace
     */
    public void dnReplaceField(int index) {
        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        switch (index) {
            case 0: customConfigurationInfo = (CustomConfigurationInfo) dnStateManager.replacingObjectField(this, index);
                    break;
            case 1: encodedKey = dnStateManager.replacingStringField(this, index);
                    break;
            case 2: filterConstraints = (List) dnStateManager.replacingObjectField(this, index);
                    break;
            default: throw new IllegalArgumentException(new StringBuffer("out of field index :").append(index).toString());
        }
    }

    /**
     * Method to copy field from the other Object if possible
     *
     * @param other The other object
     * @param index The SM index of the field to copy
     */
    protected final void dnCopyField(CustomFilter other, int index) {
        switch (index) {
            case 0: customConfigurationInfo = other.customConfigurationInfo;
                    break;
            case 1: encodedKey = other.encodedKey;
                    break;
            case 2: filterConstraints = other.filterConstraints;
                    break;
            default: throw new IllegalArgumentException(new StringBuffer("out of field index :").append(index).toString());
        }
    }

    /**
     * Method to copy some fields from the other Object.
     * Used to load the fields in the FetchPlan of the StateManager.
     * @param other The other object that we copy from
     * @param fieldNumbers The SM index (absolute) numbers of the fields to copy
     */
    public void dnCopyFields(final Object other, int[] fieldNumbers) {
        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        if (fieldNumbers == null) {
            throw new IllegalStateException("fieldNumbers is null");
        }
        if (!(other instanceof CustomFilter)) {
            throw new IllegalArgumentException("object is not an object of type com.valbetra.core.shared.model.CustomFilter");
        }

        CustomFilter pc = (CustomFilter)other;
        // Fields may only be copied between instances managed by the same state manager.
        if (dnStateManager != pc.dnStateManager) {
            throw new IllegalArgumentException("state managers do not match");
        }
        // Copies from the last requested field to the first. An empty array copies nothing.
        int i = fieldNumbers.length - 1;
        if (i >= 0) {
            do {
                dnCopyField(pc, fieldNumbers[i]);
            }
            while (--i >= 0);
        }
    }


    /**
     * Array stating the names of the persistent fields (this class only)
     */
    private static final String[] dnFieldNames = __dnFieldNamesInit();

    /**
     * Returns an array initialised with the names of the persistent fields of this class only.
     * @return The names of all fields managed in this class (excluding inherited fields).
     */
    private static final String[] __dnFieldNamesInit() {
        // Every switch, BitSet bit and state manager call in this class takes its field index from
        // this order: 0 customConfigurationInfo, 1 encodedKey, 2 filterConstraints. Adding or
        // renaming a persistent field means keeping these names, the types, the flags, the counts
        // and every index literal in step.
        return new String[]{"customConfigurationInfo",
                                         "encodedKey",
                                         "filterConstraints"};
    }


    /**
     * Array stating the types of the persistent fields (this class only)
     */
    private static final Class[] dnFieldTypes = __dnFieldTypesInit();

    /**
     * Array of type objects (for object initialisation)
     * @return  Object types.
     */
    private static final Class[] __dnFieldTypesInit() {
        return new Class[]{___dn$loadClass("com.valbetra.core.shared.model.CustomConfigurationInfo"),
                                         ___dn$loadClass("java.lang.String"),
                                         ___dn$loadClass("java.util.List")};
    }


    /**
     * Array of the field flags.
     */
    private static final byte[] dnFieldFlags = __dnFieldFlagsInit();


    /**
     * Array of flags.
     * @return List of flags relating to whether this field is primitive etc.
     */
    private static final byte[] __dnFieldFlagsInit() {
        // One flag byte per field, in the same order as the field names.
        return new byte[]{21, 24, 5};
    }


    /**
     * Number of fields inherited from persistent superclasses.
     */
    private static final int dnInheritedFieldCount = __dnGetInheritedFieldCount();


    /**
     * Method returning the inherited fields count
     * @return The number of inherited fields
     */
    protected static int __dnGetInheritedFieldCount() {

        return 0;
    }


    /**
     * Method returning the number of managed fields in this class.
     * @return The number of managed fields
     */
    protected static int dnGetManagedFieldCount() {

        // Must equal the length of the field arrays. With no persistable superclass there is no
        // inherited index offset.
        return 3;
    }


    /**
     * Superclass in the inheritance tree (if persistent).
     */
    private static final Class dnPersistableSuperclass = __dnPersistableSuperclassInit();


    /**
     * Accessor to return the persistable superclass (if present).
     * Returns null if not having a persistable superclass.
     * @return The persistable superclass
     */
    private static Class __dnPersistableSuperclassInit() {

        return null;
    }

    /**
     * Registers this class for enhancement and provides metadata needed later.
     */
    static {
        // Registration runs at class load and builds one CustomFilter, so CustomConfigurationInfo
        // must be loadable at that point.
        EnhancementHelper.registerClass(___dn$loadClass("com.valbetra.core.shared.model.CustomFilter"), dnFieldNames, dnFieldTypes, dnFieldFlags, dnPersistableSuperclass, new CustomFilter());
    }


    /* Loads a class by name, rethrowing a missing class as NoClassDefFoundError */
    public static Class ___dn$loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class surfaces as a linkage error, which fails class initialization.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /* Utility method to handle calls to super.clone in other DataNucleus enhanced classes */
    private Object dnSuperClone() throws CloneNotSupportedException {
        CustomFilter o = (CustomFilter) super.clone();
        // The clone starts unmanaged: no state manager, and direct field access.
        o.dnFlags = 0;
        o.dnStateManager = null;
        return o;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Lets the state manager prepare fields before default serialization. dnStateManager and
        // dnFlags are transient, while dnDetachedState is written out, so a deserialized copy
        // keeps any detached state it had.
        dnPreSerialize();
        out.defaultWriteObject();
    }

    private static CustomConfigurationInfo dnGetcustomConfigurationInfo(CustomFilter objPC) {
        // On a managed object (dnFlags above 0) whose field 0 is not loaded yet, the state manager
        // fetches it lazily. Otherwise the field is read directly.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 0)) {
            return (CustomConfigurationInfo) objPC.dnStateManager.getObjectField(objPC, 0, objPC.customConfigurationInfo);
        }
        // A detached copy only carries the fields loaded at detach time. Reading any other field
        // throws instead of returning a misleading null.
        if (objPC.dnIsDetached() && !((java.util.BitSet) objPC.dnDetachedState[2]).get(0)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"customConfigurationInfo\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.customConfigurationInfo;
    }

 
    private static void dnSetcustomConfigurationInfo(CustomFilter objPC, CustomConfigurationInfo val) {
        // With no state manager or with dnFlags of 0, the field is written directly. If detached,
        // bit 0 of the modified set records the change for reattachment.
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.customConfigurationInfo = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(0);
            }
        } else {
            // Managed writes go through the state manager so the change is tracked.
            objPC.dnStateManager.setObjectField(objPC, 0, objPC.customConfigurationInfo, val);
        }
    }

 
    private static String dnGetencodedKey(CustomFilter objPC) {
        return objPC.encodedKey;
    }

 
    private static void dnSetencodedKey(CustomFilter objPC, String val) {
        // The key setter checks only for a state manager, not dnFlags. It marks bit 1 modified
        // when detached.
        if (objPC.dnStateManager == null) {
            objPC.encodedKey = val;
        } else {
            objPC.dnStateManager.setStringField(objPC, 1, objPC.encodedKey, val);
        }
        if (objPC.dnIsDetached()) {
            ((java.util.BitSet) objPC.dnDetachedState[3]).set(1);
        }
    }

 
    private static List dnGetfilterConstraints(CustomFilter objPC) {
        // Same lazy load and detached check as the configuration accessor, here for field 2.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 2)) {
            return (List) objPC.dnStateManager.getObjectField(objPC, 2, objPC.filterConstraints);
        }
        if (objPC.dnIsDetached() && !((java.util.BitSet) objPC.dnDetachedState[2]).get(2)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"filterConstraints\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.filterConstraints;
    }

 
    private static void dnSetfilterConstraints(CustomFilter objPC, List val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.filterConstraints = val;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(2);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 2, objPC.filterConstraints, val);
        }
    }

 
}
