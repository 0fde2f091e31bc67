// Stand-in for the data-binding runtime (no registry serves it): the mapper that the binding
// compiler writes into the app, the head of the chain that starts at the app's own mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cn.net.peldetec.DataBinderMapperImpl());
    }
}
