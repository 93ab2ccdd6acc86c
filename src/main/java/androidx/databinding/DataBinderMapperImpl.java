package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name; a Gradle build generates it to add the app's own
 * mapper, whose dependencies (the base adapters) are merged in with it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Registers the app's own generated mapper in the merged set.
        addMapper(new velrivan.angielski.DataBinderMapperImpl());
    }
}
