/*
 * Fills BindPhoneActivity's routed fields from the intent that launched it. bindKey is read as a
 * plain string extra. info is parsed from a JSON string extra through the SerializationService,
 * which is looked up again on every inject call. If no service is found, info keeps its prior
 * value and only an error is logged.
 */
package com.zallavik.account.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zallavik.home.entity.ProductEntity;

public class BindPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindPhoneActivity substitute = (BindPhoneActivity)target;
    substitute.bindKey = substitute.getIntent().getStringExtra("bindKey");
    if (null != serializationService) {
      substitute.info = (ProductEntity) serializationService.parseObject(substitute.getIntent().getStringExtra("info"), new TypeWrapper<ProductEntity>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'info' in class 'BindPhoneActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
