/*
 * Passes the service manager up to the base model and otherwise only marks the class as the home
 * contract's model.
 */
package com.zallavik.home.model;

import com.zallavik.corelib.base.BaseModel;
import com.zallavik.corelib.http.service.ServiceManager;
import com.zallavik.home.contract.HomeContract;

public class HomeModel extends BaseModel<ServiceManager> implements HomeContract.Model {

	public HomeModel(ServiceManager serviceManager) {
		super(serviceManager);
	}
}
