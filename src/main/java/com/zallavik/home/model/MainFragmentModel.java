/*
 * A model for the main fragment contract with no code beyond forwarding its service manager to the
 * base model.
 */
package com.zallavik.home.model;

import com.zallavik.corelib.base.BaseModel;
import com.zallavik.corelib.http.service.ServiceManager;
import com.zallavik.home.contract.MainFragmentContract;

public class MainFragmentModel extends BaseModel<ServiceManager> implements MainFragmentContract.Model {

	public MainFragmentModel(ServiceManager serviceManager) {
		super(serviceManager);
	}
}
