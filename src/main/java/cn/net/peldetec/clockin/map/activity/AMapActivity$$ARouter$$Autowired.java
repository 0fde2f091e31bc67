/*
 * Reads the Serializable "ConfigModel" extra into AMapActivity's clockInConfigBean when ARouter
 * injects into the activity.
 */
package cn.net.peldetec.clockin.map.activity;

import cn.net.peldetec.clockin.clockin.entity.ClockInConfigBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AMapActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AMapActivity substitute = (AMapActivity)target;
        // There is no fallback here: a missing key leaves the field null, which initView checks
        // before drawing any ranges.
        substitute.clockInConfigBean = (ClockInConfigBean) substitute.getIntent().getSerializableExtra("ConfigModel");
    }
}
