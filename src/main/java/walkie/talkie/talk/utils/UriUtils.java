/*
 * Turns a Uri into a path string. A Uri with no scheme, or a file Uri, gives its path part, and an
 * http Uri is returned whole. A content Uri is first queried directly for the media DATA column;
 * if that yields nothing, the external images table is searched for the row whose id matches the
 * Uri's last segment. Query failures are swallowed, so an unresolved content Uri gives an empty
 * string or null, and any other scheme gives null.
 */
package walkie.talkie.talk.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import org.jetbrains.annotations.Nullable;

public final class UriUtils {
    @Nullable
    public static String getPathFromUri(Context context, Uri uri) {
        String scheme = uri.getScheme();
        // An empty or null scheme skips every branch and reaches the getPath call at the end.
        if (!TextUtils.isEmpty(scheme)) {
            if (!ContentResolver.SCHEME_FILE.equals(scheme)) {
                // Only the exact lowercase http scheme matches; https and other schemes reach the
                // null return below.
                if ("http".equals(scheme)) {
                    return uri.toString();
                }
                if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                    String filePath = "";
                    // Only the DATA column is requested, so column index 0 read below is always
                    // that column.
                    String[] proj = {MediaStore.Images.ImageColumns.DATA};
                    Cursor cursor = null;
                    try {
                        cursor = context.getContentResolver().query(uri, proj, null, null, null);
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                try {
                                    filePath = cursor.getString(0);
                                } catch (Exception ignored) {
                                }
                            }
                            cursor.close();
                        }
                    } catch (Exception ignored) {
                    } finally {
                        // The finally block also closes the cursor when the query or read threw
                        // before the close above; errors from close are ignored.
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    // Runs when the first query returned no row, a null value or threw, leaving
                    // filePath empty or null.
                    if (TextUtils.isEmpty(filePath)) {
                        cursor = null;
                        try {
                            ContentResolver proxy = context.getContentResolver();
                            String wholeID = uri.getLastPathSegment();
                            // A segment such as image:42 is split at the colon, giving id 42; a
                            // segment without a colon, such as 42, is used as it is.
                            String id = TextUtils.isEmpty(wholeID)
                                    ? wholeID
                                    : wholeID.contains(":")
                                    ? wholeID.split(":")[1]
                                    : wholeID;

                            // The id is bound as a selection argument against _ID; a null cursor
                            // makes moveToFirst throw, the catch swallows it, and filePath stays
                            // as it was.
                            cursor = proxy.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj,
                                    MediaStore.Images.Media._ID + "= ?",
                                    new String[]{id},
                                    null);
                            if (cursor.moveToFirst()) {
                                try {
                                    filePath = cursor.getString(0);
                                } catch (Exception ignored) {
                                }
                            }
                            cursor.close();
                        } catch (Exception ignored) {
                        } finally {
                            if (cursor != null) {
                                try {
                                    cursor.close();
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }
                    return filePath;
                }
            } else {
                return uri.getPath();
            }
            return null;
        }
        return uri.getPath();
    }

}
