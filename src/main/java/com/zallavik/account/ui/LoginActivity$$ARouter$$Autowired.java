/*
 * Copies routed Intent extras into a LoginActivity's @Autowired fields. "info" arrives as a JSON
 * string and is parsed into a ProductEntity by the SerializationService that ARouter provides;
 * without that service, only an error is logged and info keeps its current value. "requestCode" is
 * read as a plain int.
 */
package com.zallavik.account.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zallavik.home.entity.ProductEntity;

@SuppressWarnings("ALL")
public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    if (null != serializationService) {
      substitute.info = serializationService.parseObject(substitute.getIntent().getStringExtra("info"), new TypeWrapper<ProductEntity>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'info' in class 'LoginActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // When the "requestCode" extra is missing, the field's existing value is kept, which is 0 for
    // a freshly created activity.
    substitute.requestCode = substitute.getIntent().getIntExtra("requestCode", substitute.requestCode);
  }
}
