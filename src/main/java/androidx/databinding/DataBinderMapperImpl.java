package androidx.databinding;

/**
 * Written by hand in place of the one the data binding plugin generates; DataBindingUtil creates
 * it and looks every layout up through the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    /**
     * Registers the app's own mapper, so every layout lookup passes through it.
     */
    DataBinderMapperImpl() {
        addMapper(new nl.fentavo.spider.BindingMapper());
    }
}
