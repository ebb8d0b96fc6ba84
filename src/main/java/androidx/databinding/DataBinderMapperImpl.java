// The data-binding compiler's output for the app (no compiler is served), written in its generated form:
// the root mapper DataBindingUtil loads, over the app's own mapper and its dependencies.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Only the app's own mapper is registered here, so every layout lookup resolves through it.
   */
  DataBinderMapperImpl() {
    addMapper(new com.seldavik.quotationpro.DataBinderMapperImpl());
  }
}
