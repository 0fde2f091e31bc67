package cn.net.peldetec.statistics.month.entity;

import com.chad.library.c.a.z.d.a_2;
import com.chad.library.c.a.z.d.b_2;

import java.util.List;

import k.b.a.e_2;

/**
 * Header row. Its expanded state comes from the base class and selects the arrow icon in
 * RootNodeProvider.
 */
public class RootNodeBean extends a_2 {
  /**
   * 考勤项，考勤次数，子节点数据
   */
  private String name;
  private String timers;
  private boolean isWarning = false;
  private List<b_2> childNodeBeans;

  public RootNodeBean(String name, String timers, boolean isWarning, List<b_2> childNodeBeans) {
    this.name = name;
    this.timers = timers;
    this.isWarning = isWarning;
    this.childNodeBeans = childNodeBeans;
  }

  @e_2
  @Override
  public List<b_2> getChildNode() {
    return childNodeBeans;
  }

  public List<b_2> getChildNodeBeans() {
    return childNodeBeans;
  }

  public String getName() {
    return name;
  }

  public String getTimers() {
    return timers;
  }

  public boolean isWarning() {
    return isWarning;
  }

  public void setChildNodeBeans(List<b_2> childNodeBeans) {
    this.childNodeBeans = childNodeBeans;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setTimers(String timers) {
    this.timers = timers;
  }

  public void setWarning(boolean warning) {
    isWarning = warning;
  }


}
