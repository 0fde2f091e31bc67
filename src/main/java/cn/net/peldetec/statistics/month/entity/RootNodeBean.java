/*
 * Expandable parent row of the statistics list: a label, a count string, a warning flag that
 * chooses the count colour, and the child rows revealed on expansion. BaseExpandNode supplies the
 * expanded state that RootNodeProvider reads.
 */
package cn.net.peldetec.statistics.month.entity;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class RootNodeBean extends BaseExpandNode {
  /**
   * 考勤项，考勤次数，子节点数据
   */
  private String name;
  private String times;
  private boolean isWarning = false;
  /**
   * getChildNode and getChildNodeBeans both return this reference. When it is null or empty,
   * RootNodeProvider shows the unavailable icon and ignores taps.
   */
  private List<BaseNode> childNodeBeans;

  public RootNodeBean(String name, String times, boolean isWarning, List<BaseNode> childNodeBeans) {
    this.name = name;
    this.times = times;
    this.isWarning = isWarning;
    this.childNodeBeans = childNodeBeans;
  }

  @Nullable
  @Override
  public List<BaseNode> getChildNode() {
    return childNodeBeans;
  }

  public List<BaseNode> getChildNodeBeans() {
    return childNodeBeans;
  }

  public String getName() {
    return name;
  }

  public String getTimes() {
    return times;
  }

  public boolean isWarning() {
    return isWarning;
  }

  /**
   * Replaces the list reference only; rows already displayed are not refreshed by this call.
   */
  public void setChildNodeBeans(List<BaseNode> childNodeBeans) {
    this.childNodeBeans = childNodeBeans;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setTimes(String times) {
    this.times = times;
  }

  public void setWarning(boolean warning) {
    isWarning = warning;
  }


}
