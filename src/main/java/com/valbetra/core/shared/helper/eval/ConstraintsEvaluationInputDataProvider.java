/*
 * Maps a DataField to the matching value of one ConstraintsEvaluationInput. getValue dispatches on
 * the field's item type and casts the field to the loans, savings or transaction enum. Each branch
 * handles only the fields it lists and throws a RuntimeException for any other field.
 * ConstraintsParserUtils uses it to fill parser placeholders.
 */
package com.valbetra.core.shared.helper.eval;

import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.clients.shared.model.ConstraintsEvaluationInput;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.loans.shared.data.LoansDataField;
import com.valbetra.savings.shared.data.SavingsDataField;

import java.io.Serializable;

public class ConstraintsEvaluationInputDataProvider implements Serializable {

    private static final long serialVersionUID = 2018050892075106937L;

    private ConstraintsEvaluationInput input;

    /**
     * Leaves input null, so a lookup of any supported field fails until an input is set.
     */
    protected ConstraintsEvaluationInputDataProvider()
    {}

    public ConstraintsEvaluationInputDataProvider( ConstraintsEvaluationInput input )
    {
        this.input = input;
    }

    /**
     * Returns true only when the field is supported and its value is non-null; an unsupported
     * field throws from getValue instead of returning false.
     */
    public boolean hasValue( DataField dataField )
    {
        return getValue( dataField ) != null;
    }

    public Object getValue( DataField dataField )
    {

        // Each branch assumes that a field reporting LOANS is a LoansDataField, and likewise for
        // the other types; a mismatch raises ClassCastException at the cast.
        switch ( dataField.getDataItemType() )
        {
            case LOANS:
                return getLoanDataField( ( LoansDataField ) dataField );
            case SAVINGS:
                return getSavingsDataField( ( SavingsDataField ) dataField );
            case TRANSACTION:
                return getTransactionDataField( ( TransactionsDataField ) dataField );
            default:
                throw new RuntimeException( "I don't know extract data for this field " + dataField.toString() );
        }
    }

    private Object getTransactionDataField( TransactionsDataField dataField )
    {
        switch ( dataField )
        {
            case AMOUNT:
                return  input.getAmount();
            case EVENT:
                // The transaction type is returned as its string form, so an EVENT placeholder is
                // compared as text.
                return input.getTransactionType().toString();
            default:
                throw new RuntimeException( "I don't know extract data for this field " + dataField.toString() );
        }
    }

    private Object getLoanDataField( LoansDataField dataField )
    {
        switch ( dataField )
        {
            case PRODUCT_KEY:
               // Loans and savings fields both read the same product key from the input.
               return input.getProductKey();
            default:
                throw new RuntimeException( "I don't know extract data for this field " + dataField.toString() );
        }
    }

    private Object getSavingsDataField( SavingsDataField dataField )
    {
        switch ( dataField )
        {
            case PRODUCT_KEY:
                return input.getProductKey();
            default:
                throw new RuntimeException( "I don't know extract data for this field " + dataField.toString() );
        }
    }
}
