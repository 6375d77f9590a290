// Stands in for the androidx.databinding.DataBinderMapperImpl that the data binding compiler
// generates for the app: the app's mapper first, then the mappers it depends on (the ui module's).
// They are looked up by name, so that this source root compiles while the bindings are not (yet)
// in the build; a mapper that is not in the build has no bindings to give.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper("app.databinding.DataBinderMapper");
        addMapper("app.ui.base.DataBinderMapperImpl");
    }

    private void addMapper(String className) {
        try {
            addMapper((DataBinderMapper) Class.forName(className).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            // not in this build
        }
    }
}
