package com.valbetra.core.shared.model;

/**
 * Storing and checking are separate. setPermissions stores the object, while can answers whether a
 * category may be assigned to this instance at all.
 */
public interface HasPermissions {

	/**
	 * @return the permissions object
	 */
	public Permissions getPermissions();

	/**
	 * Set the permissions object
	 * @param permissions the permissions object
	 */
	public void setPermissions(Permissions permissions);

	/**
	 * Indicates if the supplied permission category can be applied for
	 * assigning to the implementing instance
	 *
	 * @param permissionCategory the permission category being assigned
	 * @return true if the permission category can be applied (to this instance), false otherwise.
	 */
	public boolean can(Permissions.Permission permissionCategory);

	/**
	 * Indicates if this instance belongs to the administrators group
	 * @return true if this instance is part of the administrators group, false otherwise.
	 */
	public boolean isAdministrator();
}
