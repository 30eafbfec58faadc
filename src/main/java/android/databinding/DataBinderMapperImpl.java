package android.databinding;

/**
 * Normally generated into the app by the data binding compiler. DataBindingUtil loads this class
 * by name and hands each layout on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.prinetec.stickerlock.DataBinderMapperImpl());
    }
}
