/*
 * Copies the launching Intent's "keyWord" string extra into SearchActivity.keyWord when ARouter
 * injects the activity; only that string extra is read.
 */
package com.zallavik.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    substitute.keyWord = substitute.getIntent().getStringExtra("keyWord");
  }
}
