package com.valbetra.core.shared.model;

import java.io.Serializable;

/**
 * Marks an entity that can be cloned.
 */
public interface CloneableEntity extends Serializable {}
