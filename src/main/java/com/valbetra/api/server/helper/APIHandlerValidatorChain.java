package com.valbetra.api.server.helper;

import com.valbetra.api.server.handler.ApiHandlerResponse;
import com.valbetra.api.server.handler.ApiHandlerResponseImpl;
import com.valbetra.api.server.model.HttpResponseCode;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.api.server.model.Validator;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * This class provides the common validation mechanism used by the API handlers.
 * The validation process is organized as a chain of validation processes. These processes are added to a chain
 * and executed sequentially.
 */
public class APIHandlerValidatorChain {

	private List<Validator> chain;
	
	public APIHandlerValidatorChain(List<Validator> chain){
		this.chain = chain;
	}

	/**
	 * executes all validations in the sequence they were added to the chain <br>
	 * and returns the first response that is not HTTP 200 OK
	 * 
	 * @return the first failed validation response, or a success response if all validations passed
	 */
	public ApiHandlerResponse validate(){
		// A null or empty chain counts as a pass.
		if (!CollectionUtils.isEmpty(chain)){
			for (Validator validator : chain) {
				ApiHandlerResponse validationResponse = validator.validate();
				// Validators run in list order and the first failure stops the rest, so cheaper or
				// prerequisite checks belong earlier.
				if(!validationResponse.isHttpOK200()){
					return validationResponse;
				}
			}
		}
		
		return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
	}
}
