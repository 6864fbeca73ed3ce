/*
 * Adds product selection to an assignments filter for risk reports: a selection type that defaults
 * to ALL, an optional product key and product type, and a product field name. Both constructors
 * pass the same fixed assigned-branch, assigned-user and assigned-centre field names to the
 * superclass.
 */
package com.valbetra.core.shared.model;

import com.valbetra.accounts.shared.model.ProductType;

public class RiskReportFilter extends AssignmentsFilter {

  private static final long serialVersionUID = 1369814119986913759L;

  private SelectionType productSelectionType = SelectionType.ALL;
  private String productKey = null;
  private String productFieldName;

  private ProductType productType;

  /**
   * Delegates with "productTypeKey" as the product field name, so the no-argument form differs
   * from the other constructor only in that default.
   */
  public RiskReportFilter() {
    this("productTypeKey");
  }

  public RiskReportFilter(String productFieldName) {
    super("assignedBranchKey", "assignedUserKey", "assignedCentreKey");

    this.productFieldName = productFieldName;
  }

  public String getProductKey() {
    return productKey;
  }

  public void setProductKey(String productKey) {
    this.productKey = productKey;
  }

  public void setProductSelectionType(SelectionType selectionType) {
    this.productSelectionType = selectionType;
  }

  public SelectionType getProductSelectionType() {
    return productSelectionType;
  }

	public String getProductFieldName() {
		return productFieldName;
	}

	public void setProductFieldName(String productFieldName) {
		this.productFieldName = productFieldName;
	}

	public ProductType getProductType() {
		return productType;
	}

	public void setProductType(ProductType productType) {
		this.productType = productType;
	}
}
