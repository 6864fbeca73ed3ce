/*
 * Models a guaranty that ties an asset name or guarantor to a loan account, and reports itself to
 * the activity feed by key, display name and target type. Reads and writes of assetName go through
 * static helpers. These ask the JDO StateManager when the object is managed, or check the
 * detached-state bitsets when it is detached. This class numbers its fields after BaseSecurity's
 * managed fields: assetName is offset 0 and loanAccount offset 1. The replace, provide, copy and
 * dirty-marking methods apply that offset and pass any other index to the superclass.
 */
package com.valbetra.accountsecurity.shared.model;

import com.google.common.collect.Lists;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.model.GenericTransactionTarget;
import com.valbetra.loans.shared.model.LoanAccount;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.BitSet;
import java.util.List;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.annotations.Discriminator;
import javax.jdo.annotations.DiscriminatorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.spi.Detachable;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.StateManager;

import org.datanucleus.api.jdo.annotations.ReadOnly;

/**
 * The class that holds the relation between an assets and a loan account.
 */
@PersistenceCapable(detachable = "true")
@Discriminator(strategy = DiscriminatorStrategy.VALUE_MAP, column = "DISCRIMINATOR", value = "GUARANTY")
public class Guaranty extends BaseSecurity implements ActivityAuditableEntity, Detachable,
        javax.jdo.spi.PersistenceCapable {

	/**
	 * The different types of guaranties.
	 */
	public enum SecurityType {
		GUARANTOR,
		ASSET,
		/**
		 * getEntityType maps only GUARANTOR and ASSET; an INVESTOR guaranty makes it throw.
		 */
		INVESTOR
	}
	
	/**
	 * Available guarantor account states for a Valbetra Guaranty. 
	 */
	public final static List<AccountState> AVAILABLE_GUARANTOR_ACCOUNT_STATES = Lists.newArrayList(
	                                                                              AccountState.ACTIVE,
	                                                                              AccountState.ACTIVE_IN_ARREARS,
	                                                                              AccountState.LOCKED,
	                                                                              AccountState.MATURED);

	private static final long serialVersionUID = -3724279574452535358L;
		
	/**
	 * The name of the used asset.
	 */
	@CaptureChanges(field = FieldChangeName.DESCRIPTION)
	@Persistent
	private String assetName; 
	
	/**
	 * The loan account for which this asset is used as guaranty. Read-only: the account's
	 * guarantees list writes the column.
	 */
	@Persistent(defaultFetchGroup = "false", column = "GUARANTEES_ENCODEDKEY_OWN")
	@ReadOnly
	private transient LoanAccount loanAccount;
	
	/**
	 * The constructor needed for JDO
	 */
	public Guaranty() {
		super();
	}

	/**
	 * Creates a guaranty of a specific guarantyType
	 *            
	 * @param guarantyType guarantyType of the guaranty
	 * 
	 */
	public Guaranty(SecurityType guarantyType) {
		super(guarantyType);
	}
	

	/**
	 * Constructs a new guaranty object by copying data fields from an existing object.
	 * 
	 * @param guaranty the object to be copied
	 */
	public Guaranty(Guaranty guaranty) {
		// Copies only these values through the public setters, so the new object goes through the
		// same state checks as any write; the loanAccount link is not copied and stays null.
		setGuarantorKey(guaranty.getGuarantorKey());
		setGuarantorType(guaranty.getGuarantorType());
		setSavingsAccountKey(guaranty.getSavingsAccountKey());
		setAssetName(guaranty.getAssetName());
		setAmount(guaranty.getAmount());
		setType(guaranty.getType());
		setCustomFieldValues(guaranty.getCustomFieldValues());
	}


	/**
	 * Sets the assetName
	 * 
	 * @param assetName 
	 */
	public void setAssetName(String assetName) {
		// Goes through jdoSetassetName so a managed object reports the change to its StateManager
		// and a detached one flags the field as modified.
		jdoSetassetName(this, assetName);
	}

	/**
	 * Gets the assetName.
	 * 
	 * @return assetName
	 */
	public String getAssetName() {
		// Goes through jdoGetassetName, which may load the value from the StateManager or throw if
		// the field was not detached.
		return jdoGetassetName(this);
	}


	/* (non-Javadoc)
	 * @see com.valbetra.activityfeed.shared.model.ActivityAuditableEntity#getEntityKey()
	 */
	@Override
	public String getEntityKey() {
		return getEncodedKey();
	}

	/* (non-Javadoc)
	 * @see com.valbetra.activityfeed.shared.model.ActivityAuditableEntity#getEntityName()
	 */
	@Override
	public String getEntityName() {
		// A guaranty without a guarantor key, such as one created as ASSET, is named by its asset
		// name instead; the result is null when both are null.
		return getGuarantorKey() != null ? getGuarantorKey() : getAssetName();
	}

	/* (non-Javadoc)
	 * @see com.valbetra.activityfeed.shared.model.ActivityAuditableEntity#getEntityType()
	 */
	@Override
	public GenericTransactionTarget.TargetType getEntityType() {
		// A guaranty can be only used in the case of:
		// - GUARANTOR
		// - ASSET
		
		SecurityType type = getType();
		// A null type makes this switch throw a NullPointerException, and INVESTOR reaches the
		// default branch.
		switch(type) {
            case GUARANTOR:
                return GenericTransactionTarget.TargetType.GUARANTOR;
            case ASSET:
                return GenericTransactionTarget.TargetType.ASSET;
            default:
                throw new RuntimeException("Can't determine the target type of the guaranty for target type: " + type);
		}
	}


    /* JDO-overrides */

    /**
     * Marks the given field as dirty; for a detached object the field of this class is flagged
     * in the detached state, other fields are handled by the superclass.
     *
     * @param fieldName the name of the field
     */
    @Override
    public void jdoMakeDirty(String fieldName) {
        //the default behaviour
        if (jdoStateManager != null) {
            // A managed object only needs this call; the detached branch below is skipped because
            // jdoIsDetached is false whenever a state manager is set.
            jdoStateManager.makeDirty(this, fieldName);
        }

        // check if the object is detached
        if (jdoIsDetached() && fieldName != null) {
            // Qualified names are cut to the last segment, e.g. "x.Guaranty.assetName" becomes
            // "assetName", so they can be matched against this class's own field names.
            String fldName = null;
            if (fieldName.indexOf('.') >= 0) {
                fldName = fieldName.substring(fieldName.lastIndexOf('.') + 1);
            } else {
                fldName = fieldName;
            }

            // Only this class's two names are searched; a match is turned into an absolute field
            // number by adding jdoInheritedFieldCount, e.g. loanAccount becomes 1 + that count.
            for (int i = 0; i < jdoFieldNames.length; ++i) {
                if (jdoFieldNames[i].equals(fldName)) {
                    // Slot 2 of the detached state is the loaded-fields bitset and slot 3 the
                    // modified-fields bitset; a field can be marked modified only if it was loaded
                    // at detach time.
                    if (((BitSet) jdoDetachedState[2]).get(i + jdoInheritedFieldCount)) {
                        ((BitSet) jdoDetachedState[3]).set(i + jdoInheritedFieldCount);
                        // Returning here keeps the superclass from searching its own fields for a
                        // name already handled.
                        return;
                    }
                    // A known field of this class that was not detached cannot be modified, so the
                    // error is raised instead of deferring to the superclass.
                    throw new JDODetachedFieldAccessException(
                            "You have just attempted to access a field/property that hasn't "
                                    + "been detached. Please detach it first before performing "
                                    + "this operation");
                }
            }
        }
        // jdoMakeDirty in the superclass
        super.jdoMakeDirty(fieldName);
    }

    /* Generated JDO code from this point to the end */

    private static final byte jdoFieldFlags[] = __jdoFieldFlagsInit();
    private static final Class jdoFieldTypes[] = __jdoFieldTypesInit();
    private static final String jdoFieldNames[] = __jdoFieldNamesInit();
    /**
     * Fields of this class are numbered from this count, so it must equal BaseSecurity's managed
     * field count.
     */
    private static final int jdoInheritedFieldCount = __jdoGetInheritedFieldCount();
    private static final Class jdoPersistenceCapableSuperclass = __jdoPersistenceCapableSuperclassInit();
    static {
        // Static initializers run in textual order, so the arrays above are filled before
        // registration; the no-argument instance serves as the prototype for jdoNewInstance calls.
        JDOImplHelper.registerClass((___jdo$loadClass("com.valbetra.accountsecurity.shared.model.Guaranty")),
                jdoFieldNames, jdoFieldTypes,jdoFieldFlags, jdoPersistenceCapableSuperclass,
                new Guaranty());
    }
    
    /**
     * Detached means no state manager but a non-null detached state; a new transient object has
     * neither and counts as not detached.
     */
    public boolean jdoIsDetached() {
        if (this.jdoStateManager != null) {
            return false;
        } else {
            if (this.jdoDetachedState == null) {
                return false;
            } else {
                return true;
            }
        }
    }
    
    public javax.jdo.spi.PersistenceCapable jdoNewInstance(StateManager sm) {
        Guaranty result = new Guaranty();
        // A non-zero flag makes jdoGetassetName and jdoSetassetName route through the state
        // manager; with 0 they use the field directly.
        result.jdoFlags = 1;
        result.jdoStateManager = sm;
        return result;
    }
    
    public javax.jdo.spi.PersistenceCapable jdoNewInstance(StateManager sm, Object obj) {
        Guaranty result = new Guaranty();
        result.jdoFlags = 1;
        result.jdoStateManager = sm;
        // Also fills the key fields from the given object id so the new instance matches that
        // identity.
        result.jdoCopyKeyFieldsFromObjectId(obj);
        return result;
    }
    
    public void jdoReplaceField(int index) {
        if (this.jdoStateManager == null)
            throw new IllegalStateException("state manager is null");
        // Turns the absolute field number into a local offset; e.g. with 5 inherited fields, index
        // 6 is offset 1 and replaces loanAccount.
        switch (index - jdoInheritedFieldCount) {
            case 0:
                this.assetName = this.jdoStateManager.replacingStringField(this, index);
                return;
            case 1:
                this.loanAccount = (LoanAccount) this.jdoStateManager.replacingObjectField(this, index);
                return;
            default:
                super.jdoReplaceField(index);
                return;
        }
    }
    
    /**
     * Mirror of jdoReplaceField: hands the current value of the numbered field to the state
     * manager.
     */
    public void jdoProvideField(int index) {
        if (this.jdoStateManager == null)
            throw new IllegalStateException("state manager is null");
        switch (index - jdoInheritedFieldCount) {
            case 0:
                this.jdoStateManager.providedStringField(this, index, this.assetName);
                return;
            case 1:
                this.jdoStateManager.providedObjectField(this, index, this.loanAccount);
                return;
            default:
                super.jdoProvideField(index);
                return;
        }
    }
    
    /**
     * Has no state-manager check; jdoCopyFields performs the checks before calling it.
     */
    protected final void jdoCopyField(Guaranty obj, int index) {
        switch (index - jdoInheritedFieldCount) {
            case 0:
                this.assetName = obj.assetName;
                return;
            case 1:
                this.loanAccount = obj.loanAccount;
                return;
            default:
                super.jdoCopyField(obj, index);
                return;
        }
    }
    
    public void jdoCopyFields(Object obj, int[] indices) {
        if (this.jdoStateManager == null)
            throw new IllegalStateException("state manager is null");
        if (indices == null)
            throw new IllegalStateException("fieldNumbers is null");
        if (!(obj instanceof Guaranty))
            throw new IllegalArgumentException(
            "object is not an object of type com.valbetra.accountsecurity.shared.model.Guaranty");
        Guaranty other = (Guaranty) obj;
        // Both objects must belong to the same state manager before values are copied between
        // them.
        if (this.jdoStateManager != other.jdoStateManager)
            throw new IllegalArgumentException("state managers do not match");
        // Each entry is an absolute field number, dispatched like jdoReplaceField.
        for (int i = indices.length - 1; i >= 0; --i) {
            jdoCopyField(other, indices[i]);
        }
    }
    
    /**
     * Order here defines the local offsets: index 0 must stay assetName and index 1 loanAccount to
     * match the switches and accessors.
     */
    private static final String[] __jdoFieldNamesInit() {
        return (new String[]{
                "assetName","loanAccount"});
    }
    
    private static final Class[] __jdoFieldTypesInit() {
        return (new Class[]{
                ___jdo$loadClass("java.lang.String"),___jdo$loadClass("com.valbetra.loans.shared.model.LoanAccount")});
    }
    
    private static final byte[] __jdoFieldFlagsInit() {
        return (new byte[]{21, 26});
    }
    
    protected static int __jdoGetInheritedFieldCount() {
        return BaseSecurity.jdoGetManagedFieldCount();
    }
    
    /**
     * Adds this class's two fields, so a subclass numbers its own fields after them.
     */
    protected static int jdoGetManagedFieldCount() {
        return 2 + BaseSecurity.jdoGetManagedFieldCount();
    }
    
    private static Class __jdoPersistenceCapableSuperclassInit() {
        return ___jdo$loadClass("com.valbetra.accountsecurity.shared.model.BaseSecurity");
    }
    
    /**
     * A missing class becomes an error, which during static initialization fails loading of this
     * class.
     */
    public static Class ___jdo$loadClass(String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * The copy is cut loose from the state manager and gets flags 0, so its accessors work on
     * plain fields.
     */
    private Object jdoSuperClone() throws CloneNotSupportedException {
        Guaranty o = (Guaranty) (super.clone());
        o.jdoFlags = 0;
        o.jdoStateManager = null;
        return o;
    }
    
    /**
     * jdoPreSerialize runs before the default write; loanAccount is transient, so default
     * serialization leaves it out.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        jdoPreSerialize();
        out.defaultWriteObject();
    }
    
    private static String jdoGetassetName(Guaranty objPC) {
        // A managed, load-required object fetches an unloaded field from the state manager,
        // passing the current value along.
        if (objPC.jdoFlags > 0 && objPC.jdoStateManager != null &&
            !objPC.jdoStateManager.isLoaded(objPC, 0 + jdoInheritedFieldCount))
            return objPC.jdoStateManager.getStringField(objPC, 0 + jdoInheritedFieldCount, objPC.assetName);
        // A detached object throws if assetName was not loaded when detaching; a loaded value is
        // returned directly.
        if (objPC.jdoIsDetached() &&
            (!((BitSet) objPC.jdoDetachedState[2]).get(0 + jdoInheritedFieldCount))) {
            throw new JDODetachedFieldAccessException(
            "You have just attempted to access field \"assetName\" yet this field was" +
            " not detached when you detached the object. Either dont access this field," +
            " or detach it when detaching the object.");
        }
        return objPC.assetName;
    }
    
    private static void jdoSetassetName(Guaranty objPC, String val) {
        // Without a state manager, or with flags 0, the value is set directly, and a detached
        // object flags it as modified.
        if (objPC.jdoFlags == 0 ||
            objPC.jdoStateManager == null) {
            objPC.assetName = val;
            if (objPC.jdoIsDetached()) {
                ((BitSet) objPC.jdoDetachedState[3]).set(0 + jdoInheritedFieldCount);
            }
            return;
        }
        // A managed object passes both old and new values to the state manager, which performs the
        // write.
        objPC.jdoStateManager.setStringField(objPC, 0 + jdoInheritedFieldCount, objPC.assetName, val);
    }
    
    private static LoanAccount jdoGetloanAccount(Guaranty objPC) {
        // Unlike assetName, this check ignores jdoFlags and asks the state manager whenever the
        // field is not loaded.
        if (objPC.jdoStateManager != null &&
            !objPC.jdoStateManager.isLoaded(objPC, 1 + jdoInheritedFieldCount))
            return (LoanAccount) objPC.jdoStateManager.getObjectField(objPC, 1 + jdoInheritedFieldCount, objPC.loanAccount);
        else {
            // A detached object throws only if loanAccount is neither loaded nor modified, so a
            // value set after detaching can be read.
            if (objPC.jdoIsDetached() &&
                (!((BitSet) objPC.jdoDetachedState[2]).get(1 + jdoInheritedFieldCount)) &&
                (!((BitSet) objPC.jdoDetachedState[3]).get(1 + jdoInheritedFieldCount))) {
                throw new JDODetachedFieldAccessException(
                "You have just attempted to access field \"loanAccount\" yet this field was" +
                " not detached when you detached the object. Either dont access this field," +
                " or detach it when detaching the object.");
            }
        }
        return objPC.loanAccount;
    }
    
    private static void jdoSetloanAccount(Guaranty objPC, LoanAccount val) {
        if (objPC.jdoStateManager == null) {
            objPC.loanAccount = val;
        } else {
            objPC.jdoStateManager.setObjectField(objPC, 1 + jdoInheritedFieldCount, objPC.loanAccount, val);
        }
        // The modified flag is set after either path; it only has effect when detached, where no
        // state manager is present.
        if (objPC.jdoIsDetached()) {
            ((BitSet) objPC.jdoDetachedState[3]).set(1 + jdoInheritedFieldCount);
        }
    }
}
