/*
 * Leaf row of the two-level statistics list: five strings shown by ChildNodeProvider, with no
 * children of its own.
 */
package cn.net.peldetec.statistics.month.entity;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class ChildNodeBean extends BaseNode {
  /**
   * 日期，子节点名称，子节点次数，子节点状态，备注信息
   */
  private String date;
  private String childName;
  /**
   * A string set into the text view as it is, so any formatting of the count happens in the
   * caller.
   */
  private String childCounts;
  /**
   * When this is null or empty, ChildNodeProvider hides both the status view and the remarks view.
   */
  private String childType;
  private String remarks;

  public ChildNodeBean(String date, String childName, String childCounts, String childType, String remarks) {
    this.date = date;
    this.childName = childName;
    this.childCounts = childCounts;
    this.childType = childType;
    this.remarks = remarks;
  }

  /**
   * Always null, so this node has no children for the node adapter to add below it.
   */
  @Nullable
  @Override
  public List<BaseNode> getChildNode() {
    return null;
  }

  public String getChildCounts() {
    return childCounts;
  }

  public String getChildName() {
    return childName;
  }

  public String getChildType() {
    return childType;
  }

  public String getDate() {
    return date;
  }

  public String getRemarks() {
    return remarks;
  }

  public void setChildCounts(String childCounts) {
    this.childCounts = childCounts;
  }

  public void setChildName(String childName) {
    this.childName = childName;
  }

  public void setChildType(String childType) {
    this.childType = childType;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public void setRemarks(String remarks) {
    this.remarks = remarks;
  }
}
