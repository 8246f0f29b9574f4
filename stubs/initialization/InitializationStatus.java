// Stand-in for Google Mobile Ads' initialization status: no adapter is ever started, so it holds nothing.
package initialization;

public final class InitializationStatus {
}
