package velrivan.angielski;

/**
 * Used internally to trigger inclusion of Data Binding into an APK.
 */
public class DataBindingTriggerClass {
}
