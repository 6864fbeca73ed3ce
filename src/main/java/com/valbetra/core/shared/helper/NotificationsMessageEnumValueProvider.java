/*
 * Maps each notification message data field to the enum constants it can take. Most fields return
 * a full values() array. TYPE returns only TemplateType's notification types. STATE is filtered
 * through the feature checker, so QUEUED_FOR_STREAM appears only while events streaming is
 * enabled.
 */
package com.valbetra.core.shared.helper;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.core.shared.model.ValbetraFeature;
import com.valbetra.core.shared.validator.ValbetraFeatureStateChecker;
import com.valbetra.notifications.shared.model.MessageState;
import com.valbetra.notifications.shared.model.MessageTemplateEvent;
import com.valbetra.notifications.shared.model.NotificationMessageDataField;
import com.valbetra.notifications.shared.model.NotificationMessageFailureReason;
import com.valbetra.notifications.shared.model.NotificationMessageQueue;
import com.valbetra.notifications.shared.model.TemplateType;

import java.util.ArrayList;
import java.util.List;

public final class NotificationsMessageEnumValueProvider {

	private NotificationsMessageEnumValueProvider() {
		// It is not allowed to instantiate helper classes
	}

	public static Enum<?>[] getNotificationMessageEnumValues(ValbetraFeatureStateChecker featureStateChecker,
                                                             NotificationMessageDataField dataField) {
		// Fields without a case here fall to default and return null, so callers must handle null;
		// a null dataField throws in the switch.
		switch (dataField) {
		case EVENT:
			return MessageTemplateEvent.values();

		case HOLDER_TYPE:
			return AccountHolderType.values();

		case STATE:
			return getNotificationStateEnumValuesEnums(featureStateChecker);

		case TYPE:
			// Copies the notification-type subset into a typed array rather than returning every
			// TemplateType.
			List<TemplateType> notificationTypes = TemplateType.getNotificationTypes();

			return notificationTypes.toArray(new TemplateType[notificationTypes.size()]);

		case FAILURE_REASON:
			return NotificationMessageFailureReason.values();

		case WAITING_REASON:
			return NotificationMessageQueue.State.values();

		default:
			return null;
		}
	}

	private static Enum<?>[] getNotificationStateEnumValuesEnums(ValbetraFeatureStateChecker featureStateChecker) {
		List<MessageState> messageTypes = new ArrayList<>();
		// Keeps declaration order and drops only the states that canUseState rejects.
		for (MessageState state : MessageState.values()) {
			if (canUseState(featureStateChecker, state)) {
				messageTypes.add(state);
			}
		}
		return messageTypes.toArray(new MessageState[messageTypes.size()]);
	}

	private static boolean canUseState(ValbetraFeatureStateChecker featureStateChecker, MessageState state) {
		// This is the only state that depends on a feature; every other state is always allowed.
		if (state == MessageState.QUEUED_FOR_STREAM) {
			return featureStateChecker.isFeatureEnabled(ValbetraFeature.EVENTS_STREAMING);
		}
		return true;
	}

}
