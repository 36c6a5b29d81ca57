package androidx.databinding;

/** DataBindingUtil loads this class by name; the data-binding compiler normally writes it. It hands on to the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jp.co.syvovio.movieplayer.DataBinderMapperImpl());
  }
}
