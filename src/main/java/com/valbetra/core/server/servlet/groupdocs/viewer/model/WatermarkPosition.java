/*
 * Watermark placements whose integer value is simply the constant's declaration position.
 */
package com.valbetra.core.server.servlet.groupdocs.viewer.model;

public enum WatermarkPosition {

	Diagonal, TopLeft, TopCenter, TopRight, 
	BottomLeft, BottomCenter, BottomRight;

	public int getValue() {
		return this.ordinal();
	}

	/**
	 * Inverse of getValue: 3 gives TopRight, and values outside 0 to 6 throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static WatermarkPosition forValue(int value) {
		return values()[value];
	}
}
