/*
 * Fills a MonthDetailsActivity's routed fields from the Intent that started it. The "CurCalendar"
 * extra is read as a serializable Calendar, and "SelectType" is read as an int that keeps the
 * field's current value when the extra is absent.
 */
package cn.net.peldetec.statistics.month.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Calendar;

public class MonthDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MonthDetailsActivity substitute = (MonthDetailsActivity)target;
    substitute.curCalendar = (Calendar)substitute.getIntent().getSerializableExtra("CurCalendar");
    substitute.selectType = substitute.getIntent().getIntExtra("SelectType", substitute.selectType);
  }
}
