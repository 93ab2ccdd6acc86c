/*
 * Binding property ids, mirrored by the id-to-name table in DataBinderMapperImpl.
 */
package velrivan.angielski;

public class BR {
  public static final int _all = 0;
  public static final int viewModel = 1;
}
