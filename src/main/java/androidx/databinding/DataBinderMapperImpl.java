package androidx.databinding;

/** The mapper the data-binding runtime looks up: hands on to the app's layout mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Registers the app's layouts, so binding lookups for them find a mapper.
     */
    DataBinderMapperImpl() {
        addMapper(new app.di.LayoutBindingMapper());
    }
}
