// Stand-in for the ads SDK's callback type that ads.bridge.AdsBridge hands to zzbli.
package ads.bridge;

public interface BridgeCallback {
}
