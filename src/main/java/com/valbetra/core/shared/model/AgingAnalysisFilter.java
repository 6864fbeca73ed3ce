package com.valbetra.core.shared.model;

/**
 * Holds information about the filters to be used by Aging analysis report
 * 
 * 
 */
public class AgingAnalysisFilter extends AssignmentsFilter {

    /**
     * Changing this breaks deserialization of instances serialized earlier.
     */
    private static final long serialVersionUID = 1369814119986913759L;

    private SelectionType     loanProductSelectionType;
    private String            loanProductKey;
    private String            loanProductFieldName;

    /**
     * default constructor
     */
    public AgingAnalysisFilter() {
        // The default loan product field name is "productTypeKey".
        this( "productTypeKey" );
    }

    /**
     * Constructs an object that expects the loan product field to have a different name in the views.
     */
    public AgingAnalysisFilter( String loanProductFieldName ) {
        // These are the names of the branch, user and centre fields in the views being filtered.
        super( "assignedBranchKey", "assignedUserKey", "assignedCentreKey" );
        // A new filter selects all loan products; no product key is set until a specific selection
        // is made.
        this.loanProductSelectionType = SelectionType.ALL;
        this.loanProductKey = null;
        this.loanProductFieldName = loanProductFieldName;
    }

    public String getLoanProductKey() {
        return loanProductKey;
    }

    public void setLoanProductKey( String loanProductKey ) {
        this.loanProductKey = loanProductKey;
    }

    public void setLoanProductSelectionType( SelectionType selectionType ) {
        this.loanProductSelectionType = selectionType;
    }

    public SelectionType getLoanProductSelectionType() {
        return loanProductSelectionType;
    }

    public String getLoanProductFieldName() {
        return loanProductFieldName;
    }

    public void setLoanProductFieldName( String loanProductFieldName ) {
        this.loanProductFieldName = loanProductFieldName;
    }

}
