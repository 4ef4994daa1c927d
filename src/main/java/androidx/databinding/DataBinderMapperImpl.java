package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: the app's mapper, which chains the billing
 * module's and the data binding library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only code in androidx.databinding, such as DataBindingUtil, creates it.
   */
  DataBinderMapperImpl() {
    addMapper(new com.hd.video.wallpaper.DataBinderMapperImpl());
  }
}
