/*
 * Downloads a script from a fixed URL when run and joins its lines into one string. A non-empty
 * result goes to the listener through a ScriptDeliveryTask posted to the main thread via
 * TPTaskManager. Any error ends the run quietly and nothing is delivered.
 */
package com.tp.ads.adx.utils;

import com.tp.adx.sdk.ScriptDeliveryTask;
import com.tp.adx.sdk.ScriptDownloadListener;
import com.tradplus.ads.base.common.TPTaskManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

public final class ScriptDownloader implements Runnable {
    public final DownloadCallback listener;
    public final String url = "https://s3-us-west-2.amazonaws.com/updated-omsdk-files/compliance-js/omid-validation-verification-script-v1-TRADPLUS-08072023.js";

    @Override
    public final void run() {
        try {
            InputStream in = new URL(url).openStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
            StringBuilder script = new StringBuilder();
            String line;

            // readLine drops line terminators, so each line gets a new \n; the lines a and b
            // become a, newline, b, newline.
            while ((line = bufferedReader.readLine()) != null) {
                script.append(line).append("\n");
            }

            // an empty script is not delivered
            if (0 == script.length()) {
                return;
            }

            // With a null listener the script is still fetched, then discarded.
            if (null != listener) {
                String script2 = script.toString();
                // The cast holds because the constructor only accepts a ScriptDownloadListener,
                // even though the field is typed as the empty marker interface.
                ScriptDownloadListener target = (ScriptDownloadListener) listener;
                TPTaskManager.getInstance().runOnMainThread(new ScriptDeliveryTask(target, script2));
            }
        } catch (Throwable th) {
            // download failures are ignored
        }
    }

    public ScriptDownloader(ScriptDownloadListener downloadCallback) {
        listener = downloadCallback;
    }
}
