package com.valbetra.portal.shared.model;

/**
 * A style of the client portal that an organization can set through an external stylesheet or a css
 * style (the keys of {@link PortalGeneralSettings#getStylesheet()}).
 */
public enum PortalStyle {
}
