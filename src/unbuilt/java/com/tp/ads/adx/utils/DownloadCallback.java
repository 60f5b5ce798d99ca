/*
 * Empty marker type under which ScriptDownloader stores its listener before casting it back.
 */
package com.tp.ads.adx.utils;

public interface DownloadCallback {
}
