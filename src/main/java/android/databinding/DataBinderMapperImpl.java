package android.databinding;

/**
 * The mapper DataBindingUtil creates: it merges this app's mapper with those it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.tellezo.ralterex.DataBinderMapperImpl());
    }
}
