// Stand-in: facade for OkHttp's okhttp3.internal.Util.checkDuration (seconds to checked milliseconds).
package unnamed;

import java.util.concurrent.TimeUnit;

public final class Durations { public static int secondsToMillis(String name, long seconds) { return okhttp3.internal.Util.checkDuration(name, seconds, TimeUnit.SECONDS); } }
