// Stand-in for the Kuaishou tracking SDK's OAID listener (not served by any registry).
package com.kwai.monitor.log;

public interface OAIDListener {
    void OnOAIDValid(String oaid);
}
