/*
 * Holds no logic of its own: it hands the service manager to the base model and serves as the
 * model side of the circle-contain contract.
 */
package com.zallavik.home.model;

import com.zallavik.corelib.base.BaseModel;
import com.zallavik.corelib.http.service.ServiceManager;
import com.zallavik.home.contract.CircleContainContract;

public class CircleContainModel extends BaseModel<ServiceManager> implements CircleContainContract.Model {

	public CircleContainModel(ServiceManager serviceManager) {
		super(serviceManager);
	}
}
