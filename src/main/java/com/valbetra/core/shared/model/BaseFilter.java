/*
 * Holds the paging and detail settings that the filter subclasses share: offset and limit, whether
 * pagination details are on, and how much detail to load.
 */
package com.valbetra.core.shared.model;

public class BaseFilter {

    public enum PaginationDetails {
        ON, OFF;
    }

    public static enum DetailsLevelFilter {
        BASIC, FULL
    }

    /**
     * Offset and limit stay null until they are set, and nothing here checks their range.
     */
    private Integer       offset;
    private Integer       limit;
    /**
     * The OFF and BASIC defaults hold whenever a constructor does not take that value.
     */
    private PaginationDetails    paginationDetails = PaginationDetails.OFF;
    private DetailsLevelFilter detailsLevel         = DetailsLevelFilter.BASIC;

    public BaseFilter() {
    }

    /**
     * Unlike the shorter constructors, this one overwrites both defaults, so passing null leaves
     * paginationDetails or detailsLevel null.
     */
    public BaseFilter(final Integer offset, final Integer limit, final PaginationDetails paginationDetails, final DetailsLevelFilter detailsLevel) {
        this.offset = offset;
        this.limit = limit;
        this.paginationDetails = paginationDetails;
        this.detailsLevel = detailsLevel;
    }

    public BaseFilter(final Integer offset, final Integer limit, final PaginationDetails paginationDetails) {
        this.offset = offset;
        this.limit = limit;
        this.paginationDetails = paginationDetails;
    }

    public BaseFilter(final Integer offset, final Integer limit) {
        this.offset = offset;
        this.limit = limit;
    }

    public BaseFilter(final Integer offset, final Integer limit, final DetailsLevelFilter detailsLevel) {
        this.offset = offset;
        this.limit = limit;
        this.detailsLevel = detailsLevel;
    }

    public Integer getOffset() {
        return offset;
    }

    public Integer getLimit() {
        return limit;
    }

    public DetailsLevelFilter getDetailsLevel() {
        return detailsLevel;
    }

    public void setDetailsLevel(final DetailsLevelFilter detailsLevel) {
        this.detailsLevel = detailsLevel;
    }

    /**
     * Compares the constant against the field, so a null detailsLevel gives false instead of
     * throwing.
     */
    public boolean isLoadFullDetails() {
        return DetailsLevelFilter.FULL == detailsLevel;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public PaginationDetails getPaginationDetails() {
        return paginationDetails;
    }

    public void setPaginationDetails(PaginationDetails paginationDetails) {
        this.paginationDetails = paginationDetails;
    }
}
