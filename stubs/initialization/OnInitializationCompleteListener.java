// Stand-in for Google Mobile Ads' initialization listener.
package initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
