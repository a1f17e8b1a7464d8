/*
 * Adds nothing to the base model: the constructor only forwards the service manager, and the class
 * stands in for the circle contract's model.
 */
package com.zallavik.home.model;

import com.zallavik.corelib.base.BaseModel;
import com.zallavik.corelib.http.service.ServiceManager;
import com.zallavik.home.contract.CircleContract;

public class CircleModel extends BaseModel<ServiceManager> implements CircleContract.Model {

	public CircleModel(ServiceManager serviceManager) {
		super(serviceManager);
	}
}
