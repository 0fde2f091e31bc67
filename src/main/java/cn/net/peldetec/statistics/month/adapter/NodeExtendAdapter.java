/*
 * Drives a two-level expandable list in which RootNodeBean rows open to show ChildNodeBean rows,
 * each level drawn and clicked through its own provider. Both providers get the same debouncing
 * listener, so taps on either level reach one handler with the node in the view's tag.
 */
package cn.net.peldetec.statistics.month.adapter;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.entity.node.BaseNode;

import cn.net.peldetec.statistics.month.adapter.provider.ChildNodeProvider;
import cn.net.peldetec.statistics.month.adapter.provider.RootNodeProvider;
import cn.net.peldetec.statistics.month.entity.ChildNodeBean;
import cn.net.peldetec.statistics.month.entity.RootNodeBean;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseNodeAdapter;

import java.util.List;

public class NodeExtendAdapter extends BaseNodeAdapter {

    public NodeExtendAdapter(ClickUtils.OnDebouncingClickListener onDebouncingClickListener) {
        addFullSpanNodeProvider(new RootNodeProvider(onDebouncingClickListener));
        addNodeProvider(new ChildNodeProvider(onDebouncingClickListener));
    }

    /**
     * The value must equal a provider's getItemViewType: 0 for RootNodeProvider and 1 for
     * ChildNodeProvider; any other node type yields -1, which matches neither.
     */
    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> list, int i) {
        BaseNode node = list.get(i);
        if (node instanceof RootNodeBean) {
            return 0;
        } else if (node instanceof ChildNodeBean) {
            return 1;
        }
        return -1;
    }
}
