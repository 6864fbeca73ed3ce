package com.valbetra.core.shared.rpc.validator;

import com.valbetra.core.shared.model.Comment;
import com.valbetra.docs.shared.model.OwnerType;

/**
 * Gives a comment and the type of the entity it is written on.
 */
public interface HasCommentAndOwnerType {

    Comment getComment();

    /**
     * This is the type of the entity the comment is written on, not the comment's own type.
     */
    OwnerType getCommentParentType();
}
