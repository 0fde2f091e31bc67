// Stand-in for BaseRecyclerViewAdapterHelper's data-binding mapper, missing from its AAR: like the
// adapters library's, it has no layouts and knows only BR._all.
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
