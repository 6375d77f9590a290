// Stands in for the androidx.databinding.DataBinderMapperImpl that the data binding compiler
// generates for the app: the app's mapper, which brings in the mappers it depends on (the ui
// module's and the base adapters').
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new app.databinding.DataBinderMapper());
    }
}
