/*
 * Loads typefaces synchronously from a font provider query and keeps successful results in a
 * 16-entry LRU cache keyed by a string built from entry identifiers and a style value. loadFont
 * checks the cache first, then queries the provider and turns its status and per-file result codes
 * into a FontResult code. Only when every file in the first set reports 0 does it build a
 * typeface, using fallback across several sets on Android 10 and later. Static setup also creates
 * a single-worker executor whose thread may stop after 10 seconds idle, a lock object and a
 * request registry.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontLoader {
    public static final TypefaceLruCache fontCache = new TypefaceLruCache(16);
    public static final ThreadPoolExecutor fontExecutor;
    public static final Object lock;
    public static final RequestRegistry requestRegistry;

    static {
        FontThreadFactory fontThreadFactory = new FontThreadFactory(1);
        // Core size 0, at most one thread, a 10000 ms keep-alive and an unbounded deque, so extra
        // tasks queue behind the single worker instead of being rejected.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), fontThreadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        fontExecutor = threadPoolExecutor;
        lock = new Object();
        requestRegistry = new RequestRegistry();
    }

    /**
     * Returns a FontResult that holds either a typeface or a result code. The cacheKey is expected
     * to come from buildCacheKey, so the same entries and style share a cache slot.
     */
    public static FontResult loadFont(String cacheKey, Context context, List entries, int style) {
        TypefaceLruCache cache = fontCache;
        String sectionName = Utils.traceSectionName("getFontSync");
        // The outer trace section is closed in the finally block, so every return path ends it.
        // Nested sections end in their own try and catch before any rethrow.
        Trace.beginSection(sectionName);
        try {
            Typeface typeface = (Typeface) cache.get(cacheKey);
            if (typeface != null) {
                return new FontResult(typeface);
            }
            FontProviderResult fontProviderResultQ = null;
            try {
                fontProviderResultQ = FontProvider.query(context, entries);
            } catch (PackageManager.NameNotFoundException e) {
                // A missing provider package maps to code -1 instead of propagating the exception.
                return new FontResult(-1);
            }
            List entriesList = (List) fontProviderResultQ.entries;
            int status = fontProviderResultQ.statusCode;
            // The default -3 covers any provider status other than 0 and 1.
            int resultCode = -3;
            if (status == 0) {
                // Only the first entry set's files are checked for per-file codes.
                FontFileInfo[] fontFileInfoArr = (FontFileInfo[]) entriesList.get(0);
                if (fontFileInfoArr == null || fontFileInfoArr.length == 0) {
                    resultCode = 1;
                } else {
                    int length = fontFileInfoArr.length;
                    int code = 0;
                    // The scan stops at the first nonzero file code. For example, codes [0, 2, 0]
                    // give 2, codes [0, -1] give -3, and codes [0, 0] give 0.
                    while (true) {
                        if (code >= length) {
                            resultCode = 0;
                            break;
                        }
                        FontFileInfo fontFileInfo = fontFileInfoArr[code];
                        int result = fontFileInfo.resultCode;
                        if (result != 0) {
                            if (result < 0) {
                                resultCode = -3;
                            } else {
                                resultCode = result;
                            }
                            break;
                        } else {
                            code++;
                        }
                    }
                }
            } else if (status == 1) {
                resultCode = -2;
            }
            if (resultCode != 0) {
                return new FontResult(resultCode);
            } else {
                Typeface completedTypeface = null;
                // With more than one entry set on API 29 or later, all sets are passed for
                // fallback; otherwise only the first set is used.
                if (entriesList.size() > 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    TypefaceCompatImpl impl = TypefaceCompat.impl;
                    String sectionName2 = Utils.traceSectionName("TypefaceCompat.createFromFontInfoWithFallback");
                    Trace.beginSection(sectionName2);
                    try {
                        completedTypeface = TypefaceCompat.impl.createFromFontInfoWithFallback(context, entriesList, style);
                        Trace.endSection();
                    } catch (Throwable th) {
                        Trace.endSection();
                        throw th;
                    }
                } else {
                    FontFileInfo[] fontInfoArr2 = (FontFileInfo[]) entriesList.get(0);
                    TypefaceCompatImpl impl2 = TypefaceCompat.impl;
                    String sectionName3 = Utils.traceSectionName("TypefaceCompat.createFromFontInfo");
                    Trace.beginSection(sectionName3);
                    try {
                        completedTypeface = TypefaceCompat.impl.createFromFontInfo(context, fontInfoArr2, style);
                        Trace.endSection();
                    } catch (Throwable th2) {
                        Trace.endSection();
                        throw th2;
                    }
                }
                // Only a non-null typeface is cached. A null result returns -3 and leaves the
                // cache unchanged, so the next call retries the query.
                if (completedTypeface != null) {
                    cache.put(cacheKey, completedTypeface);
                    return new FontResult(completedTypeface);
                } else {
                    return new FontResult(-3);
                }
            }
        } finally {
            Trace.endSection();
        }
    }

    /**
     * Each identifier is followed by "-" and the style, and entries are joined with ";" with no
     * trailing separator. For example, identifiers a and b with style 400 give "a-400;b-400". An
     * empty list gives "".
     */
    public static String buildCacheKey(int i, List list) {
        StringBuilder builder = new StringBuilder();
        for (int it = 0; it < list.size(); it++) {
            builder.append(((FontEntry) list.get(it)).identifier);
            builder.append("-");
            builder.append(i);
            if (it < list.size() - 1) {
                builder.append(";");
            }
        }
        return builder.toString();
    }
}
