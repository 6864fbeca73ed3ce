/*
 * Lists who a message template can be sent to, and for each constant the template target types
 * that allow that recipient. The constructor copies its target arguments into a per-constant list,
 * isAvailableToTarget searches that list, and isCreditOfficer singles out one constant.
 */
package com.valbetra.notifications.shared.model;

import com.google.common.collect.Lists;
import com.valbetra.core.shared.model.security.IsCreditOfficer;

import java.util.List;

public enum MessageTemplateRecipientType implements IsCreditOfficer // NOPMD
{
    CLIENT(MessageTemplateTargetType.CLIENT),
    CREDIT_OFFICER(MessageTemplateTargetType.CLIENT, MessageTemplateTargetType.GROUP),
    CUSTOM_FIELD(MessageTemplateTargetType.CLIENT, MessageTemplateTargetType.GROUP),
    GROUP_ROLE(MessageTemplateTargetType.GROUP);

    private List<MessageTemplateTargetType> availableForTargets = Lists.newArrayList();

    MessageTemplateRecipientType(final MessageTemplateTargetType... availableFor)
    {
        for (final MessageTemplateTargetType target : availableFor)
        {
            availableForTargets.add(target);
        }
    }

    @Override
    public boolean isCreditOfficer()
    {
        return this == CREDIT_OFFICER;
    }

    public boolean isAvailableToTarget(final MessageTemplateTargetType targetType)
    {
        // Only targets passed to the constructor match, so LOANS, SAVINGS and the other unlisted
        // targets give false for every constant.
        return availableForTargets.contains(targetType);
    }
}
