/*
 * Adds one module's mapper in the constructor, so the inherited merged mapper can answer that
 * module's layout lookups.
 */
package androidx.databinding;

/**
 * The app's merged binder mapper, which DataBindingUtil instantiates by this name (normally
 * written by the data-binding compiler). It joins the mappers of the modules that use data
 * binding; each adds its own dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new org.greenrobot.imagepicker.DataBinderMapperImpl());
  }
}
