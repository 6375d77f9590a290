// Stands in for the androidx.databinding.DataBinderMapperImpl that the data binding compiler
// generates for the app: the app's mapper first, then the mappers it depends on (the ui module's).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new app.databinding.DataBinderMapper());
        addMapper(new app.ui.base.DataBinderMapperImpl());
    }
}
