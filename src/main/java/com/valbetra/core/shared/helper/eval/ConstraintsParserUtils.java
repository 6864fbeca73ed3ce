/*
 * Fills a ConstraintsParser's placeholders from one evaluation input. It looks up each listed
 * DataField through a ConstraintsEvaluationInputDataProvider and stores the result under that
 * field. It must run before consumeConstraints, and an unsupported field throws from the provider.
 */
package com.valbetra.core.shared.helper.eval;

import com.valbetra.clients.shared.model.ConstraintsEvaluationInput;
import com.valbetra.core.shared.data.DataField;

import java.util.List;

public final class ConstraintsParserUtils {

    private ConstraintsParserUtils()
    {}

    public static void addPlaceholderValues( ConstraintsParser parser, List<DataField> dataFields,
            ConstraintsEvaluationInput constraintsEvaluationInput )
    {

        ConstraintsEvaluationInputDataProvider dataProvider = new ConstraintsEvaluationInputDataProvider(
                constraintsEvaluationInput );

        for ( DataField dataField : dataFields )
        {
            parser.putPlaceholderValue( dataField, dataProvider.getValue( dataField ) );
        }
    }
}
