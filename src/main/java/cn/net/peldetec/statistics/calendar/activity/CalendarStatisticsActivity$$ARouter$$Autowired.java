/*
 * Fills a CalendarStatisticsActivity's calendar field from the serializable "calendar" extra of
 * the intent that started it, each time inject is called with that activity.
 */
package cn.net.peldetec.statistics.calendar.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Calendar;

public class CalendarStatisticsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CalendarStatisticsActivity substitute = (CalendarStatisticsActivity)target;
    // A missing extra leaves the field null, which initView handles by starting from today.
    substitute.calendar = (Calendar)substitute.getIntent().getSerializableExtra("calendar");
  }
}
