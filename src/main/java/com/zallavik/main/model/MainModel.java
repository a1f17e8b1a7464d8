/*
 * Main-screen model that only hands its ServiceManager to BaseModel and declares no operations of
 * its own.
 */
package com.zallavik.main.model;

import com.zallavik.corelib.base.BaseModel;
import com.zallavik.corelib.http.service.ServiceManager;
import com.zallavik.main.contract.MainContract;

public class MainModel extends BaseModel<ServiceManager> implements MainContract.Model {

	public MainModel(ServiceManager serviceManager) {
		super(serviceManager);
	}
}
