/*
 * Serializable value object carrying paging parameters: the offset to start from, how many objects
 * to fetch, whether a total count is wanted, and a flag for fetching all items without paging.
 * Equality and hashing use offset, count and retrieveAllItems but leave out includeTotalCount, so
 * two requests differing only in that flag count as equal.
 */
package com.valbetra.core.shared.helper;

import java.io.Serializable;

/**
 * Used to provide pagination information.
 */

public class DataPaginationInfo implements Serializable
{

    private static final long serialVersionUID = 3902701419109304115L;
    private int offset;
    private int numObjectToRetrieve;
    /**
     * Both flags default to false, so a fresh instance pages normally and skips the total count.
     */
    private boolean includeTotalCount = false;
    private boolean retrieveAllItems = false; // When true no pagination is needed

    /**
     * Leaves offset and count at 0 until the setters are called.
     */
    public DataPaginationInfo()
    {
        super();
    }

    public DataPaginationInfo(int offset, int numObjectToRetrieve)
    {
        super();
        this.offset = offset;
        this.numObjectToRetrieve = numObjectToRetrieve;
    }

    public void setOffset(int offset)
    {
        this.offset = offset;
    }

    public int getOffset()
    {
        return offset;
    }

    public void setNumObjectToRetrieve(int numObjectToRetrieve)
    {
        this.numObjectToRetrieve = numObjectToRetrieve;
    }

    public boolean isIncludeTotalCount()
    {
        return includeTotalCount;
    }

    public void setIncludeTotalCount(boolean includeTotalCount)
    {
        this.includeTotalCount = includeTotalCount;
    }

    public int getNumObjectsToRetrieve()
    {
        return numObjectToRetrieve;
    }

    public void setRetrieveAllItems(boolean retrieveAllItems)
    {
        this.retrieveAllItems = retrieveAllItems;
    }

    public boolean isRetrieveAllItems()
    {
        return retrieveAllItems;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + numObjectToRetrieve;
        result = prime * result + offset;
        // 1231 and 1237 are the hash codes Boolean uses for true and false; for offset 0, count
        // 25, retrieveAllItems false: 31+25=56, 56*31+0=1736, 1736*31+1237=55053.
        result = prime * result + (retrieveAllItems ? 1231 : 1237);
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        DataPaginationInfo other = (DataPaginationInfo) obj;
        // includeTotalCount is not compared here, which keeps equals consistent with hashCode.
        if (numObjectToRetrieve != other.numObjectToRetrieve)
        {
            return false;
        }
        if (offset != other.offset)
        {
            return false;
        }
        if (retrieveAllItems != other.retrieveAllItems)
        {
            return false;
        }
        return true;
    }
}
