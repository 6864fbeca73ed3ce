package com.valbetra.notifications.shared.model;

import com.valbetra.docs.shared.model.OwnerType;

import java.util.HashSet;
import java.util.Set;

/**
 * Describes the entity types that can be used by Templates of type Message: Client, Group, Loans,
 * Savings, Background Process, Data Access
 *
 */
public enum MessageTemplateTargetType // NOPMD
{
    CLIENT, GROUP, LOANS, SAVINGS, BACKGROUND_PROCESS, DATA_ACCESS;

    public boolean isClient()
    {
        return this == CLIENT;
    }

    public boolean isGroup()
    {
        return this == GROUP;
    }

    /**
     * Both loan and savings targets count as accounts, so a new account kind added here must be
     * included to be treated as one.
     */
    public boolean isAccount()
    {
        return this == LOANS || this == SAVINGS;
    }

    /**
     * Returns the corresponding message template target type for a given owner type
     */
    public static Set<MessageTemplateTargetType> forOwnerType(final OwnerType type)
    {
        Set<MessageTemplateTargetType> result = new HashSet<>();
        switch (type)
        {
            case CLIENT:
                result.add(MessageTemplateTargetType.CLIENT);
                break;

            case GROUP:
                result.add(MessageTemplateTargetType.GROUP);
                break;

            default:
                throw new IllegalStateException(type + " was not handled");
        }

        return result;
    }
}
