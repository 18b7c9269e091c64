/*
 * The package-private constructor is the only place a mapper is added, and it adds exactly one.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates at start: it finds the app's bindings through
 * app.resource.ids.DataBinderMapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.resource.ids.DataBinderMapper());
    }
}
