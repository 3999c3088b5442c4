package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.util.Assertions;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

/**
 * A {@link ProxySelector} that wraps a delegate {@link ProxySelector} and allows a single host to
 * bypass the proxy.
 */
public class HostBypassProxySelector extends ProxySelector {

  private static final List<Proxy> NO_PROXY_LIST = Collections.singletonList(Proxy.NO_PROXY);

  private final ProxySelector delegate;
  private final String bypassHost;
  private final int bypassPort;

  public HostBypassProxySelector(ProxySelector delegate, String bypassHost, int bypassPort) {
    this.delegate = Assertions.checkNotNull(delegate);
    this.bypassHost = Assertions.checkNotNull(bypassHost);
    this.bypassPort = bypassPort;
  }

  /**
   * Installs a {@link HostBypassProxySelector}, which wraps any existing default {@link
   * ProxySelector} and allows the given host to bypass the proxy.
   */
  public static void install(String bypassHost, int bypassPort) {
    ProxySelector defaultProxySelector = ProxySelector.getDefault();
    ProxySelector.setDefault(
        new HostBypassProxySelector(defaultProxySelector, bypassHost, bypassPort));
  }

  @Override
  public List<Proxy> select(URI uri) {
    return bypassHost.equals(uri.getHost()) && bypassPort == uri.getPort()
        ? NO_PROXY_LIST
        : delegate.select(uri);
  }

  @Override
  public void connectFailed(URI uri, SocketAddress socketAddress, IOException e) {
    delegate.connectFailed(uri, socketAddress, e);
  }
}
