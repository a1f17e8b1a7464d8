/*
 * Browser model with no behavior of its own; it only passes the ServiceManager to BaseModel and
 * implements the contract's Model role.
 */
package com.zallavik.browser.model;

import com.zallavik.browser.contract.BrowserContract;
import com.zallavik.corelib.base.BaseModel;
import com.zallavik.corelib.http.service.ServiceManager;

public class BrowserModel extends BaseModel<ServiceManager> implements BrowserContract.Model {
    public BrowserModel(ServiceManager service) {
        super(service);
    }
}
