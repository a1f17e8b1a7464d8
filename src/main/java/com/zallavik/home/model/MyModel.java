/*
 * Only forwards its service manager to the base model; it serves as the model for the contract
 * named MyContract.
 */
package com.zallavik.home.model;

import com.zallavik.corelib.base.BaseModel;
import com.zallavik.corelib.http.service.ServiceManager;
import com.zallavik.home.contract.MyContract;

public class MyModel extends BaseModel<ServiceManager> implements MyContract.Model {

	public MyModel(ServiceManager serviceManager) {
		super(serviceManager);
	}
}
