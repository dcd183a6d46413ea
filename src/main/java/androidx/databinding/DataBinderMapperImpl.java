package androidx.databinding;

/**
 * The app's merged data binding mapper, which DataBindingUtil loads by this name. Each module's
 * own mapper pulls in the mappers it depends on (collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.midetia.scancharge.DataBinderMapperImpl());
    // Looked up by package name, so a module left out of the build is skipped.
    addMapper("com.obbetia.vehicleservice");
    addMapper("com.obbetia.haveanissue");
  }
}
