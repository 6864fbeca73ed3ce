package com.valbetra.loans.shared.rpc.validator;

import com.valbetra.loans.shared.dto.CustomRepaymentDTO;

import java.util.List;

/**
 * Interface for objects that have custom repayments list.
 */
public interface HasCustomRepayments extends HasAccountKey {


    /**
     * Returns the custom repayments of the object whose account key is given by HasAccountKey.
     */
    List<CustomRepaymentDTO> getCustomRepayments();

}
