/*
 * Fills InviteActivity's routed fields from its intent: key as a string extra, info parsed from a
 * JSON string through the SerializationService looked up on each call, and requestCode as an int
 * extra. Without that service, info is left unchanged and an error is logged. When the extra is
 * absent, requestCode falls back to its current value, which is 0 unless set earlier.
 */
package com.zallavik.account.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zallavik.home.entity.ProductEntity;

public class InviteActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InviteActivity substitute = (InviteActivity)target;
    substitute.key = substitute.getIntent().getStringExtra("key");
    if (null != serializationService) {
      substitute.info = (ProductEntity) serializationService.parseObject(substitute.getIntent().getStringExtra("info"), new TypeWrapper<ProductEntity>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'info' in class 'InviteActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.requestCode = substitute.getIntent().getIntExtra("requestCode", substitute.requestCode);
  }
}
