package com.valbetra.clients.shared.model;

import java.util.List;

/**
 * A simple wrapper with paginated entities.
 * @param <E>
 * 			the type of the paginated entities
 */
public class PaginatedEntitiesWrapper<E> {
    
	/**
	 * The paginated entities
	 */
    private List<E> paginatedItems;
    
    /**
     * count of all entities (sometimes different from size of paginatedItems)
     */
    private Integer count;
     
    /**
     * The count is the total across all pages, so it can be larger than the items list. It may be
     * null.
     */
    public PaginatedEntitiesWrapper(List<E> paginatedItems, Integer count) {
       this.paginatedItems = paginatedItems;
       this.count = count;
    }

	public List<E> getPaginatedItems() {
		return paginatedItems;
	}
	
	public void setPaginatedItems(List<E> paginatedItems) {
		this.paginatedItems = paginatedItems;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}
}
