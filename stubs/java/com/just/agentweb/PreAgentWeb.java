// Stand-in for AgentWeb (com.just.agentweb), which the registry does not serve; it runs on the platform WebView.
package com.just.agentweb;

/** An AgentWeb whose views are built; ready() applies its settings, go(url) also loads a page. */
public class PreAgentWeb {
  private final AgentWeb agentWeb;
  private boolean ready;

  PreAgentWeb(AgentWeb agentWeb) {
    this.agentWeb = agentWeb;
  }

  public PreAgentWeb ready() {
    if (!ready) {
      agentWeb.ready();
      ready = true;
    }
    return this;
  }

  public AgentWeb get() {
    ready();
    return agentWeb;
  }

  public AgentWeb go(String url) {
    ready();
    agentWeb.getUrlLoader().loadUrl(url);
    return agentWeb;
  }
}
