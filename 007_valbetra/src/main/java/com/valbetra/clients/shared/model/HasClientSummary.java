/*
 * Contract for types that can describe themselves as a ClientSummary.
 */
package com.valbetra.clients.shared.model;

public interface HasClientSummary {
    
	public ClientSummary getClientSummary();
}
