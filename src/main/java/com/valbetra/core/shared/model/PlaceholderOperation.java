/*
 * Enumerates the operations that can be applied to a placeholder and classifies them: isNumeric
 * covers the four IN_WORDS values, isDate covers only FORMAT_DATE, and FORMAT falls in neither
 * group.
 */
package com.valbetra.core.shared.model;

import java.util.Arrays;
import java.util.List;

public enum PlaceholderOperation {
	
	IN_WORDS_INTEGER,
	IN_WORDS_FRACTIONAL,
	IN_WORDS_TENTHS,
	IN_WORDS_HUNDREDTHS,
	FORMAT_DATE,
	FORMAT;
	
	
	public boolean isNumeric()
	{
		switch (this)
		{
			case IN_WORDS_INTEGER :
			case IN_WORDS_FRACTIONAL :
			case IN_WORDS_TENTHS :
			case IN_WORDS_HUNDREDTHS :
				return true;
				
			default :
				return false;
		}
	}
	
	public boolean isDate()
	{
		switch (this)
		{
			case FORMAT_DATE :
				return true;
				
			default :
				return false;
		}
	}
	



	/**
	 * Returns a fixed-size list view over values(), in declaration order.
	 */
	public static List<PlaceholderOperation> getOperations(){
		return Arrays.asList(PlaceholderOperation.values());
		
	}

}
