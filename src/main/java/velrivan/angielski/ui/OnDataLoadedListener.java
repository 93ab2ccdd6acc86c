/*
 * Callback with one no-argument method, onDataLoaded, that implementers receive notice through.
 */
package velrivan.angielski.ui;

public interface OnDataLoadedListener {
    void onDataLoaded();
}
