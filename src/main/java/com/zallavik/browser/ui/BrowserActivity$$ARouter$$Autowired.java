/*
 * Copies the activity's intent extras into its @Autowired fields when ARouter injects it. String
 * fields become null when their extra is absent. The boolean and int fields keep their current
 * value as the default.
 */
package com.zallavik.browser.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BrowserActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);

    BrowserActivity substitute = (BrowserActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.tbId = substitute.getIntent().getStringExtra("tbId");
    substitute.pid = substitute.getIntent().getStringExtra("pid");
    // Passing the field's own value as the default means a missing extra leaves false, 0 or
    // whatever the field already held unchanged.
    substitute.isBaicuan = substitute.getIntent().getBooleanExtra("isBaicuan", substitute.isBaicuan);
    substitute.openType = substitute.getIntent().getIntExtra("openType", substitute.openType);
    substitute.isSearchResult = substitute.getIntent().getBooleanExtra("isSearchResult", substitute.isSearchResult);
  }

}
