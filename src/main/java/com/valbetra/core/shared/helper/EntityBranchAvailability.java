package com.valbetra.core.shared.helper;

import java.util.ArrayList;
import java.util.List;

/**
 * Encapsulates the information of which branches an entity is available across the system or not.
 * 
 * <p>
 * Use the {@link EntityBranchAvailabilityBuilder} to construct instances of this class.
 */
public class EntityBranchAvailability
{
    /**
     * Use this builder to create an instance of {@link EntityBranchAvailability}.
     */
    public static class EntityBranchAvailabilityBuilder
    {
        /**
         * The default is available in no branch unless forAllBranches is set.
         */
        private Boolean forAllBranches = Boolean.FALSE;
        private List<String> branchEncodedKeys;

        public EntityBranchAvailabilityBuilder()
        {
        }

        /**
         * @param forAllBranches if the entity is available across all branches
         */
        public EntityBranchAvailabilityBuilder forAllBranches(Boolean forAllBranches)
        {
            // Null is accepted and stored as is, so isForAllBranches may return null.
            this.forAllBranches = forAllBranches;
            return this;
        }

        /**
         * Sets the encoded keys of the branches that the entity is available throughout the system
         * 
         * @param branchEncodedKeys the keys of the branches that the entity is available
         */
        public EntityBranchAvailabilityBuilder setBranchEncodedKeys(List<String> branchEncodedKeys)
        {
            // The list is stored by reference; later addBranchEncodedKey calls append to the
            // caller's list.
            this.branchEncodedKeys = branchEncodedKeys;
            return this;
        }

        /**
         * Adds a branch (key) to the branch keys that the entity is available, only once
         * 
         * @param encodedKey the encodedKey of the branch; it is only added if it is not already in
         *            the list.
         * 
         * @return this builder
         */
        public EntityBranchAvailabilityBuilder addBranchEncodedKey(String encodedKey)
        {
            // Lazily created, so the key list stays null if no key is ever added.
            if (branchEncodedKeys == null)
            {
                branchEncodedKeys = new ArrayList<String>();
            }
            // Linear contains check, so the list has no duplicates for keys added here; a list
            // passed to setBranchEncodedKeys is not de-duplicated.
            if (!branchEncodedKeys.contains(encodedKey))
            {
                branchEncodedKeys.add(encodedKey);
            }
            return this;
        }

        public EntityBranchAvailability build()
        {
            // The builder's list is passed by reference, so adding keys after build also changes
            // the built instance.
            return new EntityBranchAvailability(
                    forAllBranches,
                    branchEncodedKeys);
        }

    }

    // default
    private Boolean isForAllBranches = Boolean.FALSE;
    private List<String> branchEncodedKeys;

    /**
     * Private constructor. Instances of this class are created by the {@link EntityBranchAvailabilityBuilder}.
     * 
     * @param isForAllBranches if the entity is available across all branches
     * @param branchEncodedKeys the keys of the branches that the entity is available
     */
    private EntityBranchAvailability(Boolean isForAllBranches, List<String> branchEncodedKeys)
    {
        super();
        this.isForAllBranches = isForAllBranches;
        this.branchEncodedKeys = branchEncodedKeys;
    }

    /**
     * @return if all branches should be considered as assignment.
     */
    public Boolean isForAllBranches()
    {
        return isForAllBranches;
    }

    /**
     * @return the encodedKeys of the branches that this entity is available
     */
    public List<String> getBranchEncodedKeys()
    {
        // May be null when no keys were set or added.
        return branchEncodedKeys;
    }
}
