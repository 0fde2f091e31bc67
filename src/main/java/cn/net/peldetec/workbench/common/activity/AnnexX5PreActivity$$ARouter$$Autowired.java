/*
 * Copies the FileName and FileUrl extras of the launching intent into the fileName and url fields
 * of the AnnexX5PreActivity passed to inject. When the intent has no extras bundle, or the key is
 * absent, the field keeps its current value.
 */
package cn.net.peldetec.workbench.common.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AnnexX5PreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AnnexX5PreActivity substitute = (AnnexX5PreActivity)target;
    substitute.fileName = substitute.getIntent().getExtras() == null ? substitute.fileName : substitute.getIntent().getExtras().getString("FileName", substitute.fileName);
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("FileUrl", substitute.url);
  }
}
