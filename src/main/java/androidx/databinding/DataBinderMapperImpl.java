// The app-level mapper that the binding compiler generates per app; DataBindingUtil creates it and asks it for every binding.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dalsatix.android.gaiagps.pro.DataBinderMapperImpl());
  }
}
