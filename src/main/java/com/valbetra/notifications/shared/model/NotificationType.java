package com.valbetra.notifications.shared.model;

/**
 * An enum for the type of notifications that can be send.
 */
public enum NotificationType
{
	/**
	 * Currently the only notification type and the default on messages and templates.
	 */
	SMS;
}
