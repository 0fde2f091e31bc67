/*
 * Fills LargePictureActivity's picPath from the launching intent's extras when ARouter injects
 * into it, keeping the field's prior value as the fallback.
 */
package cn.net.peldetec.clockin.largepic.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LargePictureActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LargePictureActivity substitute = (LargePictureActivity)target;
        // With no extras bundle, or no "PicPath" key in it, picPath keeps what it already held, so
        // a null field stays null.
        substitute.picPath = substitute.getIntent().getExtras() == null ? substitute.picPath : substitute.getIntent().getExtras().getString("PicPath", substitute.picPath);
    }
}
