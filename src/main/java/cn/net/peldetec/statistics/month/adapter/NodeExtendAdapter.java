package cn.net.peldetec.statistics.month.adapter;

import cn.net.peldetec.statistics.month.adapter.provider.ChildNodeProvider;
import cn.net.peldetec.statistics.month.adapter.provider.RootNodeProvider;
import cn.net.peldetec.statistics.month.entity.ChildNodeBean;
import cn.net.peldetec.statistics.month.entity.RootNodeBean;

import com.blankj.utilcode.util.p;
import com.chad.library.c.a.d_2;

import java.util.List;

/**
 * Tree adapter for the monthly statistics list, with one provider for root rows and one for child
 * rows. Both providers share the same click listener.
 */
public class NodeExtendAdapter extends d_2 {

    public NodeExtendAdapter(p.e_2 onDebouncingClickListener) {
        addFullSpanNodeProvider(new RootNodeProvider(onDebouncingClickListener));
        addNodeProvider(new ChildNodeProvider(onDebouncingClickListener));
    }

    @Override
    protected int getItemType(@k.b.a.d_2 List<? extends com.chad.library.c.a.z.d.b_2> list, int i) {
        com.chad.library.c.a.z.d.b_2 node = list.get(i);
        if (node instanceof RootNodeBean) {
            return 0;
        } else if (node instanceof ChildNodeBean) {
            return 1;
        }
        return -1;
    }
}
